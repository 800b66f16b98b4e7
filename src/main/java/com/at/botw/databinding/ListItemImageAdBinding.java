/*
 * Binds the list_item_image_ad layout, a LinearLayout root carrying thirty-three child views: a
 * FrameLayout, a PlayerView, a ProgressBar, a CircularImageView, and several RelativeLayout,
 * LinearLayout, ImageView and TextView children. inflate builds the tree detached, optionally
 * attaches it to the parent, and passes the root to bind. bind looks up every child by id in one
 * fixed sequence. It then either returns a binding holding all of them or throws, naming the first
 * id it could not find. The binding only exposes views; it sets no content, listeners or player on
 * any of them.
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

public final class ListItemImageAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field below is a descendant of this view found by bind,
   * never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adTitle;

  /**
   * Typed as TextView, not Button, so code that casts btnAD or btnBottomAD to Button throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnAD;

  @NonNull
  public final TextView btnBottomAD;

  /**
   * A RelativeLayout, unlike btnBottomAD, which is a TextView; the two are separate views with
   * separate ids.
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

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView likeImg;

  /**
   * Typed as RelativeLayout, so its children are positioned by relative rules rather than in
   * linear order.
   */
  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final LinearLayout llFeedContainer;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Holds the view only. No player is attached here, so nothing plays until a caller attaches one.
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
   * The parameters follow the field order. Many neighbours share a type (TextView, ImageView), so
   * swapping two of them in the call from bind would compile yet wire the wrong views. Any change
   * must keep that call aligned with this order.
   */
  private ListItemImageAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView adTitle, @NonNull TextView btnAD, @NonNull TextView btnBottomAD,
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
    this.btnAD = btnAD;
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
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static ListItemImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent can supply layout parameters without
    // attaching. Attaching happens only through the explicit addView, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The lookups run in constructor order, so the reported id is the earliest missing one in
      // this sequence. If adContainer and tvName are both absent, only adContainer is named, and
      // later lookups never run.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.btnAD;
      TextView btnAD = ViewBindings.findChildViewById(rootView, id);
      if (btnAD == null) {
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
      // The type check happens on assignment. If the layout declares ivProfilePicture as a plain
      // ImageView, this line throws ClassCastException instead of the missing-view exception.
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
      // A LinearLayout nested under the root. Because the search covers only descendants, this is
      // always a different view from the one getRoot returns.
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
      // Like the others, this lookup checks only presence and type; the view's playback state is
      // left untouched.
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
      // A RelativeLayout distinct from playerView. Both must be present, even in layouts where one
      // would be hidden.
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

      id = R.id.yourCommentTxt;
      TextView yourCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCommentTxt == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The LinearLayout cast runs
      // last, so a wrong root type is reported only for a layout whose children are all present.
      return new ListItemImageAdBinding((LinearLayout) rootView, adContainer, adTitle, btnAD,
          btnBottomAD, btnBottomAD1, btnReward, commentImg, imgReport, imgShare, imgVideoPlay,
          imgVideoPreview, imgVideoPreviewDate, itemCommentTxt, ivHeatBurn, ivHeatFlag,
          ivProfilePicture, likeImg, llActions, llFeedContainer, llInfoHeader, pbLoading, playerView,
          topContainer, totalViewsTv, tvDate, tvEdit, tvName, tvSepratorBig, tvSepratorSmall,
          videoFrameContainer, viewAllCommentTxt, votesSelectedTxt, yourCommentTxt);
    }
    // id still holds the value assigned just before the failing lookup. For example, if only the
    // progress bar is missing it is R.id.pbLoading, which getResourceName turns into the qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
