/*
 * Binds the views of the list_item_videos layout to typed final fields, so callers can reach each
 * child without doing their own id lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up thirty-two child views by resource id in a fixed order, then
 * passes them and the root, cast to LinearLayout, to the private constructor. The first id that
 * finds no view stops the lookups and throws a NullPointerException naming that id, so a finished
 * binding never holds a null view. After construction the instance only stores references, and
 * getRoot returns the root.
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

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
public final class ListItemVideosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout btnBottomAD;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView endorsedText;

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
   * Typed with the app's own CircularImageView, so the layout entry must be that class or a
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final LinearLayout llFeedContainer;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The binding only stores this reference; nothing here attaches, starts or releases a player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout topContainer;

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
  public final TextView viewsTv;

  @NonNull
  public final TextView votesSelectedTxt;

  @NonNull
  public final TextView yourCommentTxt;

  /**
   * Stores each argument unchanged, in field order; adding a view means extending the field list,
   * this parameter list, these assignments and the call in bind together.
   */
  private ListItemVideosBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adTitle,
      @NonNull RelativeLayout btnBottomAD, @NonNull TextView btnReward,
      @NonNull ImageView commentImg, @NonNull TextView endorsedText, @NonNull ImageView imgReport,
      @NonNull ImageView imgShare, @NonNull ImageView imgVideoPlay,
      @NonNull ImageView imgVideoPreview, @NonNull ImageView imgVideoPreviewDate,
      @NonNull TextView itemCommentTxt, @NonNull ImageView ivHeatBurn,
      @NonNull ImageView ivHeatFlag, @NonNull CircularImageView ivProfilePicture,
      @NonNull ImageView likeImg, @NonNull RelativeLayout llActions,
      @NonNull LinearLayout llFeedContainer, @NonNull LinearLayout llInfoHeader,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView playerView,
      @NonNull RelativeLayout topContainer, @NonNull TextView tvDate, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvSepratorBig, @NonNull TextView tvSepratorSmall,
      @NonNull RelativeLayout videoFrameContainer, @NonNull TextView viewAllCommentTxt,
      @NonNull TextView viewsTv, @NonNull TextView votesSelectedTxt,
      @NonNull TextView yourCommentTxt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.btnBottomAD = btnBottomAD;
    this.btnReward = btnReward;
    this.commentImg = commentImg;
    this.endorsedText = endorsedText;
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
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSepratorBig = tvSepratorBig;
    this.tvSepratorSmall = tvSepratorSmall;
    this.videoFrameContainer = videoFrameContainer;
    this.viewAllCommentTxt = viewAllCommentTxt;
    this.viewsTv = viewsTv;
    this.votesSelectedTxt = votesSelectedTxt;
    this.yourCommentTxt = yourCommentTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ListItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies the layout params made for that root.
    View root = inflater.inflate(R.layout.list_item_videos, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent, since parent is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; a view of the wrong type shows up as
   * ClassCastException at its typed local, not as the missing-view exception.
   */
  @NonNull
  public static ListItemVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every failed check breaks to the code after this block, and the only normal way out of it is
    // the return, so reaching the throw means id holds the lookup that failed.
    missingId: {
      // Example: if both adContainer and tvDate are absent, the first check breaks with id set to
      // R.id.adContainer, the message names that entry, and tvDate is never searched.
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

      id = R.id.btnBottomAD;
      RelativeLayout btnBottomAD = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAD == null) {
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

      // The lookup goes by resource id, not field name, so renaming a field alone does not change
      // which view is found.
      id = R.id.endorsed_text;
      TextView endorsedText = ViewBindings.findChildViewById(rootView, id);
      if (endorsedText == null) {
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

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_video_preview;
      ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.img_video_preview_date;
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

      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.like_img;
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

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The typed local requires the layout entry to be a PlayerView or a subclass.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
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

      id = R.id.video_frame_container;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.viewAllCommentTxt;
      TextView viewAllCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentTxt == null) {
        break missingId;
      }

      id = R.id.viewsTv;
      TextView viewsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsTv == null) {
        break missingId;
      }

      id = R.id.votes_selected_txt;
      TextView votesSelectedTxt = ViewBindings.findChildViewById(rootView, id);
      if (votesSelectedTxt == null) {
        break missingId;
      }

      id = R.id.yourCommentTxt;
      TextView yourCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCommentTxt == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view; the cast assumes the layout root is
      // a LinearLayout, and any other root type throws ClassCastException here.
      return new ListItemVideosBinding((LinearLayout) rootView, adContainer, adTitle, btnBottomAD,
          btnReward, commentImg, endorsedText, imgReport, imgShare, imgVideoPlay, imgVideoPreview,
          imgVideoPreviewDate, itemCommentTxt, ivHeatBurn, ivHeatFlag, ivProfilePicture, likeImg,
          llActions, llFeedContainer, llInfoHeader, pbLoading, playerView, topContainer, tvDate,
          tvEdit, tvName, tvSepratorBig, tvSepratorSmall, videoFrameContainer, viewAllCommentTxt,
          viewsTv, votesSelectedTxt, yourCommentTxt);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so callers never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
