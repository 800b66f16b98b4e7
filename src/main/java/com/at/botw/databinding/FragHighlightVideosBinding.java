/*
 * Binds the frag_highlight_videos layout, whose root is a RelativeLayout rather than a
 * LinearLayout. inflate builds the tree and passes the root to bind, which resolves llScroller,
 * mRecyclerView, the included toolbar, tvEmptyView and tvHighlightTitle in that order. The toolbar
 * is wrapped in a nested ToolbarHomeBinding. A missing id or a failing nested bind stops the
 * process before any instance is created.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;

public final class FragHighlightVideosBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvHighlightTitle;

  private FragHighlightVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llScroller, @NonNull DisableRecyclerView mRecyclerView,
      @NonNull ToolbarHomeBinding tbHeader, @NonNull TextView tvEmptyView,
      @NonNull TextView tvHighlightTitle) {
    this.rootView = rootView;
    this.llScroller = llScroller;
    this.mRecyclerView = mRecyclerView;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
    this.tvHighlightTitle = tvHighlightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHighlightVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHighlightVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. Passing attachToParent true with a
    // null parent fails at the addView call.
    View root = inflater.inflate(R.layout.frag_highlight_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHighlightVideosBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Resolved with the DisableRecyclerView type, so the view with this id in the layout must be
      // of that class or a subclass.
      DisableRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // Runs before tvEmptyView and tvHighlightTitle are checked, so an exception from the
      // toolbar's own bind is raised ahead of any missing later view.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child was found; a root of any other
      // class throws ClassCastException here.
      return new FragHighlightVideosBinding((RelativeLayout) rootView, llScroller, mRecyclerView,
          binding_tbHeader, tvEmptyView, tvHighlightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
