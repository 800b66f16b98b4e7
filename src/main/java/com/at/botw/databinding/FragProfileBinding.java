/*
 * Holds typed references to the views of the frag_profile layout that carry the ids looked up
 * below, so callers skip repeated id searches. An instance comes either from inflate, which
 * inflates the layout and passes its root to bind, or from bind alone when the view tree already
 * exists. bind resolves each id under the root in a fixed order and wraps four included
 * sub-layouts in their own binding objects. It then hands every result to the private constructor.
 * Once built, the object does not change: every field is final, every reference was checked for
 * null before construction, and the root is a RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoplayer.DisableRecyclerView;
import com.at.botw.widgets.CircularImageView;
import com.at.botw.widgets.WrapListView;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the layout through
 * getRoot without depending on the individual fields.
 */
public final class FragProfileBinding implements ViewBinding {
  /**
   * The top view of the bound tree. It is kept private and exposed only through getRoot, whose
   * return type narrows the interface's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapListView badgeListView;

  @NonNull
  public final TextView btEditProfileFollow;

  @NonNull
  public final TextView btShareReferralCode;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final TextView btnSendMsg;

  @NonNull
  public final FrameLayout containerUploadBeat;

  @NonNull
  public final ImageView ivAllMyVideos;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivPriveteIcone;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView ivTopFanPoints;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivUploadBeat;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llFollowingTabLayout;

  @NonNull
  public final RelativeLayout llNameContainer;

  @NonNull
  public final LinearLayout llTabLayout2;

  @NonNull
  public final LinearLayout llTopFanPoints;

  @NonNull
  public final LinearLayout llTopFanStatistic;

  @NonNull
  public final DisableRecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBageContainer;

  @NonNull
  public final RelativeLayout rlProfileContainer;

  @NonNull
  public final RelativeLayout rrProfilePictureContainer;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final FrameLayout tabAllMyVideos;

  /**
   * Unlike most fields this is not a view itself: bind wraps the view found under this id in its
   * own binding object, so the inner views of that included layout are reached through this
   * object's fields.
   */
  @NonNull
  public final TabIndicatorFollowersCountBinding tabFollowers;

  @NonNull
  public final TabIndicatorFollowingCountBinding tabFollowing;

  @NonNull
  public final TabIndicatorVideoCountBinding tabRaps;

  @NonNull
  public final FrameLayout tabTopFanPoints;

  @NonNull
  public final FrameLayout tabUploadBeat;

  /**
   * Another nested binding, built the same way as the three tab bindings above, for the view found
   * under the tbHeader id.
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvBadgeBronze;

  @NonNull
  public final TextView tvBadgeGold;

  @NonNull
  public final TextView tvBadgePurpl;

  @NonNull
  public final TextView tvBadgeSilver;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRappingDays;

  @NonNull
  public final TextView tvTopFanTimer;

  @NonNull
  public final TextView tvTopFunPoints;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final LinearLayout vgAllVideos;

  /**
   * Private, so every instance comes from bind, which has already rejected any null before calling
   * this. Arguments are stored as given, in the same order as the field declarations.
   */
  private FragProfileBinding(@NonNull RelativeLayout rootView, @NonNull WrapListView badgeListView,
      @NonNull TextView btEditProfileFollow, @NonNull TextView btShareReferralCode,
      @NonNull TextView btnReward, @NonNull TextView btnSendMsg,
      @NonNull FrameLayout containerUploadBeat, @NonNull ImageView ivAllMyVideos,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivPriveteIcone, @NonNull CircularImageView ivProfilePicture,
      @NonNull ImageView ivTopFanPoints, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivUploadBeat, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout llFollowingTabLayout, @NonNull RelativeLayout llNameContainer,
      @NonNull LinearLayout llTabLayout2, @NonNull LinearLayout llTopFanPoints,
      @NonNull LinearLayout llTopFanStatistic, @NonNull DisableRecyclerView mRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlBageContainer,
      @NonNull RelativeLayout rlProfileContainer,
      @NonNull RelativeLayout rrProfilePictureContainer, @NonNull View separator1,
      @NonNull View separator2, @NonNull FrameLayout tabAllMyVideos,
      @NonNull TabIndicatorFollowersCountBinding tabFollowers,
      @NonNull TabIndicatorFollowingCountBinding tabFollowing,
      @NonNull TabIndicatorVideoCountBinding tabRaps, @NonNull FrameLayout tabTopFanPoints,
      @NonNull FrameLayout tabUploadBeat, @NonNull ToolbarHomeBinding tbHeader,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvBadgeBronze,
      @NonNull TextView tvBadgeGold, @NonNull TextView tvBadgePurpl,
      @NonNull TextView tvBadgeSilver, @NonNull TextView tvEmptyView, @NonNull TextView tvName,
      @NonNull TextView tvRappingDays, @NonNull TextView tvTopFanTimer,
      @NonNull TextView tvTopFunPoints, @NonNull TextView txtBio, @NonNull TextView txtLocation,
      @NonNull LinearLayout vgAllVideos) {
    this.rootView = rootView;
    this.badgeListView = badgeListView;
    this.btEditProfileFollow = btEditProfileFollow;
    this.btShareReferralCode = btShareReferralCode;
    this.btnReward = btnReward;
    this.btnSendMsg = btnSendMsg;
    this.containerUploadBeat = containerUploadBeat;
    this.ivAllMyVideos = ivAllMyVideos;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivPriveteIcone = ivPriveteIcone;
    this.ivProfilePicture = ivProfilePicture;
    this.ivTopFanPoints = ivTopFanPoints;
    this.ivTwitter = ivTwitter;
    this.ivUploadBeat = ivUploadBeat;
    this.llBadge = llBadge;
    this.llFollowingTabLayout = llFollowingTabLayout;
    this.llNameContainer = llNameContainer;
    this.llTabLayout2 = llTabLayout2;
    this.llTopFanPoints = llTopFanPoints;
    this.llTopFanStatistic = llTopFanStatistic;
    this.mRecyclerView = mRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.rlBageContainer = rlBageContainer;
    this.rlProfileContainer = rlProfileContainer;
    this.rrProfilePictureContainer = rrProfilePictureContainer;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tabAllMyVideos = tabAllMyVideos;
    this.tabFollowers = tabFollowers;
    this.tabFollowing = tabFollowing;
    this.tabRaps = tabRaps;
    this.tabTopFanPoints = tabTopFanPoints;
    this.tabUploadBeat = tabUploadBeat;
    this.tbHeader = tbHeader;
    this.tvAboutTitle = tvAboutTitle;
    this.tvBadgeBronze = tvBadgeBronze;
    this.tvBadgeGold = tvBadgeGold;
    this.tvBadgePurpl = tvBadgePurpl;
    this.tvBadgeSilver = tvBadgeSilver;
    this.tvEmptyView = tvEmptyView;
    this.tvName = tvName;
    this.tvRappingDays = tvRappingDays;
    this.tvTopFanTimer = tvTopFanTimer;
    this.tvTopFunPoints = tvTopFunPoints;
    this.txtBio = txtBio;
    this.txtLocation = txtLocation;
    this.vgAllVideos = vgAllVideos;
  }

  /**
   * Returns exactly the view passed to bind; after inflate this is the freshly inflated layout
   * root, which the caller adds to the screen unless inflate already attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes from the XML are not turned into
   * layout params, and nothing is attached; use the three-argument form when the eventual parent
   * is known.
   */
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; the parent, when given, shapes the root's layout params, and
   * attachToParent only decides whether the root is added to it.
   */
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. Giving the parent still lets the
    // inflater build layout params matching the parent's type, while the add is done separately
    // below. That keeps root, and not the parent, as the view handed to bind, which needs the
    // layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.frag_profile, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since the addView call is made on
    // it directly and throws NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped view makes bind throw here, after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing these ids, whether it came
   * from inflate or from elsewhere. ViewBindings.findChildViewById searches the root's children
   * and their descendants, not the root itself, and returns null when nothing matches or the root
   * is not a ViewGroup.
   */
  @NonNull
  public static FragProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: each failed lookup breaks out to the error path that
    // follows the block, and only the path where every lookup succeeds reaches the return inside
    // it.
    missingId: {
      // Lookups run in field order. Only the first miss is reported and later ids are never
      // checked, so a layout lacking several ids reveals them one run at a time, in this order.
      id = R.id.badgeListView;
      WrapListView badgeListView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from the tree; the break leaves id holding this id,
      // which the error path below turns into a readable name.
      if (badgeListView == null) {
        break missingId;
      }

      id = R.id.btEditProfileFollow;
      TextView btEditProfileFollow = ViewBindings.findChildViewById(rootView, id);
      if (btEditProfileFollow == null) {
        break missingId;
      }

      id = R.id.btShareReferralCode;
      TextView btShareReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (btShareReferralCode == null) {
        break missingId;
      }

      id = R.id.btnReward;
      TextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      TextView btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.containerUploadBeat;
      FrameLayout containerUploadBeat = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadBeat == null) {
        break missingId;
      }

      id = R.id.iv_all_my_videos;
      ImageView ivAllMyVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivAllMyVideos == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_privete_icone;
      ImageView ivPriveteIcone = ViewBindings.findChildViewById(rootView, id);
      if (ivPriveteIcone == null) {
        break missingId;
      }

      // The declared type has to match the view class used in the layout. findChildViewById
      // returns its result through an unchecked generic cast, so a mismatch shows up as
      // ClassCastException at this assignment instead of as a missing-view error.
      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivTopFanPoints;
      ImageView ivTopFanPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFanPoints == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_upload_beat;
      ImageView ivUploadBeat = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBeat == null) {
        break missingId;
      }

      id = R.id.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.llFollowingTabLayout;
      LinearLayout llFollowingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingTabLayout == null) {
        break missingId;
      }

      id = R.id.llNameContainer;
      RelativeLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.llTabLayout2;
      LinearLayout llTabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout2 == null) {
        break missingId;
      }

      id = R.id.llTopFanPoints;
      LinearLayout llTopFanPoints = ViewBindings.findChildViewById(rootView, id);
      if (llTopFanPoints == null) {
        break missingId;
      }

      id = R.id.llTopFanStatistic;
      LinearLayout llTopFanStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llTopFanStatistic == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      DisableRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlBageContainer;
      RelativeLayout rlBageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBageContainer == null) {
        break missingId;
      }

      id = R.id.rlProfileContainer;
      RelativeLayout rlProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileContainer == null) {
        break missingId;
      }

      id = R.id.rrProfilePictureContainer;
      RelativeLayout rrProfilePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rrProfilePictureContainer == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tabAllMyVideos;
      FrameLayout tabAllMyVideos = ViewBindings.findChildViewById(rootView, id);
      if (tabAllMyVideos == null) {
        break missingId;
      }

      id = R.id.tabFollowers;
      // Looked up as a plain View because the nested binding class, not this one, knows the inner
      // ids of the included layout.
      View tabFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tabFollowers == null) {
        break missingId;
      }
      // Binding the included layout at once means any exception thrown by that nested bind leaves
      // this method before the remaining lookups run.
      TabIndicatorFollowersCountBinding binding_tabFollowers = TabIndicatorFollowersCountBinding.bind(tabFollowers);

      id = R.id.tabFollowing;
      View tabFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tabFollowing == null) {
        break missingId;
      }
      TabIndicatorFollowingCountBinding binding_tabFollowing = TabIndicatorFollowingCountBinding.bind(tabFollowing);

      id = R.id.tabRaps;
      View tabRaps = ViewBindings.findChildViewById(rootView, id);
      if (tabRaps == null) {
        break missingId;
      }
      TabIndicatorVideoCountBinding binding_tabRaps = TabIndicatorVideoCountBinding.bind(tabRaps);

      id = R.id.tabTopFanPoints;
      FrameLayout tabTopFanPoints = ViewBindings.findChildViewById(rootView, id);
      if (tabTopFanPoints == null) {
        break missingId;
      }

      id = R.id.tabUploadBeat;
      FrameLayout tabUploadBeat = ViewBindings.findChildViewById(rootView, id);
      if (tabUploadBeat == null) {
        break missingId;
      }

      // Same pattern as the tabs: find the included root as a plain View, then let its own binding
      // resolve the views inside it.
      id = R.id.tbHeader;
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvBadgeBronze;
      TextView tvBadgeBronze = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeBronze == null) {
        break missingId;
      }

      id = R.id.tvBadgeGold;
      TextView tvBadgeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeGold == null) {
        break missingId;
      }

      id = R.id.tvBadgePurpl;
      TextView tvBadgePurpl = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePurpl == null) {
        break missingId;
      }

      id = R.id.tvBadgeSilver;
      TextView tvBadgeSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSilver == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRappingDays;
      TextView tvRappingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRappingDays == null) {
        break missingId;
      }

      id = R.id.tvTopFanTimer;
      TextView tvTopFanTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFanTimer == null) {
        break missingId;
      }

      id = R.id.tvTopFunPoints;
      TextView tvTopFunPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFunPoints == null) {
        break missingId;
      }

      id = R.id.txtBio;
      TextView txtBio = ViewBindings.findChildViewById(rootView, id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // Last lookup; passing this check means all ids resolved.
      id = R.id.vgAllVideos;
      LinearLayout vgAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (vgAllVideos == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView to
      // RelativeLayout is the last check left; a root of another ViewGroup type throws
      // ClassCastException here, after all ids were found. A root that is not a ViewGroup never
      // gets this far, because the first lookup already returns null.
      return new FragProfileBinding((RelativeLayout) rootView, badgeListView, btEditProfileFollow,
          btShareReferralCode, btnReward, btnSendMsg, containerUploadBeat, ivAllMyVideos, ivFacebook,
          ivInstagram, ivPriveteIcone, ivProfilePicture, ivTopFanPoints, ivTwitter, ivUploadBeat,
          llBadge, llFollowingTabLayout, llNameContainer, llTabLayout2, llTopFanPoints,
          llTopFanStatistic, mRecyclerView, nestedScrollView, rlBageContainer, rlProfileContainer,
          rrProfilePictureContainer, separator1, separator2, tabAllMyVideos, binding_tabFollowers,
          binding_tabFollowing, binding_tabRaps, tabTopFanPoints, tabUploadBeat, binding_tbHeader,
          tvAboutTitle, tvBadgeBronze, tvBadgeGold, tvBadgePurpl, tvBadgeSilver, tvEmptyView,
          tvName, tvRappingDays, tvTopFanTimer, tvTopFunPoints, txtBio, txtLocation, vgAllVideos);
    }
    // Only failed lookups land here, with id still set to the one being searched. getResourceName
    // gives the full package:type/entry form; if btnReward were absent from the layout, the
    // message would end in id/btnReward, naming the element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // are not forced to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
