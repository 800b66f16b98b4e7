/*
 * Binds the views of the hall-of-fame layout to typed, final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child id in a fixed order, wraps the included toolbar in its own binding,
 * and only then calls the private constructor. If any id is absent, bind throws a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentHallOfFameBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; its type is RelativeLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  @NonNull
  public final FrameLayout hallOfFameHeader;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final SwipyRefreshLayout mSwipyRefreshLayout;

  @NonNull
  public final RelativeLayout mainContentContainer;

  @NonNull
  public final RelativeLayout messagesListRL;

  @NonNull
  public final RelativeLayout rlFloatContainer;

  /**
   * Holds a nested binding, not a raw view: bind wraps the view found under tbHeader with
   * ToolbarHomeBinding.bind, so the toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvHighlightTitle;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentHallOfFameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout childFrameContainer, @NonNull FrameLayout hallOfFameHeader,
      @NonNull ImageView ivNewMsg, @NonNull LinearLayout llScroller,
      @NonNull DisableRecyclerView mRecyclerView,
      @NonNull SwipyRefreshLayout mSwipyRefreshLayout,
      @NonNull RelativeLayout mainContentContainer, @NonNull RelativeLayout messagesListRL,
      @NonNull RelativeLayout rlFloatContainer, @NonNull ToolbarHomeBinding tbHeader,
      @NonNull ImageView tvBack, @NonNull TextView tvEmptyView, @NonNull TextView tvHighlightTitle,
      @NonNull TextView tvMessages, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
    this.hallOfFameHeader = hallOfFameHeader;
    this.ivNewMsg = ivNewMsg;
    this.llScroller = llScroller;
    this.mRecyclerView = mRecyclerView;
    this.mSwipyRefreshLayout = mSwipyRefreshLayout;
    this.mainContentContainer = mainContentContainer;
    this.messagesListRL = messagesListRL;
    this.rlFloatContainer = rlFloatContainer;
    this.tbHeader = tbHeader;
    this.tvBack = tvBack;
    this.tvEmptyView = tvEmptyView;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvMessages = tvMessages;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated from a container and the root
    // is not attached anywhere; the caller places it in a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root rather than the parent; parent,
    // when given, only supplies layout parameters. The root is attached by hand below, so parent
    // must be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hall_of_fame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHallOfFameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block ends in a return on success; control only falls past it through a break,
    // and id then still holds the id whose lookup failed. For example, if every view up to tvBack
    // is found but tvBack is not, id equals R.id.tvBack and the later ids are never tried.
    missingId: {
      id = R.id.childFrameContainer;
      // findChildViewById returns null when no view under rootView has this id; each result is
      // checked before the next id is tried.
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      id = R.id.hallOfFameHeader;
      FrameLayout hallOfFameHeader = ViewBindings.findChildViewById(rootView, id);
      if (hallOfFameHeader == null) {
        break missingId;
      }

      id = R.id.ivNewMsg;
      ImageView ivNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsg == null) {
        break missingId;
      }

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

      id = R.id.mSwipyRefreshLayout;
      SwipyRefreshLayout mSwipyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      RelativeLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.messagesListRL;
      RelativeLayout messagesListRL = ViewBindings.findChildViewById(rootView, id);
      if (messagesListRL == null) {
        break missingId;
      }

      id = R.id.rlFloatContainer;
      RelativeLayout rlFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatContainer == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // Typed as View rather than a widget class because the match is the root of an included
      // layout; it is handed to ToolbarHomeBinding.bind only after the null check, so that method
      // never receives null.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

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

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and it is reached
      // only after every child lookup has succeeded.
      return new FragmentHallOfFameBinding((RelativeLayout) rootView, childFrameContainer,
          hallOfFameHeader, ivNewMsg, llScroller, mRecyclerView, mSwipyRefreshLayout,
          mainContentContainer, messagesListRL, rlFloatContainer, binding_tbHeader, tvBack,
          tvEmptyView, tvHighlightTitle, tvMessages, tvNext);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
