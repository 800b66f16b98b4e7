/*
 * Binds the list_item_videos_ad layout to 32 typed child-view fields plus its LinearLayout root.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which resolves every child by id in a fixed order
 * and throws on the first one it cannot find. Only a complete set of views reaches the private
 * constructor, so a binding, once it exists, holds no null field and never changes which views it
 * refers to.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ListItemVideosAdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned exactly once in the constructor. Because bind
   * creates the binding only after all its lookups return non-null, the NonNull marks here hold
   * for every instance.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView btnBottomAD;

  /**
   * Shares its id stem with btnBottomAD but has a separate id and a different class; bind looks
   * each one up on its own, so both must exist in the layout.
   */
  @NonNull
  public final RelativeLayout btnBottomAD1;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final ImageView imgVideoPreviewDate;

  @NonNull
  public final TextView itemCommentTxt;

  @NonNull
  public final ImageView ivHeatBurn;

  @NonNull
  public final ImageView ivHeatFlag;

  /**
   * Typed as the project widget CircularImageView. Bind assigns the lookup result to this type, so
   * the layout must declare that class under this id or binding fails with a ClassCastException.
   */
  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final RelativeLayout llActions;

  /**
   * A LinearLayout found below the root; it is a different view from rootView, because the lookup
   * does not match the root itself.
   */
  @NonNull
  public final LinearLayout llFeedContainer;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * ExoPlayer's PlayerView; this class only stores the reference and neither creates a player nor
   * attaches one to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView totalViewsTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSepratorBig;

  @NonNull
  public final TextView tvSepratorSmall;

  @NonNull
  public final RelativeLayout videoFrameContainer;

  @NonNull
  public final TextView viewAllCommentTxt;

  @NonNull
  public final TextView votesSelectedTxt;

  @NonNull
  public final TextView yourCommentTxt;

  /**
   * Private so that bind is the only way to construct a binding, which guarantees every argument
   * has passed a null check. The parameter order must match the argument order of the call at the
   * end of bind.
   */
  private ListItemVideosAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adTitle, @NonNull TextView btnBottomAD,
      @NonNull RelativeLayout btnBottomAD1, @NonNull TextView btnReward,
      @NonNull ImageView commentImg, @NonNull ImageView imgReport, @NonNull ImageView imgShare,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview,
      @NonNull ImageView imgVideoPreviewDate, @NonNull TextView itemCommentTxt,
      @NonNull ImageView ivHeatBurn, @NonNull ImageView ivHeatFlag,
      @NonNull CircularImageView ivProfilePicture, @NonNull ImageView likeImg,
      @NonNull RelativeLayout llActions, @NonNull LinearLayout llFeedContainer,
      @NonNull LinearLayout llInfoHeader, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerView, @NonNull RelativeLayout topContainer,
      @NonNull TextView totalViewsTv, @NonNull TextView tvDate, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvSepratorBig, @NonNull TextView tvSepratorSmall,
      @NonNull RelativeLayout videoFrameContainer, @NonNull TextView viewAllCommentTxt,
      @NonNull TextView votesSelectedTxt, @NonNull TextView yourCommentTxt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.btnBottomAD = btnBottomAD;
    this.btnBottomAD1 = btnBottomAD1;
    this.btnReward = btnReward;
    this.commentImg = commentImg;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.imgVideoPreviewDate = imgVideoPreviewDate;
    this.itemCommentTxt = itemCommentTxt;
    this.ivHeatBurn = ivHeatBurn;
    this.ivHeatFlag = ivHeatFlag;
    this.ivProfilePicture = ivProfilePicture;
    this.likeImg = likeImg;
    this.llActions = llActions;
    this.llFeedContainer = llFeedContainer;
    this.llInfoHeader = llInfoHeader;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.topContainer = topContainer;
    this.totalViewsTv = totalViewsTv;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSepratorBig = tvSepratorBig;
    this.tvSepratorSmall = tvSepratorSmall;
    this.videoFrameContainer = videoFrameContainer;
    this.viewAllCommentTxt = viewAllCommentTxt;
    this.votesSelectedTxt = votesSelectedTxt;
    this.yourCommentTxt = yourCommentTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; for rows produced by inflate it is the view just
    // inflated, whether or not it was attached.
    return rootView;
  }

  @NonNull
  public static ListItemVideosAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout attributes from the layout file have no container to
    // produce layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideosAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so that inflate returns the
    // layout root itself rather than the parent, which is what bind needs. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_videos_ad, parent, false);
    // When this is true, parent must be non-null, since addView is called on it. The view is added
    // before bind runs, so a failing bind leaves the row attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideosAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call, with id
    // still set to the view that was missing. Normal completion leaves through the return, so the
    // code after the block runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the first in that order is reported. For example, a layout lacking both adTitle and tvDate
      // reports adTitle.
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. Its generic result is cast on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.btnBottomAD;
      TextView btnBottomAD = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAD == null) {
        break missingId;
      }

      id = R.id.btnBottomAD1;
      RelativeLayout btnBottomAD1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAD1 == null) {
        break missingId;
      }

      id = R.id.btnReward;
      TextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgVideoPlay;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.imgVideoPreview;
      ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.imgVideoPreviewDate;
      ImageView imgVideoPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreviewDate == null) {
        break missingId;
      }

      id = R.id.itemCommentTxt;
      TextView itemCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxt == null) {
        break missingId;
      }

      id = R.id.ivHeatBurn;
      ImageView ivHeatBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatBurn == null) {
        break missingId;
      }

      id = R.id.ivHeatFlag;
      ImageView ivHeatFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatFlag == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.llActions;
      RelativeLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llFeedContainer;
      LinearLayout llFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFeedContainer == null) {
        break missingId;
      }

      id = R.id.llInfoHeader;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The found view must be an ExoPlayer PlayerView or a subclass of it for this assignment to
      // succeed.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.totalViewsTv;
      TextView totalViewsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalViewsTv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSepratorBig;
      TextView tvSepratorBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSepratorBig == null) {
        break missingId;
      }

      id = R.id.tvSepratorSmall;
      TextView tvSepratorSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSepratorSmall == null) {
        break missingId;
      }

      id = R.id.videoFrameContainer;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.viewAllCommentTxt;
      TextView viewAllCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentTxt == null) {
        break missingId;
      }

      id = R.id.votesSelectedTxt;
      TextView votesSelectedTxt = ViewBindings.findChildViewById(rootView, id);
      if (votesSelectedTxt == null) {
        break missingId;
      }

      // Last of the 32 lookups; reaching the return below means every one of them found its view.
      id = R.id.yourCommentTxt;
      TextView yourCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCommentTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. The arguments follow the
      // constructor's parameter order, and since adjacent parameters share types, swapping two
      // would still compile while binding the wrong views.
      return new ListItemVideosAdBinding((LinearLayout) rootView, adContainer, adTitle, btnBottomAD,
          btnBottomAD1, btnReward, commentImg, imgReport, imgShare, imgVideoPlay, imgVideoPreview,
          imgVideoPreviewDate, itemCommentTxt, ivHeatBurn, ivHeatFlag, ivProfilePicture, likeImg,
          llActions, llFeedContainer, llInfoHeader, pbLoading, playerView, topContainer,
          totalViewsTv, tvDate, tvEdit, tvName, tvSepratorBig, tvSepratorSmall, videoFrameContainer,
          viewAllCommentTxt, votesSelectedTxt, yourCommentTxt);
    }
    // Resolves the saved id to its full resource name in package:type/entry form, for example the
    // name for R.id.likeImg when that lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so the exception text identifies exactly
    // one missing view, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
