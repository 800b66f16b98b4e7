/*
 * Binds the views of the frag_searchfeed layout to typed fields so callers can reach them without
 * repeated ID lookups. Either inflate overload creates the layout's view tree and hands its root
 * to bind. bind looks up every required child in a fixed order, wraps the tbHeader view in its own
 * ToolbarHomeBinding, and passes all results to the private constructor. The first lookup that
 * returns null stops the sequence and bind throws a NullPointerException naming that ID, so a
 * returned binding always has every field set. Fields are final and assigned once, so each
 * instance stays tied to the one view tree it was built from.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;

public final class FragSearchfeedBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot as a LinearLayout; bind
   * casts the supplied root to this type, so a root of any other class fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  @NonNull
  public final LinearLayout heatPanel;

  @NonNull
  public final LinearLayout heatPanelDividers;

  @NonNull
  public final Button highlightsBtn;

  @NonNull
  public final View highlightsDivider;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final LinearLayout llSearchScopebar;

  /**
   * Typed as the app's DisableRecyclerView, so the layout's element with this ID must be of that
   * class; the generic lookup in bind casts its result to it.
   */
  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final Button spotlightBtn;

  @NonNull
  public final View spotlightDivider;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included header view by ID and
   * builds this object from it through ToolbarHomeBinding.bind.
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private FragSearchfeedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer, @NonNull LinearLayout heatPanel,
      @NonNull LinearLayout heatPanelDividers, @NonNull Button highlightsBtn,
      @NonNull View highlightsDivider, @NonNull LinearLayout llScroller,
      @NonNull LinearLayout llSearchScopebar, @NonNull DisableRecyclerView mRecyclerView,
      @NonNull Button spotlightBtn, @NonNull View spotlightDivider,
      @NonNull ToolbarHomeBinding tbHeader, @NonNull TextView tvEmptyView, @NonNull TextView tvTags,
      @NonNull TextView tvUser, @NonNull TextView tvVideo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
    this.heatPanel = heatPanel;
    this.heatPanelDividers = heatPanelDividers;
    this.highlightsBtn = highlightsBtn;
    this.highlightsDivider = highlightsDivider;
    this.llScroller = llScroller;
    this.llSearchScopebar = llSearchScopebar;
    this.mRecyclerView = mRecyclerView;
    this.spotlightBtn = spotlightBtn;
    this.spotlightDivider = spotlightDivider;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
    this.tvTags = tvTags;
    this.tvUser = tvUser;
    this.tvVideo = tvVideo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragSearchfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here and attaching is done below, so the root view rather than the parent
    // comes back and can be given to bind.
    View root = inflater.inflate(R.layout.frag_searchfeed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree by searching the descendants of rootView; each lookup is
   * independent, so the order only decides which missing ID gets reported.
   */
  @NonNull
  public static FragSearchfeedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      id = R.id.heatPanel;
      LinearLayout heatPanel = ViewBindings.findChildViewById(rootView, id);
      if (heatPanel == null) {
        break missingId;
      }

      id = R.id.heatPanelDividers;
      LinearLayout heatPanelDividers = ViewBindings.findChildViewById(rootView, id);
      if (heatPanelDividers == null) {
        break missingId;
      }

      id = R.id.highlightsBtn;
      Button highlightsBtn = ViewBindings.findChildViewById(rootView, id);
      if (highlightsBtn == null) {
        break missingId;
      }

      id = R.id.highlights_divider;
      View highlightsDivider = ViewBindings.findChildViewById(rootView, id);
      if (highlightsDivider == null) {
        break missingId;
      }

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.llSearchScopebar;
      LinearLayout llSearchScopebar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchScopebar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      DisableRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.spotlightBtn;
      Button spotlightBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotlightBtn == null) {
        break missingId;
      }

      id = R.id.spotlight_divider;
      View spotlightDivider = ViewBindings.findChildViewById(rootView, id);
      if (spotlightDivider == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // Looked up as a plain View because only its child views are needed; the nested binding
      // built in the next step resolves them.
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

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast assumes the layout's root is
      // a LinearLayout.
      return new FragSearchfeedBinding((LinearLayout) rootView, childFrameContainer, heatPanel,
          heatPanelDividers, highlightsBtn, highlightsDivider, llScroller, llSearchScopebar,
          mRecyclerView, spotlightBtn, spotlightDivider, binding_tbHeader, tvEmptyView, tvTags,
          tvUser, tvVideo, webView);
    }
    // Example: if heatPanel is absent, the childFrameContainer lookup succeeded, id was then set
    // to R.id.heatPanel and the break fired, so getResourceName returns that ID's
    // package:type/entry name and the container already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
