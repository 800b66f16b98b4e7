/*
 * Wraps a tab_indicator_following_count layout whose root must be a LinearLayout, holding typed
 * references to that root and its one required TextView child. Callers either inflate the layout
 * through one of the inflate methods, which end in bind, or call bind on a view already inflated.
 * The instance only stores what bind found and never changes afterwards.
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
public final class TabIndicatorFollowingCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFollowingCounter;

  private TabIndicatorFollowingCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFollowingCounter) {
    this.rootView = rootView;
    this.tvFollowingCounter = tvFollowingCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorFollowingCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorFollowingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_indicator_following_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorFollowingCountBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = com.at.botw.R.id.tvFollowingCounter;
      TextView tvFollowingCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCounter == null) {
        break missingId;
      }

      return new TabIndicatorFollowingCountBinding((LinearLayout) rootView, tvFollowingCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
