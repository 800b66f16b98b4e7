/*
 * Binds the views of the list_item_videos_child layout to typed final fields. inflate inflates the
 * layout and passes its root to bind, which looks up thirteen children by id in a fixed order.
 * Only when all thirteen are found does bind build the instance through the private constructor.
 * The first id with no matching view ends the lookups and raises a NullPointerException carrying
 * that id's resource name. The binding holds references only, and getRoot returns the LinearLayout
 * root.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Uses several ids that also appear in list_item_videos, such as playerView, tvName and
 * video_frame_container; because bind searches only under the root it is given, the shared ids do
 * not clash.
 */
public final class ListItemVideosChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final ImageView imgVideoPreviewDate;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivPlayBtnSmall;

  /**
   * Only the reference is stored; no player is attached or released by this binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvBadgeBronze;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final TextView tvVotesCount;

  @NonNull
  public final RelativeLayout videoFrameContainer;

  /**
   * Stores arguments unchanged in field order; adding a view means updating the fields, this
   * parameter list, the assignments and the call in bind together.
   */
  private ListItemVideosChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview,
      @NonNull ImageView imgVideoPreviewDate, @NonNull ImageView ivCrown,
      @NonNull ImageView ivPlayBtnSmall, @NonNull PlayerView playerView,
      @NonNull TextView tvBadgeBronze, @NonNull TextView tvCommentCount, @NonNull TextView tvName,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvViewsCount, @NonNull TextView tvVotesCount,
      @NonNull RelativeLayout videoFrameContainer) {
    this.rootView = rootView;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.imgVideoPreviewDate = imgVideoPreviewDate;
    this.ivCrown = ivCrown;
    this.ivPlayBtnSmall = ivPlayBtnSmall;
    this.playerView = playerView;
    this.tvBadgeBronze = tvBadgeBronze;
    this.tvCommentCount = tvCommentCount;
    this.tvName = tvName;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewsCount = tvViewsCount;
    this.tvVotesCount = tvVotesCount;
    this.videoFrameContainer = videoFrameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ListItemVideosChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideosChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself; parent, when
    // given, only supplies its layout params.
    View root = inflater.inflate(R.layout.list_item_videos_child, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  /**
   * A view of the wrong type fails with ClassCastException at its typed local, not with the
   * missing-view exception.
   */
  @NonNull
  public static ListItemVideosChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block and the return is its only normal exit; example:
    // if img_video_play, img_video_preview and img_video_preview_date are found but iv_crown is
    // not, id is R.id.iv_crown and the remaining nine lookups are skipped.
    missingId: {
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

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_playBtn_small;
      ImageView ivPlayBtnSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtnSmall == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvBadgeBronze;
      TextView tvBadgeBronze = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeBronze == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.tvVotesCount;
      TextView tvVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesCount == null) {
        break missingId;
      }

      id = R.id.video_frame_container;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemVideosChildBinding((LinearLayout) rootView, imgVideoPlay, imgVideoPreview,
          imgVideoPreviewDate, ivCrown, ivPlayBtnSmall, playerView, tvBadgeBronze, tvCommentCount,
          tvName, tvVideoTitle, tvViewsCount, tvVotesCount, videoFrameContainer);
    }
    // Resolves the failed id to its package:type/entry name, and only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so no partly bound instance
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
