/*
 * Binds the all-stories layout to typed references for a child frame container and a ViewPager.
 * inflate() builds R.layout.fragment_all_stories and passes its root to bind(). bind() checks both
 * children and fails with the first missing id.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.at.botw.R;

public final class FragmentAllStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  @NonNull
  public final ViewPager vpVideos;

  private FragmentAllStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer, @NonNull ViewPager vpVideos) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
    this.vpVideos = vpVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; the parent only supplies LayoutParams, and
    // attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.fragment_all_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      // The XML id vp_videos is stored in the field vpVideos. The id constant keeps the layout's
      // underscore form.
      id = R.id.vp_videos;
      ViewPager vpVideos = ViewBindings.findChildViewById(rootView, id);
      if (vpVideos == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentAllStoriesBinding((LinearLayout) rootView, childFrameContainer, vpVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
