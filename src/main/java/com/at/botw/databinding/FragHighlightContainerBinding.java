/*
 * Binds the frag_highlight_container layout, a LinearLayout root that must contain a FrameLayout
 * with id childFrameContainer. inflate builds the tree, and bind checks that one id, then either
 * returns a binding or throws with the missing id's name.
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

public final class FragHighlightContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  private FragHighlightContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static FragHighlightContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHighlightContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_highlight_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHighlightContainerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragHighlightContainerBinding((LinearLayout) rootView, childFrameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
