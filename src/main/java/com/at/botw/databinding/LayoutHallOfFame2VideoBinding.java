/*
 * Gives typed access to twenty-two required child views of the layout_hall_of_fame_2_video tree,
 * whose root must be a LinearLayout. Among them are three VideoPlayerView instances, three name
 * labels, two description labels and three cover masks. inflate builds the tree and hands the root
 * to bind, which can also wrap a tree inflated elsewhere. bind resolves the ids one by one and
 * stops at the first that is missing, so either every field is filled or no binding is produced.
 * All fields are final and set once in the private constructor.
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
import com.at.botw.videomanage.ui.VideoPlayerView;

public final class LayoutHallOfFame2VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crownBottomImg;

  @NonNull
  public final ImageView crownImg2;

  @NonNull
  public final ImageView crownTopImg;

  @NonNull
  public final TextView fourthVideoNameTxt;

  @NonNull
  public final RelativeLayout layoutFloatVideoContainer3;

  @NonNull
  public final RelativeLayout layoutFloatVideoContainer4;

  @NonNull
  public final ImageView mVideoCoverMask2;

  @NonNull
  public final ImageView mVideoCoverMask3;

  @NonNull
  public final ImageView mVideoCoverMask4;

  @NonNull
  public final TextView secondVideoNameTxt;

  @NonNull
  public final TextView thirdVideoNameTxt;

  @NonNull
  public final ImageView videoCloseBtn2;

  @NonNull
  public final TextView videoDescriptionBottomTxt;

  @NonNull
  public final TextView videoDescriptionTopTxt;

  @NonNull
  public final RelativeLayout videoFrameContainer2;

  @NonNull
  public final ImageView videoPlayBtnFrame2;

  /**
   * Declared as plain View, so a view of any class carrying video_player_bg_2 satisfies the
   * lookup.
   */
  @NonNull
  public final View videoPlayerBg2;

  /**
   * The three player views come from distinct ids (video_player_bottom_view, video_player_top_view
   * and video_player_view_2), so each field refers to its own view.
   */
  @NonNull
  public final VideoPlayerView videoPlayerBottomView;

  @NonNull
  public final VideoPlayerView videoPlayerTopView;

  @NonNull
  public final VideoPlayerView videoPlayerView2;

  @NonNull
  public final ProgressBar videoProgressBar2;

  @NonNull
  public final ProgressBar videoProgressLoading2;

  /**
   * Private; bind calls it only after all twenty-two lookups have returned non-null views, passing
   * arguments in the same order as the fields.
   */
  private LayoutHallOfFame2VideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crownBottomImg, @NonNull ImageView crownImg2,
      @NonNull ImageView crownTopImg, @NonNull TextView fourthVideoNameTxt,
      @NonNull RelativeLayout layoutFloatVideoContainer3,
      @NonNull RelativeLayout layoutFloatVideoContainer4, @NonNull ImageView mVideoCoverMask2,
      @NonNull ImageView mVideoCoverMask3, @NonNull ImageView mVideoCoverMask4,
      @NonNull TextView secondVideoNameTxt, @NonNull TextView thirdVideoNameTxt,
      @NonNull ImageView videoCloseBtn2, @NonNull TextView videoDescriptionBottomTxt,
      @NonNull TextView videoDescriptionTopTxt, @NonNull RelativeLayout videoFrameContainer2,
      @NonNull ImageView videoPlayBtnFrame2, @NonNull View videoPlayerBg2,
      @NonNull VideoPlayerView videoPlayerBottomView,
      @NonNull VideoPlayerView videoPlayerTopView, @NonNull VideoPlayerView videoPlayerView2,
      @NonNull ProgressBar videoProgressBar2, @NonNull ProgressBar videoProgressLoading2) {
    this.rootView = rootView;
    this.crownBottomImg = crownBottomImg;
    this.crownImg2 = crownImg2;
    this.crownTopImg = crownTopImg;
    this.fourthVideoNameTxt = fourthVideoNameTxt;
    this.layoutFloatVideoContainer3 = layoutFloatVideoContainer3;
    this.layoutFloatVideoContainer4 = layoutFloatVideoContainer4;
    this.mVideoCoverMask2 = mVideoCoverMask2;
    this.mVideoCoverMask3 = mVideoCoverMask3;
    this.mVideoCoverMask4 = mVideoCoverMask4;
    this.secondVideoNameTxt = secondVideoNameTxt;
    this.thirdVideoNameTxt = thirdVideoNameTxt;
    this.videoCloseBtn2 = videoCloseBtn2;
    this.videoDescriptionBottomTxt = videoDescriptionBottomTxt;
    this.videoDescriptionTopTxt = videoDescriptionTopTxt;
    this.videoFrameContainer2 = videoFrameContainer2;
    this.videoPlayBtnFrame2 = videoPlayBtnFrame2;
    this.videoPlayerBg2 = videoPlayerBg2;
    this.videoPlayerBottomView = videoPlayerBottomView;
    this.videoPlayerTopView = videoPlayerTopView;
    this.videoPlayerView2 = videoPlayerView2;
    this.videoProgressBar2 = videoProgressBar2;
    this.videoProgressLoading2 = videoProgressLoading2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallOfFame2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallOfFame2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_hall_of_fame_2_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs, so if bind throws, the view remains in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallOfFame2VideoBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, which is left by break on the
    // first null result.
    int id;
    missingId: {
      id = R.id.crownBottomImg;
      // Each lookup searches the root's descendants; the generic return is cast to the local's
      // type, so a view with the right id but the wrong class throws ClassCastException.
      ImageView crownBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (crownBottomImg == null) {
        break missingId;
      }

      // The id here is crownImg_2 while the field is crownImg2, so searching the layout for the
      // field name will not find this view.
      id = R.id.crownImg_2;
      ImageView crownImg2 = ViewBindings.findChildViewById(rootView, id);
      if (crownImg2 == null) {
        break missingId;
      }

      id = R.id.crownTopImg;
      ImageView crownTopImg = ViewBindings.findChildViewById(rootView, id);
      if (crownTopImg == null) {
        break missingId;
      }

      id = R.id.fourthVideoNameTxt;
      TextView fourthVideoNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fourthVideoNameTxt == null) {
        break missingId;
      }

      id = R.id.layout_float_video_container_3;
      RelativeLayout layoutFloatVideoContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatVideoContainer3 == null) {
        break missingId;
      }

      id = R.id.layout_float_video_container_4;
      RelativeLayout layoutFloatVideoContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatVideoContainer4 == null) {
        break missingId;
      }

      // The three cover masks are looked up in the order 2, 3, 4; if more than one is missing,
      // only mask 2 is reported.
      id = R.id.mVideoCoverMask2;
      ImageView mVideoCoverMask2 = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCoverMask2 == null) {
        break missingId;
      }

      id = R.id.mVideoCoverMask3;
      ImageView mVideoCoverMask3 = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCoverMask3 == null) {
        break missingId;
      }

      id = R.id.mVideoCoverMask4;
      ImageView mVideoCoverMask4 = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCoverMask4 == null) {
        break missingId;
      }

      id = R.id.secondVideoNameTxt;
      TextView secondVideoNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoNameTxt == null) {
        break missingId;
      }

      id = R.id.thirdVideoNameTxt;
      TextView thirdVideoNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdVideoNameTxt == null) {
        break missingId;
      }

      id = R.id.video_close_btn_2;
      ImageView videoCloseBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseBtn2 == null) {
        break missingId;
      }

      id = R.id.videoDescriptionBottomTxt;
      TextView videoDescriptionBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionBottomTxt == null) {
        break missingId;
      }

      id = R.id.videoDescriptionTopTxt;
      TextView videoDescriptionTopTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionTopTxt == null) {
        break missingId;
      }

      id = R.id.video_frame_container2;
      RelativeLayout videoFrameContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer2 == null) {
        break missingId;
      }

      id = R.id.video_play_btn_frame_2;
      ImageView videoPlayBtnFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtnFrame2 == null) {
        break missingId;
      }

      id = R.id.video_player_bg_2;
      View videoPlayerBg2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBg2 == null) {
        break missingId;
      }

      // The player lookups run bottom, top, then view_2; a missing bottom view is reported even if
      // the others are also absent.
      id = R.id.video_player_bottom_view;
      VideoPlayerView videoPlayerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBottomView == null) {
        break missingId;
      }

      id = R.id.video_player_top_view;
      VideoPlayerView videoPlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerTopView == null) {
        break missingId;
      }

      id = R.id.video_player_view_2;
      VideoPlayerView videoPlayerView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView2 == null) {
        break missingId;
      }

      id = R.id.video_progress_bar_2;
      ProgressBar videoProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar2 == null) {
        break missingId;
      }

      // Last check; passing it means every required view exists with the expected type.
      id = R.id.video_progress_loading_2;
      ProgressBar videoProgressLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLoading2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of a different class throws
      // ClassCastException after all child lookups have already succeeded.
      return new LayoutHallOfFame2VideoBinding((LinearLayout) rootView, crownBottomImg, crownImg2,
          crownTopImg, fourthVideoNameTxt, layoutFloatVideoContainer3, layoutFloatVideoContainer4,
          mVideoCoverMask2, mVideoCoverMask3, mVideoCoverMask4, secondVideoNameTxt,
          thirdVideoNameTxt, videoCloseBtn2, videoDescriptionBottomTxt, videoDescriptionTopTxt,
          videoFrameContainer2, videoPlayBtnFrame2, videoPlayerBg2, videoPlayerBottomView,
          videoPlayerTopView, videoPlayerView2, videoProgressBar2, videoProgressLoading2);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName turns it
    // into the full name shown in the message, for example one ending in id/video_close_btn_2 when
    // that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
