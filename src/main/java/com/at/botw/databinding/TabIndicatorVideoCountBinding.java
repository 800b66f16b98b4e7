/*
 * Binds the tab_indicator_video_count layout and exposes its LinearLayout root and single required
 * TextView. Both inflate overloads end in bind, which is also the entry point for a view inflated
 * elsewhere.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/** Provides access to a {@link android.view.View} view hierarchy for an XML layout. */
@SuppressWarnings("hiding")
public final class TabIndicatorVideoCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoCounter;

  private TabIndicatorVideoCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVideoCounter) {
    this.rootView = rootView;
    this.tvVideoCounter = tvVideoCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorVideoCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorVideoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params without adding it. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.tab_indicator_video_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorVideoCountBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = com.at.botw.R.id.tvVideoCounter;
      // The generic lookup result is cast to TextView on assignment, so a child with this id of
      // another view type throws ClassCastException here.
      TextView tvVideoCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCounter == null) {
        break missingId;
      }

      return new TabIndicatorVideoCountBinding((LinearLayout) rootView, tvVideoCounter);
    }
    // Reached only by break, with id still holding the lookup that failed, and the name is
    // resolved from the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
