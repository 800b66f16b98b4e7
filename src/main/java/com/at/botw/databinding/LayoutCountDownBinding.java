/*
 * Gives typed access to the ConstraintLayout root of the layout_count_down layout and thirty-seven
 * public view fields, including a RecyclerView, a ListView, two check boxes, a CoolViewPager and
 * several separators typed as plain View. The inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind looks up thirty-six children by ID, takes the root
 * itself for countDownConstLay, and then either constructs the binding or throws an exception
 * naming the first absent ID. The constructor only stores the references, so every field is final
 * and stays tied to one view tree for the lifetime of the binding.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.huanhailiuxin.coolviewpager.CoolViewPager;

/**
 * Instances come only from bind, because the constructor is private, so every binding has passed
 * the full set of lookups.
 */
public final class LayoutCountDownBinding implements ViewBinding {
  /**
   * The same object as countDownConstLay; it is kept private and exposed as a ConstraintLayout
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout allStarLeagueRl;

  @NonNull
  public final ConstraintLayout categoriesCL;

  /**
   * Never looked up as a child, because bind assigns it the root view. It and getRoot therefore
   * return the same ConstraintLayout, and any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout countDownConstLay;

  @NonNull
  public final TextView countDownTimeTxt;

  @NonNull
  public final ImageView crownImg;

  @NonNull
  public final CheckBox forYouCb;

  @NonNull
  public final TextView forYouLbl;

  @NonNull
  public final TextView hallOfFameTitleTxt;

  @NonNull
  public final ImageView ivTopFan;

  @NonNull
  public final ImageView ivfirstPlace;

  @NonNull
  public final ImageView ivsecondPlace;

  @NonNull
  public final ImageView leaderboardImg;

  @NonNull
  public final RelativeLayout leaderboardRL;

  @NonNull
  public final TextView leaderboardTxt;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  @NonNull
  public final TextView newestLbl;

  @NonNull
  public final CheckBox newestYouCb;

  @NonNull
  public final RelativeLayout proLeagueRl;

  /**
   * The separators are typed as View, so their lookups check only that the ID is present and never
   * the widget class; callers get only View methods on them without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View sepratorBottom;

  @NonNull
  public final ImageView showWeekImg;

  @NonNull
  public final LinearLayout tabLL;

  @NonNull
  public final RelativeLayout topFanRl;

  @NonNull
  public final TextView totalProTv;

  @NonNull
  public final TextView tvTopFan;

  @NonNull
  public final TextView tvTopFanTimer;

  @NonNull
  public final TextView tvfirstPlace;

  @NonNull
  public final TextView tvsecondPlace;

  /**
   * Typed with the com.huanhailiuxin.coolviewpager class. If the layout puts a different view
   * class under this ID, bind fails with ClassCastException at the lookup instead of with the
   * missing-view error.
   */
  @NonNull
  public final CoolViewPager vp;

  @NonNull
  public final ConstraintLayout weekEntries;

  @NonNull
  public final LinearLayout weekLL;

  @NonNull
  public final ListView weekLv;

  @NonNull
  public final RelativeLayout weekRL;

  /**
   * Parameters follow the field order exactly, and bind passes the root twice: once as rootView
   * and once as countDownConstLay.
   */
  private LayoutCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout allStarLeagueRl, @NonNull ConstraintLayout categoriesCL,
      @NonNull ConstraintLayout countDownConstLay, @NonNull TextView countDownTimeTxt,
      @NonNull ImageView crownImg, @NonNull CheckBox forYouCb, @NonNull TextView forYouLbl,
      @NonNull TextView hallOfFameTitleTxt, @NonNull ImageView ivTopFan,
      @NonNull ImageView ivfirstPlace, @NonNull ImageView ivsecondPlace,
      @NonNull ImageView leaderboardImg, @NonNull RelativeLayout leaderboardRL,
      @NonNull TextView leaderboardTxt, @NonNull RecyclerView leagueRecyclerView,
      @NonNull TextView newestLbl, @NonNull CheckBox newestYouCb,
      @NonNull RelativeLayout proLeagueRl, @NonNull View separator, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull View sepratorBottom, @NonNull ImageView showWeekImg, @NonNull LinearLayout tabLL,
      @NonNull RelativeLayout topFanRl, @NonNull TextView totalProTv, @NonNull TextView tvTopFan,
      @NonNull TextView tvTopFanTimer, @NonNull TextView tvfirstPlace,
      @NonNull TextView tvsecondPlace, @NonNull CoolViewPager vp,
      @NonNull ConstraintLayout weekEntries, @NonNull LinearLayout weekLL, @NonNull ListView weekLv,
      @NonNull RelativeLayout weekRL) {
    this.rootView = rootView;
    this.allStarLeagueRl = allStarLeagueRl;
    this.categoriesCL = categoriesCL;
    this.countDownConstLay = countDownConstLay;
    this.countDownTimeTxt = countDownTimeTxt;
    this.crownImg = crownImg;
    this.forYouCb = forYouCb;
    this.forYouLbl = forYouLbl;
    this.hallOfFameTitleTxt = hallOfFameTitleTxt;
    this.ivTopFan = ivTopFan;
    this.ivfirstPlace = ivfirstPlace;
    this.ivsecondPlace = ivsecondPlace;
    this.leaderboardImg = leaderboardImg;
    this.leaderboardRL = leaderboardRL;
    this.leaderboardTxt = leaderboardTxt;
    this.leagueRecyclerView = leagueRecyclerView;
    this.newestLbl = newestLbl;
    this.newestYouCb = newestYouCb;
    this.proLeagueRl = proLeagueRl;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.sepratorBottom = sepratorBottom;
    this.showWeekImg = showWeekImg;
    this.tabLL = tabLL;
    this.topFanRl = topFanRl;
    this.totalProTv = totalProTv;
    this.tvTopFan = tvTopFan;
    this.tvTopFanTimer = tvTopFanTimer;
    this.tvfirstPlace = tvfirstPlace;
    this.tvsecondPlace = tvsecondPlace;
    this.vp = vp;
    this.weekEntries = weekEntries;
    this.weekLL = weekLL;
    this.weekLv = weekLv;
    this.weekRL = weekRL;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type; it returns the same
   * object as countDownConstLay.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and the view is returned unattached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the inflater returns this
   * layout's root rather than the parent, and bind receives that root. parent still supplies the
   * LayoutParams type for the root. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in alphabetical order of field name, setting id before each lookup so
   * that a break leaves the failing ID behind for the error path. The first missing view ends the
   * search, so if both crownImg and weekRL were absent, only crownImg would be named. A typed
   * lookup whose view has the wrong class throws ClassCastException at that step.
   */
  @NonNull
  public static LayoutCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allStarLeagueRl;
      RelativeLayout allStarLeagueRl = ViewBindings.findChildViewById(rootView, id);
      if (allStarLeagueRl == null) {
        break missingId;
      }

      id = R.id.categoriesCL;
      ConstraintLayout categoriesCL = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCL == null) {
        break missingId;
      }

      // countDownConstLay is the root view itself, so it is taken by casting rather than by a
      // child lookup. id is not updated because this step cannot break out. The cast runs after
      // the first two lookups: if rootView is not a ConstraintLayout and allStarLeagueRl is also
      // missing, the missing-view error comes first; otherwise ClassCastException is thrown here,
      // before any later lookup.
      ConstraintLayout countDownConstLay = (ConstraintLayout) rootView;

      id = R.id.countDownTimeTxt;
      TextView countDownTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeTxt == null) {
        break missingId;
      }

      id = R.id.crownImg;
      ImageView crownImg = ViewBindings.findChildViewById(rootView, id);
      if (crownImg == null) {
        break missingId;
      }

      id = R.id.forYouCb;
      CheckBox forYouCb = ViewBindings.findChildViewById(rootView, id);
      if (forYouCb == null) {
        break missingId;
      }

      id = R.id.forYouLbl;
      TextView forYouLbl = ViewBindings.findChildViewById(rootView, id);
      if (forYouLbl == null) {
        break missingId;
      }

      id = R.id.hallOfFameTitleTxt;
      TextView hallOfFameTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (hallOfFameTitleTxt == null) {
        break missingId;
      }

      id = R.id.ivTopFan;
      ImageView ivTopFan = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFan == null) {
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

      id = R.id.leaderboardImg;
      ImageView leaderboardImg = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardImg == null) {
        break missingId;
      }

      id = R.id.leaderboardRL;
      RelativeLayout leaderboardRL = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRL == null) {
        break missingId;
      }

      id = R.id.leaderboardTxt;
      TextView leaderboardTxt = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTxt == null) {
        break missingId;
      }

      id = R.id.leagueRecyclerView;
      RecyclerView leagueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leagueRecyclerView == null) {
        break missingId;
      }

      id = R.id.newestLbl;
      TextView newestLbl = ViewBindings.findChildViewById(rootView, id);
      if (newestLbl == null) {
        break missingId;
      }

      id = R.id.newestYouCb;
      CheckBox newestYouCb = ViewBindings.findChildViewById(rootView, id);
      if (newestYouCb == null) {
        break missingId;
      }

      id = R.id.proLeagueRl;
      RelativeLayout proLeagueRl = ViewBindings.findChildViewById(rootView, id);
      if (proLeagueRl == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as View, so this lookup can fail only when the ID is absent, never on the class of
      // the view.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.sepratorBottom;
      View sepratorBottom = ViewBindings.findChildViewById(rootView, id);
      if (sepratorBottom == null) {
        break missingId;
      }

      id = R.id.showWeekImg;
      ImageView showWeekImg = ViewBindings.findChildViewById(rootView, id);
      if (showWeekImg == null) {
        break missingId;
      }

      id = R.id.tabLL;
      LinearLayout tabLL = ViewBindings.findChildViewById(rootView, id);
      if (tabLL == null) {
        break missingId;
      }

      id = R.id.topFanRl;
      RelativeLayout topFanRl = ViewBindings.findChildViewById(rootView, id);
      if (topFanRl == null) {
        break missingId;
      }

      id = R.id.totalProTv;
      TextView totalProTv = ViewBindings.findChildViewById(rootView, id);
      if (totalProTv == null) {
        break missingId;
      }

      id = R.id.tvTopFan;
      TextView tvTopFan = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFan == null) {
        break missingId;
      }

      id = R.id.tvTopFanTimer;
      TextView tvTopFanTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFanTimer == null) {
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

      // The unchecked result is assigned to a CoolViewPager local variable, so a view of another
      // class under this ID throws ClassCastException here.
      id = R.id.vp;
      CoolViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.weekEntries;
      ConstraintLayout weekEntries = ViewBindings.findChildViewById(rootView, id);
      if (weekEntries == null) {
        break missingId;
      }

      id = R.id.weekLL;
      LinearLayout weekLL = ViewBindings.findChildViewById(rootView, id);
      if (weekLL == null) {
        break missingId;
      }

      id = R.id.weekLv;
      ListView weekLv = ViewBindings.findChildViewById(rootView, id);
      if (weekLv == null) {
        break missingId;
      }

      id = R.id.weekRL;
      RelativeLayout weekRL = ViewBindings.findChildViewById(rootView, id);
      if (weekRL == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded; the cast of rootView repeats the one
      // already made for countDownConstLay, so it cannot fail at this point.
      return new LayoutCountDownBinding((ConstraintLayout) rootView, allStarLeagueRl, categoriesCL,
          countDownConstLay, countDownTimeTxt, crownImg, forYouCb, forYouLbl, hallOfFameTitleTxt,
          ivTopFan, ivfirstPlace, ivsecondPlace, leaderboardImg, leaderboardRL, leaderboardTxt,
          leagueRecyclerView, newestLbl, newestYouCb, proLeagueRl, separator, separator2, separator3,
          separator4, separator5, sepratorBottom, showWeekImg, tabLL, topFanRl, totalProTv, tvTopFan,
          tvTopFanTimer, tvfirstPlace, tvsecondPlace, vp, weekEntries, weekLL, weekLv, weekRL);
    }
    // Reached only through break, with id holding the first ID that was not found; getResourceName
    // turns it into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
