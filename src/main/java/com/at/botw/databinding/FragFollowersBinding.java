/*
 * Binds the frag_followers layout: a LinearLayout root holding a RecyclerView, an included toolbar
 * exposed as its own ToolbarHomeBinding, and a TextView. bind resolves all three in that order,
 * either after inflate or from an existing view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFollowers;

  /**
   * Holds the nested binding for the included toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  private FragFollowersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFollowers,
      @NonNull ToolbarHomeBinding tbHeader, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvFollowers = rvFollowers;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A non-null parent is required when
    // attachToParent is true, because parent is dereferenced below.
    View root = inflater.inflate(R.layout.frag_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFollowersBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvFollowers;
      RecyclerView rvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowers == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // Looked up as a plain View because it is only handed on to ToolbarHomeBinding.bind.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged. Because it runs before tvEmptyView is
      // checked, a failure inside the toolbar surfaces first.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded.
      return new FragFollowersBinding((LinearLayout) rootView, rvFollowers, binding_tbHeader,
          tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
