/*
 * Wraps the frag_follower_following_container layout, whose LinearLayout root must contain a
 * FrameLayout with id childFrameContainer, and builds the binding only through bind, either after
 * inflate or from an existing view.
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

import com.at.botw.R;

public final class FragFollowerFollowingContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  private FragFollowerFollowingContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFollowerFollowingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFollowerFollowingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.frag_follower_following_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFollowerFollowingContainerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after the child was already found.
      return new FragFollowerFollowingContainerBinding((LinearLayout) rootView,
          childFrameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
