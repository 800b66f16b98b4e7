/*
 * Wraps the activity_home layout in an object whose final fields hold its views, each typed as the
 * layout is expected to declare it. Either inflate overload builds the tree from
 * R.layout.activity_home and hands its root to bind. bind looks up each required view by id in a
 * fixed order and builds the binding only when every lookup succeeds. The first id that finds
 * nothing is turned into its resource name and thrown inside a NullPointerException, so a partly
 * filled binding is never returned. The header container gets its own ToolbarHomeBinding, which is
 * kept here as a field.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarHomeBinding tbHeaderContainer;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView unseenNotificationsTv;

  @NonNull
  public final ConstraintLayout vgBottomBar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frame,
      @NonNull FrameLayout frameContainer, @NonNull CirclePageIndicator indicator,
      @NonNull CircularImageView ivProfilePicture, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlIntroduction, @NonNull ConstraintLayout rootLayout,
      @NonNull ToolbarHomeBinding tbHeaderContainer, @NonNull TextView tvSkip,
      @NonNull TextView unseenNotificationsTv, @NonNull ConstraintLayout vgBottomBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.frame = frame;
    this.frameContainer = frameContainer;
    this.indicator = indicator;
    this.ivProfilePicture = ivProfilePicture;
    this.pager = pager;
    this.rlIntroduction = rlIntroduction;
    this.rootLayout = rootLayout;
    this.tbHeaderContainer = tbHeaderContainer;
    this.tvSkip = tvSkip;
    this.unseenNotificationsTv = unseenNotificationsTv;
    this.vgBottomBar = vgBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order; for example, with adView and bottomNavigation found but nothing
    // under R.id.frame, id still holds R.id.frame when the break happens, and that is the id
    // reported.
    missingId: {
      id = R.id.adView;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than counting as missing.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlIntroduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      // No lookup is needed because rootLayout is the root view itself; this cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tbHeaderContainer;
      View tbHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbHeaderContainer == null) {
        break missingId;
      }
      // The included header is bound by passing its found view to ToolbarHomeBinding.bind, and any
      // exception from that call passes straight out of this bind.
      ToolbarHomeBinding binding_tbHeaderContainer = ToolbarHomeBinding.bind(tbHeaderContainer);

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.unseenNotificationsTv;
      TextView unseenNotificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (unseenNotificationsTv == null) {
        break missingId;
      }

      id = R.id.vgBottomBar;
      ConstraintLayout vgBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vgBottomBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the block ends in a return, so the lines
      // after it run only after a break.
      return new ActivityHomeBinding((ConstraintLayout) rootView, adView, bottomNavigation, frame,
          frameContainer, indicator, ivProfilePicture, pager, rlIntroduction, rootLayout,
          binding_tbHeaderContainer, tvSkip, unseenNotificationsTv, vgBottomBar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the case
    // traced above ends in id/frame and the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
