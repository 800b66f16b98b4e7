/*
 * Binds the frag_profile_container layout, a LinearLayout root whose single looked-up child is the
 * FrameLayout childFrameContainer, into an object that does not change after construction. inflate
 * inflates the layout and passes its root to bind. bind finds that one child below the root and
 * throws a NullPointerException naming the id when it is absent.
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

public final class FragProfileContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  private FragProfileContainerBinding(@NonNull LinearLayout rootView,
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
  public static FragProfileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the larger profile binding, the parent only shapes layout params here; attaching is
    // done explicitly so bind gets the LinearLayout root.
    View root = inflater.inflate(R.layout.frag_profile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfileContainerBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after childFrameContainer was found.
      return new FragProfileContainerBinding((LinearLayout) rootView, childFrameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
