/*
 * Binds the video-details item layout and exposes 21 child views: image views, text views, layout
 * containers, a ProgressBar, an ExoPlayer PlayerView and a CircularImageView. The inflate
 * overloads inflate item_video_details and hand the root to bind, the only caller of the private
 * constructor. bind looks up each child under the root in a fixed order. It either returns a
 * binding whose fields are all non-null or throws, naming the first id it could not find.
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

public final class ItemVideoDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so a different root type fails
   * with a ClassCastException, but only after all 21 lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView endorsedText;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * ExoPlayer's playback view. This binding only finds it and does nothing further with the
   * player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Found through R.id.tv_name, the same id ItemListBinding uses. Ids are app-wide, but each
   * lookup searches only under this binding's own root.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final RelativeLayout vgActions;

  @NonNull
  public final RelativeLayout vgComments;

  @NonNull
  public final LinearLayout vgInfoHeader;

  @NonNull
  public final RelativeLayout vgVideoContainer;

  @NonNull
  public final TextView viewAllCommentTxt;

  @NonNull
  public final TextView yourCommentTxt;

  /**
   * Arguments follow the order of the lookups in bind. Several share a type, so swapping two
   * ImageView or TextView arguments would still compile but wire fields to the wrong views.
   */
  private ItemVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView endorsedText,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull CircularImageView ivProfilePicture, @NonNull ImageView ivReport,
      @NonNull ImageView ivShare, @NonNull ImageView ivVideoPlay,
      @NonNull ImageView ivVideoPreview, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerView, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvViewsCount,
      @NonNull RelativeLayout vgActions, @NonNull RelativeLayout vgComments,
      @NonNull LinearLayout vgInfoHeader, @NonNull RelativeLayout vgVideoContainer,
      @NonNull TextView viewAllCommentTxt, @NonNull TextView yourCommentTxt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.endorsedText = endorsedText;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivProfilePicture = ivProfilePicture;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvViewsCount = tvViewsCount;
    this.vgActions = vgActions;
    this.vgComments = vgComments;
    this.vgInfoHeader = vgInfoHeader;
    this.vgVideoContainer = vgVideoContainer;
    this.viewAllCommentTxt = viewAllCommentTxt;
    this.yourCommentTxt = yourCommentTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only once, by the addView below. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks out of this labelled block on null, so after the
    // block id holds the failing view's id. For example, if ivShare is absent, the checks from
    // adContainer through ivReport pass, id is R.id.ivShare at the break, and no later view is
    // looked up.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.endorsedText;
      TextView endorsedText = ViewBindings.findChildViewById(rootView, id);
      if (endorsedText == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoPreview;
      ImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The view inflated at playerView must be a PlayerView. Any other type fails when assigned
      // here, with a ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.vgActions;
      RelativeLayout vgActions = ViewBindings.findChildViewById(rootView, id);
      if (vgActions == null) {
        break missingId;
      }

      id = R.id.vgComments;
      RelativeLayout vgComments = ViewBindings.findChildViewById(rootView, id);
      if (vgComments == null) {
        break missingId;
      }

      id = R.id.vg_info_header;
      LinearLayout vgInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (vgInfoHeader == null) {
        break missingId;
      }

      id = R.id.vgVideoContainer;
      RelativeLayout vgVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgVideoContainer == null) {
        break missingId;
      }

      id = R.id.viewAllCommentTxt;
      TextView viewAllCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentTxt == null) {
        break missingId;
      }

      id = R.id.yourCommentTxt;
      TextView yourCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCommentTxt == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views, so the constructor never receives a null.
      return new ItemVideoDetailsBinding((LinearLayout) rootView, adContainer, endorsedText,
          ivComment, ivLike, ivProfilePicture, ivReport, ivShare, ivVideoPlay, ivVideoPreview,
          pbLoading, playerView, tvCommentCount, tvLikeCount, tvName, tvViewsCount, vgActions,
          vgComments, vgInfoHeader, vgVideoContainer, viewAllCommentTxt, yourCommentTxt);
    }
    // The resource name, in package:type/entry form, makes the exception say which view was
    // missing instead of giving a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
