/*
 * Binds the media_controller layout, whose top view is a RelativeLayout, to seven typed fields: an
 * ImageButton, a SeekBar, two TextViews, a LinearLayout, a FrameLayout and a ProgressBar. inflate
 * creates the layout and passes its root to bind, which resolves each id in a fixed order and
 * builds the binding only when all seven exist. The views are only looked up and held here; no
 * listener, progress or text is set on them.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class MediaControllerBinding implements ViewBinding {
  /**
   * Unlike the list-item bindings, the root here is a RelativeLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bottomPause;

  /**
   * Held as a SeekBar; this class sets neither its maximum nor a change listener.
   */
  @NonNull
  public final SeekBar bottomSeekbar;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final TextView bottomTimeCurrent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutCenter;

  @NonNull
  public final ProgressBar progressCenter;

  /**
   * Takes the views in the order bind finds them.
   */
  private MediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomPause, @NonNull SeekBar bottomSeekbar,
      @NonNull TextView bottomTime, @NonNull TextView bottomTimeCurrent,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutCenter,
      @NonNull ProgressBar progressCenter) {
    this.rootView = rootView;
    this.bottomPause = bottomPause;
    this.bottomSeekbar = bottomSeekbar;
    this.bottomTime = bottomTime;
    this.bottomTimeCurrent = bottomTimeCurrent;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.progressCenter = progressCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated RelativeLayout is returned and handed to bind;
    // passing parent still gives it layout parameters from that parent.
    View root = inflater.inflate(R.layout.media_controller, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if bottom_pause and bottom_seekbar exist but bottom_time does not, the third
      // check leaves id at R.id.bottom_time and the remaining four are skipped.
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
      TextView bottomTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomTime == null) {
        break missingId;
      }

      id = R.id.bottom_time_current;
      TextView bottomTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (bottomTimeCurrent == null) {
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

      id = R.id.progress_center;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top view has another type fails
      // with ClassCastException.
      return new MediaControllerBinding((RelativeLayout) rootView, bottomPause, bottomSeekbar,
          bottomTime, bottomTimeCurrent, layoutBottom, layoutCenter, progressCenter);
    }
    // Names the missing view in the message by its resource name rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
