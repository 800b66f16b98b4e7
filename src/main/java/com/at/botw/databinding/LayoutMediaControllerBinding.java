/*
 * Wraps the media controller layout: inflating or binding its RelativeLayout root yields one
 * object holding typed, final references to its twelve child views, each looked up by id once so
 * callers avoid repeated searches. Both inflate overloads end in bind, which checks the children
 * in a fixed order and throws on the first one absent from the tree. The references are captured
 * at bind time and never re-queried, so a view later removed or replaced in the tree is not
 * reflected here.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

import me.grantland.widget.AutofitTextView;

public final class LayoutMediaControllerBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts the view it is given to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bottomFullscreen;

  @NonNull
  public final ImageButton bottomPause;

  @NonNull
  public final SeekBar bottomSeekbar;

  @NonNull
  public final AutofitTextView bottomTime;

  @NonNull
  public final AutofitTextView bottomTimeCurrent;

  @NonNull
  public final ImageView imageCenterBg;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final ImageButton topBack;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree
   * and checked each for null.
   */
  private LayoutMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomFullscreen, @NonNull ImageButton bottomPause,
      @NonNull SeekBar bottomSeekbar, @NonNull AutofitTextView bottomTime,
      @NonNull AutofitTextView bottomTimeCurrent, @NonNull ImageView imageCenterBg,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutCenter,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar progressCenter,
      @NonNull ImageButton topBack, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bottomFullscreen = bottomFullscreen;
    this.bottomPause = bottomPause;
    this.bottomSeekbar = bottomSeekbar;
    this.bottomTime = bottomTime;
    this.bottomTimeCurrent = bottomTimeCurrent;
    this.imageCenterBg = imageCenterBg;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutTop = layoutTop;
    this.progressCenter = progressCenter;
    this.topBack = topBack;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachment stays false here and is done by addView below; with true the inflater would
    // return the parent, which bind could not cast to the layout's root type.
    View root = inflater.inflate(R.layout.layout_media_controller, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this order, so when several children are missing the exception names the
    // earliest one, for example bottom_fullscreen rather than top_title if both are absent.
    missingId: {
      id = R.id.bottom_fullscreen;
      ImageButton bottomFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (bottomFullscreen == null) {
        break missingId;
      }

      id = R.id.bottom_pause;
      ImageButton bottomPause = ViewBindings.findChildViewById(rootView, id);
      if (bottomPause == null) {
        break missingId;
      }

      id = R.id.bottom_seekbar;
      SeekBar bottomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekbar == null) {
        break missingId;
      }

      id = R.id.bottom_time;
      AutofitTextView bottomTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomTime == null) {
        break missingId;
      }

      id = R.id.bottom_time_current;
      AutofitTextView bottomTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (bottomTimeCurrent == null) {
        break missingId;
      }

      id = R.id.image_center_bg;
      ImageView imageCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCenterBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_center;
      FrameLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_center;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageButton topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, such as when bind is handed
      // a child view instead of the layout root.
      return new LayoutMediaControllerBinding((RelativeLayout) rootView, bottomFullscreen,
          bottomPause, bottomSeekbar, bottomTime, bottomTimeCurrent, imageCenterBg, layoutBottom,
          layoutCenter, layoutTop, progressCenter, topBack, topTitle);
    }
    // Reached only through a break, so id holds the id whose lookup failed; getResourceName turns
    // it into its full name of the form package:id/entry so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
