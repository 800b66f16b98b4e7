/*
 * Hosts a stack of child screens in one frame and keeps the activity's shared toolbar in step with
 * whichever child is on top. On first creation the view step puts a profile screen into the frame
 * through replaceFragment with a back-stack entry. When the child manager already holds a child,
 * the view step only restyles the toolbar for that child. A back-stack listener, registered once
 * per instance, reruns the toolbar styling on every stack change, keyed on the tag the child was
 * added with. replaceFragment, popBackstackEntry and lastFragment let children push, pop and
 * inspect screens through FragCommunicator.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.at.botw.R;
import com.at.botw.interfaces.FragCommunicator;
import com.at.botw.newapp.home.HomeActivity;

public class FragmentProfileContainer extends Fragment implements FragCommunicator {

    private static final String TAG = "FragmentProfileContainer";
    private Context mContext;

    /**
     * Assigned in onCreateView, so getChildFragmentContainerId throws NullPointerException if it
     * is called before the view exists.
     */
    private FrameLayout childFrameContainer;

    private int page = 1;
    private int totalPages;

    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    private Fragment fragment = null;

    /**
     * onCreateView can run again on the same instance when the view is recreated; without this
     * guard a second listener would be added and every stack change would style the toolbar twice.
     */
    private boolean backStackListenerAdded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateContextMenu, which reads the menu title string through it.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.frag_profile_container, container, false);

        childFrameContainer = root.findViewById(R.id.childFrameContainer);

        // The child manager restores its children with the fragment, so a null here means a first
        // creation; adding again after a restore would stack a second profile screen over the
        // restored one.
        if (getChildFragmentManager().findFragmentById(R.id.childFrameContainer) == null) {
            Bundle b = new Bundle();
            // FLAG_BACK is set false for this root entry; FragmentProfile decides what it means.
            b.putBoolean("FLAG_BACK",false);
            fragment = new FragmentProfile();
            fragment.setArguments(b);
            // With isParentFragment true the replace gets a back-stack entry, so the count becomes
            // 1 with the profile on top, which is the case the FRAG_PROFILE branch of setUpToolBar
            // tests to hide the back arrow.
            replaceFragment(fragment, "FRAG_PROFILE", true, false);
        } else {
            // The tag is the one the restored child was added with; a child added with a null tag
            // makes tag.equals throw inside setUpToolBar, where it is caught and printed.
            setUpToolBar(getChildFragmentManager().findFragmentById(R.id.childFrameContainer).getTag());
        }

        if (!backStackListenerAdded) {
            backStackListenerAdded = true;
            // Fires after each change to the child back stack, including the push done by
            // replaceFragment, a pop from popBackstackEntry and the user's back press.
            getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    System.out.println("SOP : " + getChildFragmentManager().getBackStackEntryCount());
                    // Reads the child in the frame after the change; when the stack was popped
                    // empty the frame holds nothing and the toolbar is left as it was.
                    Fragment f = getChildFragmentManager().findFragmentById(R.id.childFrameContainer);
                    if (f != null) {
                        if(!(f instanceof FragmentProfile)){
                            FragmentProfile frg = (FragmentProfile) getChildFragmentManager().findFragmentByTag("FRAG_PROFILE");
                        }
                        HomeActivity.Companion.isMenuExpanded();
                        Log.d(TAG, f.getTag());
                        setUpToolBar(f.getTag());
                    }
                }
            });
        }

        return root;
    }

    /**
     * Looks up the toolbar views on each call, sets a few defaults, then picks one branch by exact
     * tag match and sets each control's visibility for that screen. A tag that matches no branch
     * gets only the defaults, and every control a branch does not touch keeps whatever the
     * previous call left. Any exception is caught and printed, which can leave the toolbar half
     * updated; this includes getActivity() returning null after detach or a missing view id.
     */
    private void setUpToolBar(String tag) {
        try {
            Toolbar mToolbar = getActivity().findViewById(R.id.mToolbar);
            // Shown up front so branches that do not set it, such as FRAG_USER_LIST, still get a
            // visible toolbar.
            mToolbar.setVisibility(View.VISIBLE);

            TextView TVTitle = mToolbar.findViewById(R.id.TVTitle);
            TextView TVSubTitle = mToolbar.findViewById(R.id.TVSubTitle);
            ImageView IVBack = mToolbar.findViewById(R.id.IVBack);
            ImageView IVTagAll = mToolbar.findViewById(R.id.IVTagAll);
            ImageView IVMessage = mToolbar.findViewById(R.id.IVMessage);
            ImageView IVButtons = mToolbar.findViewById(R.id.IVButtons);

            ImageView IVPlay = mToolbar.findViewById(R.id.IVPlay);
            TextView TVCounter = mToolbar.findViewById(R.id.TVCounter);
            ImageView IVHeader = mToolbar.findViewById(R.id.IVHeader);
            ImageView IVInviteBack = mToolbar.findViewById(R.id.IVInviteBack);
            ImageView IVExtra = mToolbar.findViewById(2131362507);

            TextView TVHeader = mToolbar.findViewById(R.id.TVHeader);
            RelativeLayout RLSearch = mToolbar.findViewById(R.id.RLSearch);

            LinearLayout ll_tab_layout = mToolbar.findViewById(R.id.ll_tab_layout);

            ImageView ivSearch = mToolbar.findViewById(R.id.ivSearch);
            ImageView ivNotification = mToolbar.findViewById(R.id.ivNotification);
            ImageView ivMessage = mToolbar.findViewById(R.id.ivMessage);

            // Defaults applied before branching: search icon shown, notification and message icons
            // removed from layout, tab strip hidden but still taking space.
            ivSearch.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.GONE);
            ivMessage.setVisibility(View.GONE);
            ll_tab_layout.setVisibility(View.INVISIBLE);

            //Home
            if (tag.equals("FRAG_HOMEFEED")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.VISIBLE);
                IVButtons.setVisibility(View.VISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Beats
            } else if (tag.equals("FRAG_BEATS") || tag.equals("FRAG_BEATS_VIDEO")
                    || tag.equals("FRAG_CHANGE_PASSWORD")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Search
            } else if (tag.equals("FRAG_SEARCHFEED")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.VISIBLE);

                ivSearch.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Profile
            } else if (tag.equals("FRAG_PROFILE")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.VISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                // A count of 1 means the profile is the root entry pushed by onCreateView, so
                // there is nothing to go back to. If the profile is pushed again from another
                // screen, the count is 2 or more and the arrow shows. For example, pushing a
                // profile from the comments screen makes the count 3.
                if(getChildFragmentManager().getBackStackEntryCount()==1){
                    IVBack.setVisibility(View.INVISIBLE);
                    IVHeader.setVisibility(View.INVISIBLE);
                }else {
                    IVBack.setVisibility(View.VISIBLE);
                    IVHeader.setVisibility(View.INVISIBLE);
                }

                //Edit Profile
            } else if (tag.equals("FRAG_EDIT_PROFILE")) {

                // The whole toolbar is removed for this screen; its other children are left
                // untouched. The toolbar comes back the next time a branch sets it visible.
                mToolbar.setVisibility(View.GONE);
                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Info Profile
            } else if (tag.equals("FRAG_INFO_PROFILE")) {

                // Same handling as FRAG_EDIT_PROFILE: no toolbar at all.
                mToolbar.setVisibility(View.GONE);
                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Notification
            } else if (tag.equals("FRAG_NOTIFICATION")) {

                // Uses IVInviteBack rather than IVBack as the visible back control.
                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.VISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //Comments
            } else if (tag.equals("FRAG_COMMENTS")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //followers-following-profile
            } else if (tag.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") || tag.equals("FRAG_VIDEO_LIKERS")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                // The counter text is shown only for these two list screens.
                TVCounter.setVisibility(View.VISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

                //changepassword
            } else if (tag.equals("FRAG_CHANGE_PASSWORD")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_WINNER_GALLERY")) {

                mToolbar.setVisibility(View.VISIBLE);

                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.VISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);

                ivSearch.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                // Here the message icon replaces the search icon.
                ivMessage.setVisibility(View.VISIBLE);

                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_HIGHLIGHT_WEEKS")) {
                mToolbar.setVisibility(View.VISIBLE);
                TVTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                IVButtons.setVisibility(View.VISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.VISIBLE);
                RLSearch.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.GONE);
                // This is the only branch that shows the notification icon, together with
                // IVButtons and IVInviteBack.
                ivNotification.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.GONE);
                IVExtra.setVisibility(View.GONE);
                IVPlay.setVisibility(View.GONE);
                TVHeader.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_USER_LIST")) {

                ivSearch.setVisibility(View.VISIBLE);
                ivNotification.setVisibility(View.GONE);
                ivMessage.setVisibility(View.GONE);

                TVTitle.setVisibility(View.INVISIBLE);
                TVSubTitle.setVisibility(View.INVISIBLE);
                IVBack.setVisibility(View.INVISIBLE);
                IVInviteBack.setVisibility(View.VISIBLE);
                IVTagAll.setVisibility(View.INVISIBLE);
                TVCounter.setVisibility(View.INVISIBLE);
                // The only branch that shows IVExtra; it also resets the tab strip, which the
                // defaults already did.
                IVExtra.setVisibility(View.VISIBLE);
                IVPlay.setVisibility(View.GONE);
                IVButtons.setVisibility(View.INVISIBLE);
                IVHeader.setVisibility(View.INVISIBLE);

                RLSearch.setVisibility(View.INVISIBLE);
                ll_tab_layout.setVisibility(View.INVISIBLE);
                IVMessage.setVisibility(View.INVISIBLE);
                TVHeader.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Titles the menu with the filter string and fills it from the feed filter menu resource,
        // using the activity's inflater.
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.select_feed_filter_menu, menu);
    }

    /**
     * Hides seven core toolbar controls and touches nothing else, so search, notification and the
     * other icons keep their previous state.
     */
    private void setUpToolBar() {
        try {
            Toolbar mToolbar = getActivity().findViewById(R.id.mToolbar);
            mToolbar.setVisibility(View.VISIBLE);
            TextView TVTitle = mToolbar.findViewById(R.id.TVTitle);
            TextView TVSubTitle = mToolbar.findViewById(R.id.TVSubTitle);
            ImageView IVBack = mToolbar.findViewById(R.id.IVBack);
            ImageView IVTagAll = mToolbar.findViewById(R.id.IVTagAll);
            ImageView IVMessage = mToolbar.findViewById(R.id.IVMessage);
            ImageView IVButtons = mToolbar.findViewById(R.id.IVButtons);
            TextView TVCounter = mToolbar.findViewById(R.id.TVCounter);

            TVTitle.setVisibility(View.INVISIBLE);
            IVBack.setVisibility(View.INVISIBLE);
            IVTagAll.setVisibility(View.INVISIBLE);
            TVSubTitle.setVisibility(View.INVISIBLE);
            IVMessage.setVisibility(View.INVISIBLE);
            IVButtons.setVisibility(View.INVISIBLE);
            TVCounter.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getChildFragmentContainerId() {
        return childFrameContainer.getId();
    }

    /**
     * isParentFragment chooses between pushing onto the back stack and resetting it. isRemove
     * chooses add, which keeps the old child in the frame beneath the new one, or replace, which
     * removes it. Example from the root profile with a count of 1: passing true and false with tag
     * FRAG_COMMENTS gives a count of 2, and the listener styles the comments toolbar with a back
     * arrow.
     */
    @Override
    public void replaceFragment(@NonNull Fragment fragment,
                                @Nullable String tag,
                                boolean isParentFragment, boolean isRemove) {

        FragmentTransaction transaction = null;

        transaction = getChildFragmentManager().beginTransaction();

        if (isParentFragment) {
            // A pushed entry lets back undo this transaction and return to the previous child.
            transaction.addToBackStack(null);
        } else {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The new child is then
            // committed without an entry, so it becomes a root that back cannot undo and the count
            // drops to 0.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (isRemove) {
            transaction.add(R.id.childFrameContainer, fragment, tag);
        } else {
            transaction.replace(R.id.childFrameContainer, fragment, tag);
        }

        // Allows the commit even after the state has been saved, at the cost of losing this change
        // if the state is later restored.
        transaction.commitAllowingStateLoss();
        try {
            // Runs the queued pop and commit now, so lastFragment and the back-stack listener see
            // the new child at once; if the manager is already executing, the exception is only
            // printed.
            getChildFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void popBackstackEntry() {
        // Asynchronous pop of the top entry. Popping the root profile entry reverses its replace
        // and leaves the frame empty, and the listener then sees no child.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public Fragment lastFragment() {
        // Returns the child currently in the frame, or null when it is empty or the lookup throws.
        Fragment fragment = null;
        try {
            fragment = getChildFragmentManager().findFragmentById(R.id.childFrameContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void goBackToHome() {
    }
}
