/*
 * Binds the winners-gallery screen layout to typed view references, so callers read fields instead
 * of calling findViewById. inflate() builds the view tree from R.layout.frag_winners_gallery and
 * hands its root to bind(). bind() looks up 20 child views by id in a fixed order and builds the
 * binding only if every one is present; otherwise it throws, naming the first missing id. The
 * result holds the root and all children for as long as the caller keeps it.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.at.botw.widgets.CustomButton;

/**
 * Immutable holder: every reference is set once in the private constructor and never reassigned,
 * so one instance always points at the same view tree it was bound to.
 */
public final class FragWinnersGalleryBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. Callers reach it only through getRoot(), which
   * bind() guarantees by casting the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final ImageView ivfirstPlace;

  @NonNull
  public final ImageView ivsecondPlace;

  @NonNull
  public final ImageView ivthirdPlace;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final LinearLayout llSearchScopebar;

  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlFloatContainer;

  @NonNull
  public final RelativeLayout rlRankContainer;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final RelativeLayout rlfirstPlace;

  @NonNull
  public final RelativeLayout rlsecondPlace;

  @NonNull
  public final RelativeLayout rlthirdPlace;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvWeeks;

  @NonNull
  public final TextView tvWinnersGalleryTitle;

  @NonNull
  public final TextView tvfirstPlace;

  @NonNull
  public final TextView tvsecondPlace;

  @NonNull
  public final TextView tvthirdPlace;

  private FragWinnersGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSubmit, @NonNull ImageView ivfirstPlace,
      @NonNull ImageView ivsecondPlace, @NonNull ImageView ivthirdPlace,
      @NonNull LinearLayout llScroller, @NonNull LinearLayout llSearchScopebar,
      @NonNull DisableRecyclerView mRecyclerView, @NonNull RelativeLayout rlFloatContainer,
      @NonNull RelativeLayout rlRankContainer, @NonNull RelativeLayout rlSearchContainer,
      @NonNull RelativeLayout rlfirstPlace, @NonNull RelativeLayout rlsecondPlace,
      @NonNull RelativeLayout rlthirdPlace, @NonNull TextView tvEmptyView,
      @NonNull TextView tvMonths, @NonNull TextView tvWeeks, @NonNull TextView tvWinnersGalleryTitle,
      @NonNull TextView tvfirstPlace, @NonNull TextView tvsecondPlace,
      @NonNull TextView tvthirdPlace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivfirstPlace = ivfirstPlace;
    this.ivsecondPlace = ivsecondPlace;
    this.ivthirdPlace = ivthirdPlace;
    this.llScroller = llScroller;
    this.llSearchScopebar = llSearchScopebar;
    this.mRecyclerView = mRecyclerView;
    this.rlFloatContainer = rlFloatContainer;
    this.rlRankContainer = rlRankContainer;
    this.rlSearchContainer = rlSearchContainer;
    this.rlfirstPlace = rlfirstPlace;
    this.rlsecondPlace = rlsecondPlace;
    this.rlthirdPlace = rlthirdPlace;
    this.tvEmptyView = tvEmptyView;
    this.tvMonths = tvMonths;
    this.tvWeeks = tvWeeks;
    this.tvWinnersGalleryTitle = tvWinnersGalleryTitle;
    this.tvfirstPlace = tvfirstPlace;
    this.tvsecondPlace = tvsecondPlace;
    this.tvthirdPlace = tvthirdPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWinnersGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes then have no parent to resolve
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWinnersGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which bind() needs. The parent is used only to build matching LayoutParams, and attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.frag_winners_gallery, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call fails
      // before bind() runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWinnersGalleryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the last id tried is still readable after a break and
    // can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before searching, then leaves the block on the first null. If both
      // tvMonths and tvWeeks were absent, only tvMonths would be reported, because it is checked
      // first.
      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivfirstPlace;
      ImageView ivfirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivfirstPlace == null) {
        break missingId;
      }

      id = R.id.ivsecondPlace;
      ImageView ivsecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivsecondPlace == null) {
        break missingId;
      }

      id = R.id.ivthirdPlace;
      ImageView ivthirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivthirdPlace == null) {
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

      id = R.id.rlFloatContainer;
      RelativeLayout rlFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatContainer == null) {
        break missingId;
      }

      id = R.id.rlRankContainer;
      RelativeLayout rlRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRankContainer == null) {
        break missingId;
      }

      id = R.id.rlSearchContainer;
      RelativeLayout rlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.rlfirstPlace;
      RelativeLayout rlfirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (rlfirstPlace == null) {
        break missingId;
      }

      id = R.id.rlsecondPlace;
      RelativeLayout rlsecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (rlsecondPlace == null) {
        break missingId;
      }

      id = R.id.rlthirdPlace;
      RelativeLayout rlthirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (rlthirdPlace == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvMonths;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tvWeeks;
      TextView tvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeks == null) {
        break missingId;
      }

      id = R.id.tvWinnersGalleryTitle;
      TextView tvWinnersGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnersGalleryTitle == null) {
        break missingId;
      }

      id = R.id.tvfirstPlace;
      TextView tvfirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvfirstPlace == null) {
        break missingId;
      }

      id = R.id.tvsecondPlace;
      TextView tvsecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvsecondPlace == null) {
        break missingId;
      }

      id = R.id.tvthirdPlace;
      TextView tvthirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvthirdPlace == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. The cast requires the inflated root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragWinnersGalleryBinding((RelativeLayout) rootView, btnSubmit, ivfirstPlace,
          ivsecondPlace, ivthirdPlace, llScroller, llSearchScopebar, mRecyclerView,
          rlFloatContainer, rlRankContainer, rlSearchContainer, rlfirstPlace, rlsecondPlace,
          rlthirdPlace, tvEmptyView, tvMonths, tvWeeks, tvWinnersGalleryTitle, tvfirstPlace,
          tvsecondPlace, tvthirdPlace);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing tvWeeks yields
    // "Missing required view with ID: <package>:id/tvWeeks". The local variable shares the label's
    // name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
