/*
 * Binds the search-feed layout, a LinearLayout root with a tab layout, a view pager, three text
 * views and two containers, to typed fields. inflate inflates the layout and hands the root to
 * bind, which looks up the seven child ids in field order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. Only when all seven are found does
 * the private constructor run, so no field of a returned binding is null.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.at.botw.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchfeedKtlnBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; typed LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameContainer;

  @NonNull
  public final LinearLayout llSearchScopebar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager vpSearchfeed;

  private FragmentSearchfeedKtlnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameContainer, @NonNull LinearLayout llSearchScopebar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTags, @NonNull TextView tvUser,
      @NonNull TextView tvVideo, @NonNull ViewPager vpSearchfeed) {
    this.rootView = rootView;
    this.childFrameContainer = childFrameContainer;
    this.llSearchScopebar = llSearchScopebar;
    this.tabLayout = tabLayout;
    this.tvTags = tvTags;
    this.tvUser = tvUser;
    this.tvVideo = tvVideo;
    this.vpSearchfeed = vpSearchfeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchfeedKtlnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchfeedKtlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent only provides layout
    // parameters, and attaching is done below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_searchfeed_ktln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchfeedKtlnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Falling out of this block means a lookup failed, and id then holds that view's id. If
    // childFrameContainer through tabLayout are found but tvTags is not, id is R.id.tvTags and the
    // later ids are never tried.
    missingId: {
      id = R.id.childFrameContainer;
      FrameLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFrameContainer == null) {
        break missingId;
      }

      id = R.id.llSearchScopebar;
      LinearLayout llSearchScopebar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchScopebar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.vpSearchfeed;
      ViewPager vpSearchfeed = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchfeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout; it runs only after
      // all seven lookups succeed.
      return new FragmentSearchfeedKtlnBinding((LinearLayout) rootView, childFrameContainer,
          llSearchScopebar, tabLayout, tvTags, tvUser, tvVideo, vpSearchfeed);
    }
    // The numeric id becomes its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
