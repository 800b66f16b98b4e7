/*
 * Hosts a stack of child fragments inside childFrameContainer and keeps the activity's shared
 * toolbar in step with whichever child is on top. It implements FragCommunicator, so children such
 * as FragmentInfoProfile, which look first to their parent fragment, can push, pop and query
 * screens through replaceFragment, popBackstackEntry and lastFragment. The first view creation
 * puts a FragmentNotification tagged "FRAG_NOTIFICATION" into the container. After that, a
 * back-stack listener re-runs setUpToolBar(String) with the top child's tag whenever the child
 * stack changes. The tag strings passed to replaceFragment are therefore the contract that picks
 * the toolbar layout, and a child added with an unknown tag gets only the default toolbar
 * settings.
 */
package com.at.botw.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.at.botw.R;
import com.at.botw.interfaces.FragCommunicator;
import com.at.botw.newapp.home.HomeActivity;

public class FragmentNotificationContainer extends Fragment implements FragCommunicator {

    private Context mContext;
    private static final String TAG = FragmentNotificationContainer.class.getSimpleName();

    private FrameLayout childFrameContainer;

    private int page = 1, totalPages;

    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    /**
     * Holds the FragmentNotification created on the first view creation.
     */
    private Fragment fragment = null;

//-----------------------------------------------------------------------------------

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();

        // Registered once in onCreate, so it lives as long as this fragment instance and fires for
        // every child stack change, pushes and pops alike. If the container is empty afterwards,
        // the toolbar is left as it was.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {

                FragmentManager manager = getChildFragmentManager();
                Fragment fragment = manager.findFragmentById(R.id.childFrameContainer);

                if (fragment != null) {
                    HomeActivity.Companion.isMenuExpanded();
                    Log.d(TAG, fragment.getTag());
                    setUpToolBar(fragment.getTag());
                }
            }
        });
    }

//------------------------------------------------------------------------------------------------------------

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_winner_container, container, false);

        childFrameContainer = view.findViewById(R.id.childFrameContainer);
        // A child already in the container, for example one restored by the child manager or still
        // present when the view is recreated from the back stack, is kept as is. Only the toolbar
        // is re-applied for its tag, so no second FragmentNotification is stacked.
        if (getChildFragmentManager().findFragmentById(R.id.childFrameContainer) == null) {
            fragment = new FragmentNotification();
            // With isAddToBackstack true and isAdd false, this replaces into the container and
            // records one back-stack entry. Popping that entry would therefore leave the container
            // empty.
            replaceFragment(fragment, "FRAG_NOTIFICATION", true, false);
        } else {
            setUpToolBar(getChildFragmentManager().findFragmentById(R.id.childFrameContainer).getTag());
        }

        return view;
    }

//-----------------------------------------------------------------------------------

    private void setUpToolBar(String fragmentName) {

        try {

            // The search-feed bar under rootLayout, found by a literal id, is hidden and the main
            // toolbar shown before any branch runs. This way every tag starts from the same base.
            RelativeLayout searchFeedToolBar = ((ViewGroup) getActivity().findViewById(R.id.rootLayout)).findViewById(2131362667);

            searchFeedToolBar.setVisibility(View.GONE);

            Toolbar mainToolBar = getActivity().findViewById(R.id.toolBar);
            mainToolBar.setVisibility(View.VISIBLE);

            TextView tvTitle = mainToolBar.findViewById(R.id.tvTitle);
            TextView tvSubtitle = mainToolBar.findViewById(R.id.tvSubtitle);

            ImageView ivBack = mainToolBar.findViewById(R.id.tvBack);
            ImageView ivMenu = mainToolBar.findViewById(R.id.ivMenu);
            ImageView ivSearch = mainToolBar.findViewById(R.id.ivSearch);

            ImageView ivNotification = mainToolBar.findViewById(R.id.ivNotification);
            ImageView ivHome = mainToolBar.findViewById(R.id.ivHome);
            ImageView ivFilter = mainToolBar.findViewById(R.id.ivFilter);


            TextView tvCount = mainToolBar.findViewById(R.id.tvCount);

            ImageView ivCamera = mainToolBar.findViewById(R.id.ivCamera);
            ImageView ivShare = mainToolBar.findViewById(R.id.ivShare);
            TextView tvHeader = mainToolBar.findViewById(R.id.tvHeader);

            ImageView ivSettings = mainToolBar.findViewById(R.id.ivSettings);
            RelativeLayout searchLayout = mainToolBar.findViewById(R.id.search_layout);


            LinearLayout actionLayout = mainToolBar.findViewById(R.id.action_layout);

            ImageView ivAction1 = mainToolBar.findViewById(R.id.ivAction1);
            ImageView ivAction2 = mainToolBar.findViewById(R.id.ivAction2);
            ImageView ivAction3 = mainToolBar.findViewById(R.id.ivAction3);


            // These defaults apply for every tag: ivAction1 shown, ivAction2 and ivAction3 gone,
            // actionLayout invisible, ivSettings shown. A tag matching no branch below gets only
            // these and the base above, and every other toolbar view keeps whatever state the
            // previous call left.
            ivAction1.setVisibility(View.VISIBLE);
            ivAction2.setVisibility(View.GONE);
            ivAction3.setVisibility(View.GONE);

            actionLayout.setVisibility(View.INVISIBLE);

            ivSettings.setVisibility(View.VISIBLE);


            // Tags are matched with equals in order, and each branch sets the full set of toolbar
            // views again. A null tag throws here, and the catch at the end swallows it after the
            // base and default steps have already run.
            if (fragmentName.equals("FRAG_HOMEFEED")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);

                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_SEARCHFEED")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);

                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_PROFILE")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.VISIBLE);

                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_EDIT_PROFILE") || fragmentName.equals("FRAG_INFO_PROFILE")) {

                // Both profile screens hide the whole toolbar, matching FragmentInfoProfile, which
                // hides it itself as well.
                mainToolBar.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_BEATS") || fragmentName.equals("FRAG_BEATS_VIDEO") || fragmentName.equals("FRAG_CHANGE_PASSWORD")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);

                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_NOTIFICATION")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);

                ivNotification.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);

                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_COMMENTS")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") || fragmentName.equals("FRAG_VIDEO_LIKERS")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);

                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                ivHome.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_HIGHLIGHT_CONTAINER")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivAction2.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_HIGHLIGHT_WEEKS")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivAction2.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_HIGHLIGHT_VIDEOS")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);
                ivAction2.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_WINNER_CONTAINER")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_WINNER_GALLERY")) {

                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivNotification.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                ivAction1.setVisibility(View.GONE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            } else if (fragmentName.equals("FRAG_USER_LIST")) {

                // The whole toolbar is hidden, yet its child views are still set below. Those
                // settings stay on the children until a later call to either setUpToolBar
                // overwrites them.
                mainToolBar.setVisibility(View.GONE);


                ivAction1.setVisibility(View.VISIBLE);
                ivAction2.setVisibility(View.GONE);
                ivAction3.setVisibility(View.GONE);

                tvTitle.setVisibility(View.INVISIBLE);
                tvSubtitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivHome.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
                ivCamera.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
                ivNotification.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.INVISIBLE);
                actionLayout.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            // Any missing view or bad tag lands here and is only printed, so the toolbar can be
            // left half updated.
            e.printStackTrace();
        }
    }

//-----------------------------------------------------------------------------------

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));

        // The menu is inflated with the activity's MenuInflater under a header title read from
        // resources through mContext.
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.select_feed_filter_menu, menu);
    }

//-----------------------------------------------------------------------------------

    private void setUpToolBar() {

        try {

            RelativeLayout searchFeedToolBar = ((ViewGroup) getActivity().findViewById(R.id.rootLayout)).findViewById(2131362667);

            searchFeedToolBar.setVisibility(View.GONE);

            Toolbar mainToolBar = getActivity().findViewById(R.id.toolBar);
            mainToolBar.setVisibility(View.VISIBLE);

            TextView tvTitle = mainToolBar.findViewById(R.id.tvTitle);
            TextView tvSubtitle = mainToolBar.findViewById(R.id.tvSubtitle);

            ImageView ivBack = mainToolBar.findViewById(R.id.tvBack);
            ImageView ivMenu = mainToolBar.findViewById(R.id.ivMenu);

            ImageView ivNotification = mainToolBar.findViewById(R.id.ivNotification);
            ImageView ivHome = mainToolBar.findViewById(R.id.ivHome);
            ImageView ivSearch = mainToolBar.findViewById(R.id.ivSearch);

            TextView tvCount = mainToolBar.findViewById(R.id.tvCount);
            ImageView ivFilter = mainToolBar.findViewById(R.id.ivFilter);
            RelativeLayout searchLayout = mainToolBar.findViewById(R.id.search_layout);

            ImageView ivAction1 = mainToolBar.findViewById(R.id.ivAction1);
            ImageView ivCamera = mainToolBar.findViewById(R.id.ivCamera);
            ImageView ivShare = mainToolBar.findViewById(R.id.ivShare);
            TextView tvHeader = mainToolBar.findViewById(R.id.tvHeader);

            ImageView ivSettings = mainToolBar.findViewById(R.id.ivSettings);

            LinearLayout actionLayout = mainToolBar.findViewById(R.id.action_layout);

            tvTitle.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
            ivMenu.setVisibility(View.INVISIBLE);

            tvSubtitle.setVisibility(View.INVISIBLE);
            ivHome.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.INVISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            ivFilter.setVisibility(View.INVISIBLE);
            searchLayout.setVisibility(View.INVISIBLE);

            ivAction1.setVisibility(View.VISIBLE);

            actionLayout.setVisibility(View.INVISIBLE);

            ivCamera.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            tvHeader.setVisibility(View.GONE);

            ivSettings.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

//-----------------------------------------------------------------------------------

    public int getChildFragmentContainerId() {
        // This needs onCreateView to have run, since childFrameContainer is null before that and
        // the call would throw.
        return childFrameContainer.getId();
    }

//-----------------------------------------------------------------------------------

    public void replaceFragment(Fragment frag, String tag, boolean isAddToBackstack, boolean isAdd) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (isAddToBackstack) {
            ft.addToBackStack(null);
        } else {
            // popBackStack only queues the pop. It is queued ahead of the transaction committed
            // below, and both run in order inside executePendingTransactions.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (isAdd) {
            ft.add(R.id.childFrameContainer, frag, tag);
        } else {
            ft.replace(R.id.childFrameContainer, frag, tag);
        }

        ft.commitAllowingStateLoss();

        try {
            // Running the queued work now makes the new child current before the tag check below,
            // and lets the back-stack listener react to this change straight away. A failure here
            // is only printed.
            getChildFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // frag.getTag() is the tag passed in, so a null tag throws here outside any catch. For
        // "FRAG_NOTIFICATION", the listener's branch settings, if it already ran for this commit,
        // are then overridden by the fixed layout for every view the no-argument version sets.
        if (frag.getTag().equals("FRAG_NOTIFICATION"))
            setUpToolBar();
    }

//------------------------------------------------------------------------------------------------------------

    public void popBackstackEntry() {
        // The pop is queued, not run at once. When it runs, the listener re-applies the toolbar
        // for the child left on top, or leaves the toolbar alone if the pop empties the container.
        getChildFragmentManager().popBackStack();
    }

//------------------------------------------------------------------------------------------------------------

    public void goBackToHome() {

    }

//------------------------------------------------------------------------------------------------------------

    @Override
    public Fragment lastFragment() {

        // Returns the child currently in the container, or null when it is empty or the lookup
        // throws.
        try {

            return getChildFragmentManager().findFragmentById(R.id.childFrameContainer);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

}
