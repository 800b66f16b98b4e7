/*
 * Hosts a stack of child fragments in frag_container and keeps the activity's shared toolbar in
 * step with whichever child is on top. Creating the view starts the stack with a FragmentHomefeed
 * and passes it either a TARGET_URL or a set of NOTIFICATION_* extras from this fragment's own
 * arguments. Through FragCommunicator, children call replaceFragment and popBackstackEntry to
 * navigate. The toolbar is set up by setUpToolBar, keyed by the top child's tag. It runs directly
 * after each replaceFragment and again from a back-stack listener whenever the child back stack
 * changes. Both paths look up views in the host activity, so they need this fragment to be
 * attached.
 */
package com.at.botw.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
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

public class FragmentHomefeedContainer extends Fragment implements FragCommunicator {
    private static final String TAG = "FragmentHomefeedContainer";

    private int page = 1;
    private int totalPages;
    private Context mContext;
    private FrameLayout childFrameContainer;

    /**
     * fm, ft and fragment are instance fields; replaceFragment and the back-stack listener declare
     * locals or parameters of the same names that shadow them, so only onCreateView writes the
     * fragment field.
     */
    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    private Fragment fragment = null;
    private FragmentManager.OnBackStackChangedListener backStackListener = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateContextMenu, which reads a string through this context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.frag_homefeed_container, container, false);
        childFrameContainer = (FrameLayout) fragView.findViewById(R.id.frag_container);
        fragment = new FragmentHomefeed();
        // TARGET_URL wins when both keys are present, and the notification extras are then
        // ignored. With neither key, the feed is created with no arguments.
        if (getArguments() != null && getArguments().containsKey("TARGET_URL")) {
            String target = getArguments().getString("TARGET_URL");
            Bundle dataBundle = new Bundle();
            dataBundle.putString("TARGET_URL", target);
            fragment.setArguments(dataBundle);
        } else if (getArguments() != null && getArguments().containsKey("NOTIFICATION_TYPE")) {
            // Each missing NOTIFICATION_* key reads as null and is copied forward as null, so the
            // feed receives all six keys whenever NOTIFICATION_TYPE was present.
            String notiType = getArguments().getString("NOTIFICATION_TYPE");
            String notiUserId = getArguments().getString("NOTIFICATION_USER_ID");
            String notiVideoId = getArguments().getString("NOTIFICATION_VIDEO_ID");
            String notiMsg = getArguments().getString("NOTIFICATION_MESSAGE");
            String notiItemId = getArguments().getString("NOTIFICATION_ITEM_ID");
            String notiId = getArguments().getString("NOTIFICATION_NOTI_ID");

            Bundle dataBundle = new Bundle();
            dataBundle.putString("NOTIFICATION_TYPE", notiType);
            dataBundle.putString("NOTIFICATION_USER_ID", notiUserId);
            dataBundle.putString("NOTIFICATION_VIDEO_ID", notiVideoId);
            dataBundle.putString("NOTIFICATION_MESSAGE", notiMsg);
            dataBundle.putString("NOTIFICATION_ITEM_ID", notiItemId);
            dataBundle.putString("NOTIFICATION_NOTI_ID", notiId);
            fragment.setArguments(dataBundle);
        }
        // The first feed is a replace that also goes on the child back stack. Its tag
        // FRAG_HOMEFEED is one that setUpToolBar recognises. A child already restored into the
        // container is kept, and only the toolbar is set up for it.
        Fragment restoredChild = getChildFragmentManager().findFragmentById(R.id.frag_container);
        if (restoredChild == null) {
            replaceFragment(fragment, "FRAG_HOMEFEED", true, false);
        } else {
            setUpToolBar(restoredChild.getTag());
        }

        // The listener is kept in a field so that onDestroyView can remove it. Otherwise each
        // recreated view would register one more listener on the same child manager.
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The child that is on top after the change, for example the feed again after a
                // pop. While the container is empty the toolbar is left as it was.
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frag_container);
                if (fragment != null) {
                    HomeActivity.Companion.isMenuExpanded();
                    Log.d(TAG, fragment.getTag());
                    setUpToolBar(fragment.getTag());
                }
            }
        });
        return fragView;
    }

    @Override
    public void onDestroyView() {
        // Removal comes before super.onDestroyView(), while the child manager is still reachable.
        // The field is then cleared so that a repeated call does nothing.
        if (backStackListener != null) {
            getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Every branch compares fragTag with equals, so a null tag (a child added without one) throws
     * at the first comparison. That exception, like a missing view or a detached activity, is
     * caught below, leaving the toolbar as earlier steps had set it.
     */
    private void setUpToolBar(String fragTag) {
        RelativeLayout rl_chat_overlay;
        try {
            ViewGroup vg = getActivity().findViewById(R.id.rootLayout);
            rl_chat_overlay = vg.findViewById(R.id.rl_chat_overlay);
            // The chat overlay is hidden on every call, and only the FRAG_USER_CHAT branch shows
            // it again.
            rl_chat_overlay.setVisibility(View.GONE);

            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            // Defaults from here down apply to every tag and are all that a tag matching no branch
            // gets. Any view that no step touches keeps its state from the previous call.
            toolbar.setVisibility(View.VISIBLE);
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            TextView txtUserName = (TextView) toolbar.findViewById(R.id.txtUserName);
            ImageView IVBack = (ImageView) toolbar.findViewById(R.id.back);
            ImageView IV_share_photo_followers = (ImageView) toolbar.findViewById(R.id.IV_share_photo_followers);
            ImageView IVFilter = (ImageView) toolbar.findViewById(R.id.IVFilter);
            ImageView imageSearch = (ImageView) toolbar.findViewById(R.id.imageSearch);
            ImageView imageViewUser = (ImageView) toolbar.findViewById(R.id.imageViewUser);
            ImageView IVListFilter = (ImageView) toolbar.findViewById(R.id.IVListFilter);
            ImageView IVAddVideo = (ImageView) toolbar.findViewById(R.id.IVAddVideo);
            ImageView IVNotification = (ImageView) toolbar.findViewById(R.id.IVNotification);
            ImageView IVOptionsMenu = (ImageView) toolbar.findViewById(R.id.IVOptionsMenu);
            TextView txtRed = (TextView) toolbar.findViewById(R.id.txtRed);
            LinearLayout RLMenu = (LinearLayout) toolbar.findViewById(R.id.RLMenu);
            TextView txtSearch = (TextView) toolbar.findViewById(R.id.txtSearch);
            RelativeLayout containt_filter = (RelativeLayout) toolbar.findViewById(R.id.containt_filter);
            ImageView IV_chat = (ImageView) toolbar.findViewById(R.id.IV_chat);
            ImageView IV_chat_search = (ImageView) toolbar.findViewById(R.id.IV_chat_search);
            ImageView IV_chat_add = (ImageView) toolbar.findViewById(R.id.IV_chat_add);

            IV_chat.setVisibility(View.VISIBLE);
            IV_chat_search.setVisibility(View.GONE);
            IV_chat_add.setVisibility(View.GONE);

            RLMenu.setVisibility(View.INVISIBLE);

            // The options icon is reset to visible on each call, so hiding it in the follower and
            // likers branch lasts only until the next toolbar change.
            IVOptionsMenu.setVisibility(View.VISIBLE);

            // This check stands apart from the else-if chain below. A FRAG_USER_CHAT tag then
            // matches none of those branches, so it ends with the whole toolbar GONE and the chat
            // overlay shown.
            if (fragTag.equals("FRAG_USER_CHAT")) {
                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);
                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);
                IVOptionsMenu.setVisibility(View.INVISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                IVAddVideo.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);
                RLMenu.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                IVAddVideo.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);
                RLMenu.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                rl_chat_overlay.setVisibility(View.VISIBLE);
            }

            System.out.println("SOP Show Menu from SetupToolbar HFC");

            // From here on exactly one branch runs for each known tag. The feed is the only branch
            // that sets IVFilter GONE instead of INVISIBLE, and it shows imageSearch without a
            // back arrow.
            if (fragTag.equals("FRAG_HOMEFEED")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.GONE);
                imageSearch.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_BEATS") || fragTag.equals("FRAG_BEATS_VIDEO") ||
                    fragTag.equals("FRAG_CHANGE_PASSWORD")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_SEARCHFEED")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.VISIBLE);

                IV_chat.setVisibility(View.INVISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_PROFILE")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.VISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_EDIT_PROFILE") || fragTag.equals("FRAG_INFO_PROFILE")) {
                toolbar.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_NOTIFICATION")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.VISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_COMMENTS")) {
                System.out.println("SOP Menu Hide");
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") || fragTag.equals("FRAG_VIDEO_LIKERS")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.VISIBLE);
                IVOptionsMenu.setVisibility(View.GONE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_WINNER_GALLERY")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.VISIBLE);
                imageViewUser.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.GONE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.VISIBLE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_HIGHLIGHT_WEEKS")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.VISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.GONE);
                IV_chat_search.setVisibility(View.VISIBLE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.GONE);
            } else if (fragTag.equals("FRAG_USER_LIST")) {

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                txtTitle.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                IVAddVideo.setVisibility(View.VISIBLE);
                IVNotification.setVisibility(View.GONE);
                imageSearch.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);
                RLMenu.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                txtRed.setVisibility(View.GONE);

            } else if (fragTag.equals("FRAG_FOLLOWERS_FOR_SHARE")) {
                toolbar.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IV_share_photo_followers.setVisibility(View.INVISIBLE);
                txtUserName.setVisibility(View.INVISIBLE);
                IVFilter.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.INVISIBLE);
                imageViewUser.setVisibility(View.INVISIBLE);
                IVListFilter.setVisibility(View.INVISIBLE);
                containt_filter.setVisibility(View.INVISIBLE);

                IV_chat.setVisibility(View.VISIBLE);
                IV_chat_search.setVisibility(View.GONE);
                IV_chat_add.setVisibility(View.GONE);

                IVAddVideo.setVisibility(View.GONE);
                IVNotification.setVisibility(View.GONE);
                txtRed.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // mContext is assigned in onCreate, so this assumes the fragment has already been created.
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));
        getActivity().getMenuInflater().inflate(R.menu.select_feed_filter_menu, menu);
    }

    /**
     * childFrameContainer is assigned in onCreateView, so calling this before the view exists
     * throws a NullPointerException.
     */
    public int getChildFragmentContainerId() {
        return childFrameContainer.getId();
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean defaultFragment) {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // With addToBackStack true, the transaction gets an unnamed entry, so back undoes it.
            // With false, every child entry is popped first, so the new child becomes the root.
            // For example, from a stack of depth 3, the stack drops to 0 before the new child goes
            // in.
            if (addToBackStack) {
                ft.addToBackStack(null);
            } else {
                // The pop is queued before the commit below, so when both are run, the stack is
                // emptied first and the new child is placed after it.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // add stacks the new child over the current one in the same container, while replace
            // removes the current child first.
            if (defaultFragment) {
                ft.add(R.id.frag_container, fragment, tag);
            } else {
                ft.replace(R.id.frag_container, fragment, tag);
            }
            // This commit still goes through after state has been saved, instead of throwing, but
            // the change is then not part of the saved state.
            ft.commitAllowingStateLoss();
            // Running the queue now attaches the child and gives it its tag before setUpToolBar
            // reads fragment.getTag(). The first feed call then reports a back stack count of 1.
            getChildFragmentManager().executePendingTransactions();
            System.out.println("SOP BackStack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());

            // This direct call is needed when the commit is not added to the back stack and no pop
            // happened: the back stack does not change then, so the listener never fires. When the
            // listener does fire, the toolbar is simply set twice for the same tag.
            setUpToolBar(fragment.getTag());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void goBackToHome() {

    }

    @Override
    public void popBackstackEntry() {
        // The pop is queued rather than run at once. The back-stack listener then sets the toolbar
        // for the child that is now on top. With an empty stack nothing is popped.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public Fragment lastFragment() {
        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frag_container);
            return fragment;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
