/*
 * Wraps the frag_homefeed_container layout, whose LinearLayout root holds one required FrameLayout
 * child exposed as childFrameContainer. The inflate overloads create the tree and pass its root to
 * bind, which looks up that child or throws.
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

public final class FragHomefeedContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  private FragHomefeedContainerBinding(@NonNull LinearLayout rootView,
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
  public static FragHomefeedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomefeedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself comes back for bind. The optional
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.frag_homefeed_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomefeedContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set.
    missingId: {
      id = R.id.child_frame_container;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      return new FragHomefeedContainerBinding((LinearLayout) rootView, childFrameContainer);
    }
    // getResourceName turns the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
