/*
 * Binds the frag_userlist_container layout, whose LinearLayout root must contain a FrameLayout
 * with ID childFrameContainer. inflate builds the tree and passes its root to bind. bind finds
 * that one child and wraps both in a binding, or throws a NullPointerException naming the ID when
 * it is absent.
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

public final class FragUserlistContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; bind fails unless a FrameLayout with this ID lies somewhere below
   * the root.
   */
  @NonNull
  public final FrameLayout childFrameContainer;

  private FragUserlistContainerBinding(@NonNull LinearLayout rootView,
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
  public static FragUserlistContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserlistContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because attachToRoot is false;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_userlist_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserlistContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      return new FragUserlistContainerBinding((LinearLayout) rootView, childFrameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
