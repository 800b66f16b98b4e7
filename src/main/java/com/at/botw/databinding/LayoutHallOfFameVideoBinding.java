/*
 * Gives typed access to the nine required child views of the layout_hall_of_fame_video tree, whose
 * root must be a RelativeLayout. These include one VideoPlayerView, two progress bars, a cover
 * mask and a close button. inflate creates the tree and passes the root to bind. bind looks the
 * ids up in a fixed order and builds the binding only when none is missing; otherwise it throws,
 * naming the first absent id.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videomanage.ui.VideoPlayerView;

public final class LayoutHallOfFameVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crownImg;

  @NonNull
  public final TextView firstVideoNameTxt;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView mVideoCoverMask;

  @NonNull
  public final ImageView videoCloseBtn;

  @NonNull
  public final View videoPlayerBg;

  /**
   * Bound from id video_player_view_1, which differs from the player ids used in
   * layout_hall_of_fame_2_video.
   */
  @NonNull
  public final VideoPlayerView videoPlayerView1;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final ProgressBar videoProgressLoading;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private LayoutHallOfFameVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crownImg, @NonNull TextView firstVideoNameTxt,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView mVideoCoverMask,
      @NonNull ImageView videoCloseBtn, @NonNull View videoPlayerBg,
      @NonNull VideoPlayerView videoPlayerView1, @NonNull ProgressBar videoProgressBar,
      @NonNull ProgressBar videoProgressLoading) {
    this.rootView = rootView;
    this.crownImg = crownImg;
    this.firstVideoNameTxt = firstVideoNameTxt;
    this.imgVideoPlay = imgVideoPlay;
    this.mVideoCoverMask = mVideoCoverMask;
    this.videoCloseBtn = videoCloseBtn;
    this.videoPlayerBg = videoPlayerBg;
    this.videoPlayerView1 = videoPlayerView1;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressLoading = videoProgressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallOfFameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallOfFameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachToParent true with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_hall_of_fame_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallOfFameVideoBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that returned null, which the error message reports.
    int id;
    missingId: {
      id = R.id.crownImg;
      // findChildViewById searches below the root and casts to ImageView, so a view with this id
      // but another class throws ClassCastException.
      ImageView crownImg = ViewBindings.findChildViewById(rootView, id);
      if (crownImg == null) {
        break missingId;
      }

      id = R.id.firstVideoNameTxt;
      TextView firstVideoNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoNameTxt == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.mVideoCoverMask;
      ImageView mVideoCoverMask = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCoverMask == null) {
        break missingId;
      }

      // Looked up only inside this root, so the same video_close_btn id in layout_float_video does
      // not collide with it.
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

      id = R.id.video_player_view_1;
      VideoPlayerView videoPlayerView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView1 == null) {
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

      // The RelativeLayout cast happens after all nine lookups, so a root of another class fails
      // only at this point.
      return new LayoutHallOfFameVideoBinding((RelativeLayout) rootView, crownImg, firstVideoNameTxt,
          imgVideoPlay, mVideoCoverMask, videoCloseBtn, videoPlayerBg, videoPlayerView1,
          videoProgressBar, videoProgressLoading);
    }
    // For example, if firstVideoNameTxt is absent but crownImg exists, the block breaks at the
    // second check and the message ends in id/firstVideoNameTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
