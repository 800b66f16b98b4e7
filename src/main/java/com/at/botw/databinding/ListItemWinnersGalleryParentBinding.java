/*
 * Holds typed references to the LinearLayout root of list_item_winners_gallery_parent and to four
 * views inside it: the FrameLayout adContainer, a Button, a RecyclerView and a TextView. inflate
 * creates the layout, and bind looks up the four ids, throwing with the resource name of the first
 * one missing. Once a binding is built, every field is non-null.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ListItemWinnersGalleryParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button ivMenu;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvChildVideos;

  @NonNull
  public final TextView tvWeekTitle;

  private ListItemWinnersGalleryParentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button ivMenu,
      @NonNull RecyclerView rvChildVideos, @NonNull TextView tvWeekTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivMenu = ivMenu;
    this.rvChildVideos = rvChildVideos;
    this.tvWeekTitle = tvWeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWinnersGalleryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWinnersGalleryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; attaching to parent,
    // if requested, follows through addView.
    View root = inflater.inflate(R.layout.list_item_winners_gallery_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWinnersGalleryParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If adContainer is absent, the block ends at once with id still R.id.adContainer, and none
      // of the later three ids are checked.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      Button ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rvChildVideos;
      RecyclerView rvChildVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvChildVideos == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ListItemWinnersGalleryParentBinding((LinearLayout) rootView, adContainer, ivMenu,
          rvChildVideos, tvWeekTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
