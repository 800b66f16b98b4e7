/*
 * Binds the list_item_hall_of_fame_parent layout: a LinearLayout root holding a FrameLayout, a
 * RecyclerView and a TextView. inflate creates the view tree detached, optionally adds it to the
 * parent, and passes the root to bind. bind resolves the three children by id in a fixed order.
 * The first lookup that returns null ends the search and becomes a NullPointerException naming
 * that id.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ListItemHallOfFameParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView rvChildVideos;

  @NonNull
  public final TextView tvWeekTitle;

  private ListItemHallOfFameParentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView rvChildVideos,
      @NonNull TextView tvWeekTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.rvChildVideos = rvChildVideos;
    this.tvWeekTitle = tvWeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHallOfFameParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are dropped, so any sizing must come from
    // the container that later adds this view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHallOfFameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_hall_of_fame_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHallOfFameParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.rvChildVideos;
      // The RecyclerView is only looked up here; no adapter or layout manager is set on it by this
      // class.
      RecyclerView rvChildVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVideos == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here, not as the missing-view exception.
      return new ListItemHallOfFameParentBinding((LinearLayout) rootView, adContainer,
          rvChildVideos, tvWeekTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
