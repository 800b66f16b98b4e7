/*
 * Holds typed references to the views of the list_item_videos_pager layout, whose top view is a
 * LinearLayout, so callers can reach its 28 inner views as fields instead of looking each one up.
 * The static inflate methods create the layout from a LayoutInflater and hand its root to bind.
 * bind looks up every required id under that root and builds the instance only when all of them
 * are found; otherwise it throws, naming the first missing id. Every field is final and set once
 * by the private constructor, so a binding always points at the same views.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so code that accepts any binding can call getRoot on it; instances come
 * only from bind, because the constructor is private.
 */
public final class ListItemVideosPagerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout
   * before storing it here, so a root of another type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, and none is null after construction, because bind refuses to
   * build a binding if any lookup returned null.
   */
  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView btnBottomAD;

  /**
   * A RelativeLayout found by R.id.btnBottomAD1, and a separate view from the TextView
   * btnBottomAD.
   */
  @NonNull
  public final RelativeLayout btnBottomAD1;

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

  /**
   * A CircularImageView from the app's widgets package, looked up by R.id.iv_profile_picture; the
   * lookup is generic, so a view of another type under that id fails with a ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * An ExoPlayer PlayerView found by R.id.player_view; this class only holds it and attaches no
   * player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView shadow;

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

  /**
   * Bound to R.id.video_frame_container, while ListItemWinnersGalleryBinding uses
   * R.id.videoFrameContainer for its field of the same name, so the two layouts use different ids
   * for it.
   */
  @NonNull
  public final RelativeLayout videoFrameContainer;

  @NonNull
  public final TextView viewAllCommentTxt;

  @NonNull
  public final TextView votesSelectedTxt;

  @NonNull
  public final TextView yourCommentTxt;

  /**
   * Takes the views in the same order bind passes them; many parameters share a type, so swapping
   * two of them would still compile but point the fields at the wrong views.
   */
  private ListItemVideosPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView adTitle,
      @NonNull TextView btnBottomAD, @NonNull RelativeLayout btnBottomAD1,
      @NonNull ImageView commentImg, @NonNull ImageView imgReport, @NonNull ImageView imgShare,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview,
      @NonNull ImageView imgVideoPreviewDate, @NonNull TextView itemCommentTxt,
      @NonNull CircularImageView ivProfilePicture, @NonNull ImageView likeImg,
      @NonNull RelativeLayout llActions, @NonNull LinearLayout llInfoHeader,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView playerView, @NonNull ImageView shadow,
      @NonNull RelativeLayout topContainer, @NonNull TextView totalViewsTv, @NonNull TextView tvDate,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvSepratorBig,
      @NonNull TextView tvSepratorSmall, @NonNull RelativeLayout videoFrameContainer,
      @NonNull TextView viewAllCommentTxt, @NonNull TextView votesSelectedTxt,
      @NonNull TextView yourCommentTxt) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.btnBottomAD = btnBottomAD;
    this.btnBottomAD1 = btnBottomAD1;
    this.commentImg = commentImg;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.imgVideoPreviewDate = imgVideoPreviewDate;
    this.itemCommentTxt = itemCommentTxt;
    this.ivProfilePicture = ivProfilePicture;
    this.likeImg = likeImg;
    this.llActions = llActions;
    this.llInfoHeader = llInfoHeader;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.shadow = shadow;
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

  /**
   * Returns the LinearLayout itself, narrowing the View return type of ViewBinding so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no layout parameters from a parent
   * and is not attached to anything.
   */
  @NonNull
  public static ListItemVideosPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ListItemVideosPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so the parent supplies layout parameters
    // for the root and the call returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.list_item_videos_pager, parent, false);
    // Attaching is done by hand after inflation, so the returned binding wraps the layout's own
    // root in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be given the top view of list_item_videos_pager; it also accepts a root that was inflated
   * somewhere other than the inflate methods.
   */
  @NonNull
  public static ListItemVideosPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order, and each lookup searches only below rootView; if adTitle
      // is found but btnBottomAD is not, id stays R.id.btnBottomAD and the block ends without
      // checking the later ids.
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

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_share;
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

      id = R.id.item_comment_txt;
      TextView itemCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTxt == null) {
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

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.total_views_tv;
      TextView totalViewsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalViewsTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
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

      id = R.id.view_all_comment_txt;
      TextView viewAllCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentTxt == null) {
        break missingId;
      }

      id = R.id.votes_selected_txt;
      TextView votesSelectedTxt = ViewBindings.findChildViewById(rootView, id);
      if (votesSelectedTxt == null) {
        break missingId;
      }

      id = R.id.your_comment_txt;
      TextView yourCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCommentTxt == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded, so the cast of rootView is the last thing that
      // can fail.
      return new ListItemVideosPagerBinding((LinearLayout) rootView, adTitle, btnBottomAD,
          btnBottomAD1, commentImg, imgReport, imgShare, imgVideoPlay, imgVideoPreview,
          imgVideoPreviewDate, itemCommentTxt, ivProfilePicture, likeImg, llActions, llInfoHeader,
          pbLoading, playerView, shadow, topContainer, totalViewsTv, tvDate, tvEdit, tvName,
          tvSepratorBig, tvSepratorSmall, videoFrameContainer, viewAllCommentTxt, votesSelectedTxt,
          yourCommentTxt);
    }
    // getResourceName turns the int id into its package:type/entry form, for example one ending in
    // id/btnBottomAD, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException with the resource name appended; it means the
    // layout and this class disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
