/*
 * Binds the activity_hall_of_fame2 layout: a RelativeLayout root with a DisableRecyclerView list,
 * a floating container and a top sub-layout wrapped as HallOfFameAbsLayoutBinding. inflate turns
 * the layout into views and calls bind, which looks up the three children by id and either builds
 * the holder or throws naming the first id not found.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;

public final class ActivityHallOfFame2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DisableRecyclerView hallOfFameRecyclerView;

  @NonNull
  public final RelativeLayout rlFloatContainer;

  /**
   * Nested binding built from the view with id video_top_layout, so its field name differs from
   * the id.
   */
  @NonNull
  public final HallOfFameAbsLayoutBinding videoTopLayout;

  private ActivityHallOfFame2Binding(@NonNull RelativeLayout rootView,
      @NonNull DisableRecyclerView hallOfFameRecyclerView,
      @NonNull RelativeLayout rlFloatContainer,
      @NonNull HallOfFameAbsLayoutBinding videoTopLayout) {
    this.rootView = rootView;
    this.hallOfFameRecyclerView = hallOfFameRecyclerView;
    this.rlFloatContainer = rlFloatContainer;
    this.videoTopLayout = videoTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallOfFame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallOfFame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens afterwards via addView when
    // requested.
    View root = inflater.inflate(R.layout.activity_hall_of_fame2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallOfFame2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hallOfFameRecyclerView;
      DisableRecyclerView hallOfFameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hallOfFameRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlFloatContainer;
      RelativeLayout rlFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatContainer == null) {
        break missingId;
      }

      // The view under this id is handed to HallOfFameAbsLayoutBinding.bind below rather than
      // stored directly.
      id = R.id.video_top_layout;
      View videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }
      HallOfFameAbsLayoutBinding binding_videoTopLayout = HallOfFameAbsLayoutBinding
          .bind(videoTopLayout);

      // Reached only when all three lookups succeeded; a missing one breaks to the throw, so a
      // missing rlFloatContainer leaves id as R.id.rlFloatContainer.
      return new ActivityHallOfFame2Binding((RelativeLayout) rootView, hallOfFameRecyclerView,
          rlFloatContainer, binding_videoTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
