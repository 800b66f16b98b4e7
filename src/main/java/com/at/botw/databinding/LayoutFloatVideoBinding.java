/*
 * Gives typed access to the nine required child views of the layout_float_video tree, whose root
 * must be a FrameLayout. inflate builds the tree and passes its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind checks each id in a fixed order and calls the private
 * constructor only when every view was found, so a returned binding never holds a null field. If a
 * view is missing, bind throws an exception that names the first missing id.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videomanage.ui.VideoPlayerView;

public final class LayoutFloatVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutFloatVideoContainer;

  @NonNull
  public final ImageView mVideoCoverMask2;

  @NonNull
  public final ImageView videoCloseBtn;

  @NonNull
  public final View videoPlayerBg;

  @NonNull
  public final ImageView videoPlayerMask;

  @NonNull
  public final ImageView videoPlayerMask3;

  @NonNull
  public final ImageView videoPlayerMask4;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final ProgressBar videoProgressLoading;

  /**
   * Private so that only bind creates instances, and only after every lookup has passed; values
   * are stored without further checks.
   */
  private LayoutFloatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFloatVideoContainer, @NonNull ImageView mVideoCoverMask2,
      @NonNull ImageView videoCloseBtn, @NonNull View videoPlayerBg,
      @NonNull ImageView videoPlayerMask, @NonNull ImageView videoPlayerMask3,
      @NonNull ImageView videoPlayerMask4, @NonNull VideoPlayerView videoPlayerView,
      @NonNull ProgressBar videoProgressBar, @NonNull ProgressBar videoProgressLoading) {
    this.rootView = rootView;
    this.layoutFloatVideoContainer = layoutFloatVideoContainer;
    this.mVideoCoverMask2 = mVideoCoverMask2;
    this.videoCloseBtn = videoCloseBtn;
    this.videoPlayerBg = videoPlayerBg;
    this.videoPlayerMask = videoPlayerMask;
    this.videoPlayerMask3 = videoPlayerMask3;
    this.videoPlayerMask4 = videoPlayerMask4;
    this.videoPlayerView = videoPlayerView;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressLoading = videoProgressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets LayoutInflater build layout params from it,
    // while the attach is decided below.
    View root = inflater.inflate(R.layout.layout_float_video, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException;
      // since the add comes before bind, a bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child is
      // searched.
      final FrameLayout _rootView = (FrameLayout) rootView;
      id = R.id.mVideoCoverMask2;
      // Searches the root's descendants, not the root itself; the generic result is cast to
      // ImageView, so a view with this id but another class throws ClassCastException instead of
      // returning null.
      ImageView mVideoCoverMask2 = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCoverMask2 == null) {
        break missingId;
      }

      id = R.id.video_close_btn;
      ImageView videoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_player_bg;
      View videoPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBg == null) {
        break missingId;
      }

      id = R.id.video_player_mask;
      ImageView videoPlayerMask = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMask == null) {
        break missingId;
      }

      id = R.id.video_player_mask_3;
      ImageView videoPlayerMask3 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMask3 == null) {
        break missingId;
      }

      id = R.id.video_player_mask_4;
      ImageView videoPlayerMask4 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMask4 == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_progress_loading;
      ProgressBar videoProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLoading == null) {
        break missingId;
      }

      return new LayoutFloatVideoBinding((FrameLayout) rootView, _rootView, mVideoCoverMask2,
          videoCloseBtn, videoPlayerBg, videoPlayerMask, videoPlayerMask3, videoPlayerMask4,
          videoPlayerView, videoProgressBar, videoProgressLoading);
    }
    // Turns the numeric id into its full resource name for the message; for example, with
    // video_close_btn absent the search stops there and the message ends in id/video_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
