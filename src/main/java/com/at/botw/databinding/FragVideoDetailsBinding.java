/*
 * Binds the frag_video_details layout: a LinearLayout root holding a FrameLayout, a RecyclerView
 * and an included header. inflate builds the tree and passes the root to bind. bind resolves
 * childFrameContainer, rvDetailVideos and tbHeader in that order, wraps the header view in a
 * ToolbarHomeBinding, and constructs the binding only when all three were found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  @NonNull
  public final RecyclerView rvDetailVideos;

  /**
   * A nested binding built from the included header view, so the header's children are reached
   * through this object rather than by IDs on this layout.
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  private FragVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer, @NonNull RecyclerView rvDetailVideos,
      @NonNull ToolbarHomeBinding tbHeader) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
    this.rvDetailVideos = rvDetailVideos;
    this.tbHeader = tbHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVideoDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      id = R.id.rvDetailVideos;
      RecyclerView rvDetailVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailVideos == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // Found as a plain View; ToolbarHomeBinding.bind in the next step resolves the header's own
      // children from it.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      return new FragVideoDetailsBinding((LinearLayout) rootView, childFrameContainer,
          rvDetailVideos, binding_tbHeader);
    }
    // Example: if rvDetailVideos is absent, id holds R.id.rvDetailVideos when the break fires, so
    // the header is never looked up and that ID's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
