/*
 * Holds typed references to the views of the frag_homefeed layout so callers avoid repeated ID
 * lookups. Both inflate overloads create the tree and hand its root to bind. bind finds seven
 * required children, wraps two of them in their own binding objects, and builds the instance. bind
 * can also wrap a tree that already exists. Every reference is final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;

public final class FragHomefeedBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragHomeFeedLL;

  @NonNull
  public final RelativeLayout listItemRL;

  /**
   * Holds the result of ListItemAudioBinding.bind on the child found under R.id.llAudioCell, not
   * the raw view itself.
   */
  @NonNull
  public final ListItemAudioBinding llAudioCell;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  private FragHomefeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragHomeFeedLL, @NonNull RelativeLayout listItemRL,
      @NonNull ListItemAudioBinding llAudioCell, @NonNull LinearLayout llScroller,
      @NonNull DisableRecyclerView mRecyclerView, @NonNull ToolbarHomeBinding tbHeader,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.fragHomeFeedLL = fragHomeFeedLL;
    this.listItemRL = listItemRL;
    this.llAudioCell = llAudioCell;
    this.llScroller = llScroller;
    this.mRecyclerView = mRecyclerView;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomefeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no container layout parameters to the root. The
    // caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomefeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root, which bind needs.
    // parent only shapes the root's layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_homefeed, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomefeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fragHomeFeedLL;
      LinearLayout fragHomeFeedLL = ViewBindings.findChildViewById(rootView, id);
      if (fragHomeFeedLL == null) {
        break missingId;
      }

      id = R.id.listItemRL;
      RelativeLayout listItemRL = ViewBindings.findChildViewById(rootView, id);
      if (listItemRL == null) {
        break missingId;
      }

      id = R.id.llAudioCell;
      // Found as a plain View because only its wrapper binding, built just below, is kept.
      View llAudioCell = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCell == null) {
        break missingId;
      }
      ListItemAudioBinding binding_llAudioCell = ListItemAudioBinding.bind(llAudioCell);

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      DisableRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragHomefeedBinding((ConstraintLayout) rootView, fragHomeFeedLL, listItemRL,
          binding_llAudioCell, llScroller, mRecyclerView, binding_tbHeader, tvEmptyView);
    }
    // Example: if every lookup through tbHeader succeeds but tvEmptyView is absent, id is
    // R.id.tvEmptyView here. getResourceName then turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
