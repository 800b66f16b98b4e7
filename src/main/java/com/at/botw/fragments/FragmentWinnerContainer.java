/*
 * Hosts a child frame inside which other fragments are swapped through this fragment's own child
 * fragment manager, and puts a gallery fragment tagged "FRAG_WINNER_GALLERY" there when the frame
 * is empty. As the FragCommunicator, it lets children replace the shown content, pop the child
 * back stack or ask which child is current. Each back-stack change reaches a listener, registered
 * once per instance, that reads the tag of the child now in the frame and shows or hides the items
 * of the activity's shared top toolbar to match that tag. replaceFragment runs its transaction at
 * once, so lastFragment and the toolbar already reflect the change when it returns, while
 * popBackstackEntry only queues its pop.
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

/*******************************************
 * Container fragment hosting the gallery of winners
 ******************************************/
public class FragmentWinnerContainer extends Fragment implements FragCommunicator {

    /**
     * Set in onCreate from the host activity; onCreateContextMenu reads strings through it, so it
     * is null if that menu were built before onCreate had run.
     */
    private Context mContext;
    /**
     * Assigned in onCreateView; getChildFragmentContainerId dereferences it, so that method throws
     * a NullPointerException if called before the view has been created.
     */
    private FrameLayout childFrameContainer;
    private int totalPages;
    private int page = 1;
    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    /**
     * Holds the gallery created on the first view creation; the replaceFragment parameter and the
     * listener's local variable share this name and shadow it inside those scopes.
     */
    private Fragment fragment = null;
    /**
     * The child fragment manager, and any listener on it, belongs to the fragment instance and
     * outlives its view, but onCreateView runs again each time the view is recreated; without this
     * flag every recreation would add another listener and setUpToolBar(String) would run once per
     * listener on each change.
     */
    private boolean backStackListenerAdded = false;


    /**
     * Log tag for the child fragment tag written by the back-stack listener.
     */
    private static final String TAG = "FragmentWinnerContainer";

    /*****************************************
     * Override called 1st time fragment is created
     *
     * @param savedInstanceState - object - if called from a previous state this object is
     *                           returned
     *****************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call; the fragment is already attached here, so
        // getActivity() on the next line returns the host activity.
        super.onCreate(savedInstanceState);

        // get the context related to the parent activity containing this fragment
        mContext = getActivity();
    }

    /*****************************************
     * Override called 2nd time fragment is created
     *
     * @param inflater - object used to inflate views inside the fragment
     * @param container - object describing the parent view in the activity layout file
     * @param savedInstanceState - object - if called from a previous state this object is
     *                           returned
     *
     * @returns - a view used by activity
     *****************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // get the layout file used to inflate this fragment
        View rootView = inflater.inflate(R.layout.frag_winner_container, container, false);

        // get the frame layout that is used to hold other fragments
        childFrameContainer = (FrameLayout) rootView.findViewById(R.id.childFragment_container);

        // An empty frame means a first creation; when only the view is recreated the child manager
        // still holds its child, so this check keeps a second gallery from being stacked on top.
        // The gallery is pushed with isBackStackEnabled true and addNew false, so its transaction
        // becomes a back-stack entry, and popping that entry leaves the frame empty. This replace
        // has already executed when the listener below is registered, so the initial change does
        // not reach setUpToolBar(String), and the toolbar is not set for the gallery at this
        // point.
        if (lastFragment() == null) {
            // create the first child fragment
            fragment = new FragmentWinnerGallery();

            // replace the frame layout container with the first child fragment
            replaceFragment(fragment, "FRAG_WINNER_GALLERY", true, false);
        }

        // update the toolbar whenever the child back stack changes
        if (!backStackListenerAdded) {
            // Set before registering so that a later onCreateView on the same instance skips
            // registration.
            backStackListenerAdded = true;
            // Fires after each change of the child back stack: a push from replaceFragment with
            // the back stack enabled, a pop from popBackstackEntry, and the clearing pop
            // replaceFragment queues when the back stack is disabled. A plain replace with the
            // back stack disabled does not change the stack by itself, so unless a clearing pop
            // also changes it, the toolbar is not updated for that new child.
            getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    // Looks up whatever now occupies the child frame, which after a pop is the
                    // fragment revealed underneath; when the last entry has been popped and the
                    // frame is empty this is null and the toolbar is left as it was.
                    Fragment fragment = (Fragment) getChildFragmentManager().findFragmentById(R.id.childFragment_container);
                    if (fragment != null) {
                        HomeActivity.Companion.isMenuExpanded();
                        // The tag is the fragTag that replaceFragment gave this child, and it
                        // alone chooses the toolbar layout below.
                        String tag = fragment.getTag();
                        Log.d(TAG, tag);
                        // Runs on every back-stack change, so the toolbar follows both forward
                        // navigation and back navigation.
                        setUpToolBar(tag);
                    }
                }
            });
        }

        // The view was inflated with attachToRoot false because the fragment manager attaches it
        // to the container itself.
        return rootView;
    }

    /********************************************
     * Set up the feed nav bar
     *
     * @param tag - the fragment tag id
     *******************************************/
    private void setUpToolBar(String tag){
        // Every lookup and visibility change sits in one try block, so any exception, such as a
        // null activity after detaching or a missing toolbar item, is printed and stops the
        // remaining updates, leaving the toolbar partly changed.
        try {

            // The toolbar is found in the activity's view hierarchy, not this fragment's view, so
            // it is shared with the rest of the activity and keeps whatever state is set here
            // until some other code changes it.
            Toolbar feedTopNavToolbar = (Toolbar) getActivity().findViewById(R.id.topNavToolbar);
            feedTopNavToolbar.setVisibility(View.VISIBLE);

            // --- top nav items ---------- //
            TextView feedTopNavLabel = (TextView) feedTopNavToolbar.findViewById(R.id.labelTextView);
            // Each item is fetched by id from inside the toolbar and cast to the widget type the
            // code expects; a missing id gives null, and a null item raises an exception that the
            // catch below handles.
            TextView feedTopNavSubTitle = (TextView) feedTopNavToolbar.findViewById(R.id.subTitleTextView);
            TextView feedTopNavMessageButton = (TextView) feedTopNavToolbar.findViewById(R.id.messageButton);
            ImageView feedTopNavBackButton = (ImageView) feedTopNavToolbar.findViewById(R.id.backButton);
            ImageView feedTopNavSearchButton = (ImageView) feedTopNavToolbar.findViewById(R.id.searchButton);
            ImageView feedTopNavShareButton = (ImageView) feedTopNavToolbar.findViewById(R.id.shareButton);
            ImageView feedTopNavFilterButton = (ImageView) feedTopNavToolbar.findViewById(R.id.filterButton);
            ImageView feedTopNavProfileImage = (ImageView) feedTopNavToolbar.findViewById(R.id.profileImage);
            ImageView feedTopNavRefreshButton = (ImageView) feedTopNavToolbar.findViewById(R.id.refreshButton);
            ImageView feedTopNavNextButton = (ImageView) feedTopNavToolbar.findViewById(R.id.nextButton);
            ImageView feedTopNavPreviousButton = (ImageView) feedTopNavToolbar.findViewById(R.id.previousButton);
            LinearLayout feedTopNavTitleLayout = (LinearLayout) feedTopNavToolbar.findViewById(R.id.titleLayout);
            TextView feedTopNavTitleTextView = (TextView) feedTopNavToolbar.findViewById(R.id.titleTextView);
            RelativeLayout feedTopNavSearchLayout = (RelativeLayout) feedTopNavToolbar.findViewById(R.id.topNavSearchLayout);
            ImageView feedTopNavPlayButton = (ImageView) feedTopNavToolbar.findViewById(R.id.playButton);
            ImageView feedTopNavPauseButton = (ImageView) feedTopNavToolbar.findViewById(R.id.pauseButton);
            ImageView feedTopNavVolumeButton = (ImageView) feedTopNavToolbar.findViewById(R.id.volumeButton);

            // Baseline applied before the tag is examined: play and pause hidden, volume shown,
            // title layout invisible. A tag matching no branch keeps this baseline while every
            // other item stays as the previous screen left it; for example, an unknown tag leaves
            // the volume button visible.
            feedTopNavPlayButton.setVisibility(View.GONE);
            feedTopNavPauseButton.setVisibility(View.GONE);
            feedTopNavVolumeButton.setVisibility(View.VISIBLE);
            feedTopNavTitleLayout.setVisibility(View.INVISIBLE);

            // set up the layout based on the fragment being shown
            if (tag.equals("FRAG_HOMEFEED")) {
                // INVISIBLE keeps an item's space in the toolbar layout while GONE removes it, so
                // the mix of the two in each branch decides how the remaining items are
                // positioned. The home feed layout shows share, filter and play, and hides back,
                // search, profile image and volume.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.VISIBLE);
                feedTopNavFilterButton.setVisibility(View.VISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_BEATS") || tag.equals("FRAG_BEATS_VIDEO") || tag.equals("FRAG_CHANGE_PASSWORD")) {
                // Three tags share one layout: the back button and play shown, everything else
                // hidden.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_SEARCHFEED")) {
                // The search layout is visible only in this branch, with back shown and play
                // removed.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.VISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_PROFILE")) {
                // Back button and profile image both shown, with play visible.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_EDIT_PROFILE") || tag.equals("FRAG_INFO_PROFILE")) {
                // Only the whole toolbar is hidden here; the baseline changes above still apply to
                // its items, and the toolbar becomes visible again when a later call reaches the
                // earlier setVisibility on the toolbar.
                feedTopNavToolbar.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_NOTIFICATION")) {
                // Same as the profile layout except that the back button stays hidden.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_COMMENTS")) {
                // Back button and play shown, with the profile image hidden.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") || tag.equals("FRAG_VIDEO_LIKERS")) {
                // The title text view is made visible only in this branch, alongside the back
                // button and play.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.VISIBLE);
                feedTopNavProfileImage.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_HIGHLIGHT_CONTAINER")) {
                // Pause is shown instead of play, with the profile image visible and no back
                // button.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.VISIBLE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_HIGHLIGHT_VIDEOS")) {
                // Like the highlight container layout, with the back button and filter button also
                // shown.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.VISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.VISIBLE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_HIGHLIGHT_WEEKS")) {
                // Identical to the highlight container layout; when this tag arrives through
                // replaceFragment, the no-argument setUpToolBar also runs afterward and overrides
                // part of it.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.VISIBLE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_WINNER_CONTAINER")) {
                // Filter, profile image and volume shown; for play, pause and volume this repeats
                // the baseline.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.VISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.VISIBLE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_WINNER_GALLERY")) {
                // Same layout as the winner container tag; this is the tag onCreateView gives the
                // first gallery.
                feedTopNavToolbar.setVisibility(View.VISIBLE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavFilterButton.setVisibility(View.VISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavPlayButton.setVisibility(View.GONE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.VISIBLE);
                feedTopNavNextButton.setVisibility(View.GONE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_USER_LIST")) {
                // The toolbar's own visibility is not changed in this branch, so it stays visible
                // from the start of the method. The next button is shown only here, and the title
                // layout is set again to the same invisible state as the baseline.
                feedTopNavPlayButton.setVisibility(View.VISIBLE);
                feedTopNavPauseButton.setVisibility(View.GONE);
                feedTopNavVolumeButton.setVisibility(View.GONE);
                feedTopNavLabel.setVisibility(View.INVISIBLE);
                feedTopNavSubTitle.setVisibility(View.INVISIBLE);
                feedTopNavBackButton.setVisibility(View.INVISIBLE);
                feedTopNavProfileImage.setVisibility(View.VISIBLE);
                feedTopNavSearchButton.setVisibility(View.INVISIBLE);
                feedTopNavTitleTextView.setVisibility(View.INVISIBLE);
                feedTopNavNextButton.setVisibility(View.VISIBLE);
                feedTopNavPreviousButton.setVisibility(View.GONE);
                feedTopNavFilterButton.setVisibility(View.INVISIBLE);
                feedTopNavRefreshButton.setVisibility(View.INVISIBLE);
                feedTopNavSearchLayout.setVisibility(View.INVISIBLE);
                feedTopNavTitleLayout.setVisibility(View.INVISIBLE);
                feedTopNavShareButton.setVisibility(View.INVISIBLE);
                feedTopNavMessageButton.setVisibility(View.GONE);
            }
        } catch (Exception e){
            // Errors are only printed; the caller gets no signal that the toolbar was not fully
            // updated.
            e.printStackTrace();
        }
    }

    /******************************************
     * Override called when user holds down any
     * view that has recognized as having a context
     * menu
     *
     * @param menu - object - the menu associated with
     *             the view
     * @param v - object - the view that was long clicked
     * @param menuInfo - object - extra information about
     *                 the item for which the context menu
     *                 should be shown
     *****************************************/
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The header is set on the menu passed in, so it appears whenever the framework builds a
        // context menu for a view registered with this fragment.
        super.onCreateContextMenu(menu, v, menuInfo);

        // set the menu header
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));

        // inflate the context menu layout
        MenuInflater inflater = getActivity().getMenuInflater();
        // Items from the filter menu resource are added to the same menu object after the header.
        inflater.inflate(R.menu.select_feed_filter_menu, menu);
    }

    /********************************************
     * Set up the feed nav bar
     *
     *******************************************/
    private void setUpToolBar() {
        // Fixed layout applied only by replaceFragment when the new child is tagged
        // "FRAG_HIGHLIGHT_WEEKS". It shows share, filter and profile image, hides play and the
        // message button, and does not touch pause or volume, so those keep earlier settings.
        // Worked case: the tag branch for that screen hides share and filter and shows pause; when
        // this call runs after it, share and filter end up visible and pause stays visible.
        // Exceptions are handled as in setUpToolBar(String).
        try {
            Toolbar feedContainerToolbar = (Toolbar) getActivity().findViewById(R.id.topNavToolbar);
            feedContainerToolbar.setVisibility(View.VISIBLE);

            // --- top nav items ---------- //
            TextView feedContainerLabel = (TextView) feedContainerToolbar.findViewById(R.id.labelTextView);
            TextView feedContainerSubTitle = (TextView) feedContainerToolbar.findViewById(R.id.subTitleTextView);
            TextView feedContainerMessageButton = (TextView) feedContainerToolbar.findViewById(R.id.messageButton);
            ImageView feedContainerBackButton = (ImageView) feedContainerToolbar.findViewById(R.id.backButton);
            ImageView feedContainerSearchButton = (ImageView) feedContainerToolbar.findViewById(R.id.searchButton);
            ImageView feedContainerShareButton = (ImageView) feedContainerToolbar.findViewById(R.id.shareButton);
            ImageView feedContainerFilterButton = (ImageView) feedContainerToolbar.findViewById(R.id.filterButton);
            ImageView feedContainerProfileImage = (ImageView) feedContainerToolbar.findViewById(R.id.profileImage);
            ImageView feedContainerRefreshButton = (ImageView) feedContainerToolbar.findViewById(R.id.refreshButton);
            ImageView feedContainerNextButton = (ImageView) feedContainerToolbar.findViewById(R.id.nextButton);
            ImageView feedContainerPreviousButton = (ImageView) feedContainerToolbar.findViewById(R.id.previousButton);
            LinearLayout feedContainerTitleLayout = (LinearLayout) feedContainerToolbar.findViewById(R.id.titleLayout);
            TextView feedContainerTitle = (TextView) feedContainerToolbar.findViewById(R.id.titleTextView);
            RelativeLayout feedContainerSearchLayout = (RelativeLayout) feedContainerToolbar.findViewById(R.id.topNavSearchLayout);
            ImageView feedContainerPlayButton = (ImageView) feedContainerToolbar.findViewById(R.id.playButton);

            feedContainerTitle.setVisibility(View.INVISIBLE);
            feedContainerBackButton.setVisibility(View.INVISIBLE);
            feedContainerSearchButton.setVisibility(View.INVISIBLE);
            feedContainerSubTitle.setVisibility(View.INVISIBLE);
            feedContainerShareButton.setVisibility(View.VISIBLE);
            feedContainerFilterButton.setVisibility(View.VISIBLE);
            feedContainerLabel.setVisibility(View.INVISIBLE);
            feedContainerProfileImage.setVisibility(View.VISIBLE);
            feedContainerRefreshButton.setVisibility(View.INVISIBLE);
            feedContainerNextButton.setVisibility(View.GONE);
            feedContainerPreviousButton.setVisibility(View.GONE);
            feedContainerTitleLayout.setVisibility(View.INVISIBLE);
            feedContainerSearchLayout.setVisibility(View.INVISIBLE);
            feedContainerPlayButton.setVisibility(View.GONE);
            feedContainerMessageButton.setVisibility(View.GONE);


        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /*************************************************
     * Get the fragment id of the child frameContainer
     *
     * @return id - a frameContainer id
     ************************************************/
    public int getChildFragmentContainerId() {
        // The frame was found by R.id.childFragment_container, so this returns the same id that
        // replaceFragment and lastFragment use for the child container.
        return childFrameContainer.getId();
    }

    /*****************************************************
     * Replace the current child fragment container content
     * with the passed in fragment. User can set the tag
     * of the new fragment and whether it will be part of
     * the back stack maintained by the fragment manager
     *
     * @param fragment - object - the fragment containing
     *                 the content the user wants to view
     *                 inside the child frame container
     * @param fragTag - string - a tag describing the passed
     *                in fragment
     * @param isBackStackEnabled - boolean flag indicating
     *                           if the fragment will be
     *                           placed on the back stack
     *                           for later retrieval
     * @param addNew - boolean flag indicating if the fragment
     *               is added on top of the current content
     *               instead of replacing it
     *****************************************************/
    @Override
    public void replaceFragment(Fragment fragment, String fragTag, boolean isBackStackEnabled, boolean addNew) {

        // get the child fragment manager and start a transaction
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // if a back stack is enabled
        if (isBackStackEnabled == true) {

            // add the next parent fragment to the back stack
            ft.addToBackStack(null);

            // if the new fragment will NOT be added to the back stack
        } else {

            // clear the back stack
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // if this is a completely new fragment
        if (addNew == true) {

            // add the new fragment to the frameContainer view
            ft.add(R.id.childFragment_container, fragment, fragTag);

            // if we are just replacing the previous content of the framecontainer view
        } else {

            // replace the fragment currently shown in the child container with the new fragment
            ft.replace(R.id.childFragment_container, fragment, fragTag);
        }

        // complete the transaction
        ft.commitAllowingStateLoss();

        // ensure all the pending transactions are immediately executed
        getChildFragmentManager().executePendingTransactions();

        // By this point commitAllowingStateLoss has queued the transaction and
        // executePendingTransactions has run it, along with any queued clearing pop, so the new
        // child is in place and its tag is the fragTag given to add or replace.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the cost of the change being lost if that state is later restored. When the
        // back stack is enabled, the push is recorded with a null name; otherwise popBackStack
        // with POP_BACK_STACK_INCLUSIVE is queued before the commit and, with a null name, removes
        // every entry, so the new child becomes the bottom of the navigation. With addNew true the
        // child is layered over the current one, which stays in the frame; with false the current
        // one is removed.
        if(fragment.getTag().equals("FRAG_HIGHLIGHT_WEEKS")){
            // Runs after the transaction and after any listener call it caused, so the fixed
            // layout's settings win for the items it touches.
            setUpToolBar();
        }

    }

    /** pop the top of the fragment back stack **/
    @Override
    public void popBackstackEntry() {
        // Unlike replaceFragment's immediate transaction, this pop is only queued and runs later
        // on the main thread, so lastFragment called right after still returns the old child. With
        // an empty stack nothing is popped; otherwise, once the pop runs, the listener updates the
        // toolbar for the revealed child, and popping the gallery's own first entry empties the
        // frame.
        getChildFragmentManager().popBackStack();
    }


    @Override
    public void goBackToHome() {

    }

    /*************************************************
     * Get the fragment currently shown in the child
     * frameContainer of this fragment
     * 
     * @return fragment - object holding fragment
     * data we need
     ************************************************/
    @Override
    public Fragment lastFragment() {
        // Starts as null so that both an empty frame and a failed lookup give null; onCreateView
        // relies on null to decide whether to create the gallery.
        Fragment fragment = null;
        try {
            // getChildFragmentManager throws IllegalStateException when the fragment is not
            // attached to a host; the catch turns that into a null result as well.
            fragment = getChildFragmentManager().findFragmentById(R.id.childFragment_container);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is whatever fragment the child manager currently reports for the frame,
        // possibly one added on top of another by replaceFragment with addNew true.
        return fragment;
    }
}
