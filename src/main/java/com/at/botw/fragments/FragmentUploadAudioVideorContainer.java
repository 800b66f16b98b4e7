/*
 * Hosts a stack of child fragments inside one frame of its own layout and keeps the activity's
 * shared toolbar in step with whichever child is on top. On first view creation it places a
 * FragmentUploadAudioVideo in the frame through replaceFragment. It then registers a back-stack
 * listener that reads the fragment now in the frame and passes its tag to setUpToolBar(String),
 * which shows or hides each toolbar icon for that tag. The FragCommunicator methods replace, pop
 * and query the same child manager and frame id. The listener is added in onCreateView and removed
 * in onDestroyView, so each view lifetime holds one registration.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.at.botw.R;
import com.at.botw.interfaces.FragCommunicator;
import com.at.botw.newapp.home.HomeActivity;

public class FragmentUploadAudioVideorContainer extends Fragment implements FragCommunicator {

    private static final String TAG = FragmentUploadAudioVideorContainer.class.getSimpleName();
    /**
     * Set from getActivity() in onCreate and read only in onCreateContextMenu to load the menu
     * header string.
     */
    private Context mContext;
    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    /**
     * Assigned in onCreateView, so getChildFragmentContainerId works only after the view has been
     * created.
     */
    private FrameLayout childFrameContainer;
    private Fragment fragment = null;
    /**
     * Kept so onDestroyView can remove the exact instance that onCreateView registered.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_winner_container, container, false);
        childFrameContainer = view.findViewById(R.id.frameChildInvitesContainer);
        // The child manager can still hold a fragment in the frame when the view is re-created. In
        // that case no new upload fragment is added, and only the toolbar is restored for the
        // fragment already there.
        if (getChildFragmentManager().findFragmentById(R.id.frameChildInvitesContainer) == null) {
            fragment = new FragmentUploadAudioVideo();
            // addToBackStack=true, isAdd=false: the fragment replaces the frame contents and its
            // transaction is pushed as a back-stack entry. Popping that entry later leaves the
            // frame empty, and the listener below then finds null and leaves the toolbar
            // unchanged.
            replaceFragment(fragment, "FRAG_UPLOAD_AUDIO_VIDEO", true, false);
        } else {
            // Uses the existing child's tag to pick the toolbar layout, exactly as the back-stack
            // listener would.
            setUpToolBar(getChildFragmentManager().findFragmentById(R.id.frameChildInvitesContainer).getTag());
        }
        // Registered after the initial replaceFragment has already run its transaction through
        // executePendingTransactions, so that first push never reaches this listener. That is why
        // replaceFragment sets up the toolbar itself for the upload tag.
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // Update the toolbar for the fragment now on top.

                Fragment fragment =getChildFragmentManager().findFragmentById(R.id.frameChildInvitesContainer);

                // The frame is empty after the last back-stack entry is popped, and the toolbar is
                // then left as it was.
                if(fragment!=null) {
                    HomeActivity.Companion.isMenuExpanded();
                    Log.d(TAG,fragment.getTag());
                    setUpToolBar(fragment.getTag());

                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView adds a new listener, so without this removal a re-created view would
        // add a second one and toolbar updates would run twice.
        if (backStackListener != null) {
            getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Looks up every toolbar view from the activity on each call, nothing is cached. It first
     * makes the toolbar visible, shows ivOne and hides ivTwo and ivThree as defaults, then the tag
     * chain overrides them. A tag matching no branch keeps those defaults and leaves the other
     * icons as the previous call set them. Example: "FRAG_WINNER_GALLERY" ends with filter and
     * upload visible, ivOne gone and ivThree visible.
     */
    private void setUpToolBar(String currentVisibleFragment) {
        try {
            // When the fragment is detached, getActivity() returns null and this line throws. The
            // throw is caught below, so nothing in the toolbar changes.
            Toolbar mToolBar = (Toolbar) getActivity().findViewById(R.id.container_toolbar);
            mToolBar.setVisibility(View.VISIBLE);
            TextView  tvTitle = (TextView) mToolBar.findViewById(R.id.tvTitle);
            TextView tvTitleSub = (TextView) mToolBar.findViewById(R.id.tvTitleSub);
            ImageView ivBack = (ImageView) mToolBar.findViewById(R.id.ivBackPress);
            ImageView ivSearch = (ImageView) mToolBar.findViewById(R.id.ivSearch);
            ImageView ivMenu = (ImageView) mToolBar.findViewById(R.id.ivMenu);
            ImageView ivFilter = (ImageView) mToolBar.findViewById(R.id.ivFilter);
            ImageView ivUpload = (ImageView) mToolBar.findViewById(R.id.ivUpload);
            ImageView ivAction = (ImageView) mToolBar.findViewById(R.id.ivAction);
            TextView tvAction = (TextView) mToolBar.findViewById(R.id.tvAction);
            RelativeLayout icConainer = (RelativeLayout)mToolBar.findViewById(R.id.reToobarContainer);

            ImageView ivOne = (ImageView)mToolBar.findViewById(R.id.ivOne);
            ImageView ivTwo = (ImageView)mToolBar.findViewById(R.id.ivTwo);
            ImageView ivThree = (ImageView)mToolBar.findViewById(R.id.ivThree);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.GONE);
            ivThree.setVisibility(View.GONE);


            // A null tag makes this equals call throw after the defaults above are applied. The
            // catch then leaves only those defaults in place.
            if (currentVisibleFragment.equals("FRAG_HOMEFEED")) {

                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.VISIBLE);
                ivFilter.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_BEATS") || currentVisibleFragment
                    .equals("FRAG_BEATS_VIDEO") || currentVisibleFragment
                    .equals("FRAG_CHANGE_PASSWORD")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_SEARCHFEED")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                // Only the search-feed branch shows the reToobarContainer layout, and it hides all
                // three of ivOne, ivTwo and ivThree.
                icConainer.setVisibility(View.VISIBLE);
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_PROFILE")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_EDIT_PROFILE") || currentVisibleFragment
                    .equals("FRAG_INFO_PROFILE")) {
                // Hides the whole toolbar and leaves its child views as they were, so the next
                // visible tag must set them all again.
                mToolBar.setVisibility(View.GONE);

            } else if (currentVisibleFragment.equals("FRAG_NOTIFICATION")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_COMMENTS")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") ||
                    currentVisibleFragment.equals("FRAG_VIDEO_LIKERS")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.INVISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_HIGHLIGHT_CONTAINER")) {
                // Highlight tags switch the indicator to ivTwo, and winner tags switch it to
                // ivThree. Both show the upload icon and hide back and menu.
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.VISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_HIGHLIGHT_WEEKS")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.VISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_UPLOAD_AUDIO_VIDEO")) {
                // Unlike the no-argument setUpToolBar, this branch hides ivMenu. Returning to the
                // upload fragment through the back stack therefore shows no menu icon, while the
                // first display from replaceFragment does show one.
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.VISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
            } else if (currentVisibleFragment.equals("FRAG_WINNER_CONTAINER")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.INVISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.VISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.VISIBLE);
            } else if (currentVisibleFragment.equals("FRAG_WINNER_GALLERY")) {
                mToolBar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                ivMenu.setVisibility(View.INVISIBLE);
                ivFilter.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.INVISIBLE);
                tvTitleSub.setVisibility(View.INVISIBLE);
                ivUpload.setVisibility(View.VISIBLE);
                ivAction.setVisibility(View.INVISIBLE);
                icConainer.setVisibility(View.INVISIBLE);
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any lookup or cast failure is only printed, so the toolbar can be left partly
            // updated up to the failing step.
            e.printStackTrace();
        }
    }



    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Uses mContext from onCreate for the header and the activity's inflater for the filter
        // menu items.
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.select_feed_filter_menu, menu);
    }

    /**
     * Sets the layout used when the upload fragment is first shown: menu, filter, upload and ivOne
     * visible. Unlike the tagged version it never touches ivTwo or ivThree, so they keep whatever
     * state an earlier call left.
     */
    private void setUpToolBar() {
        try {
            Toolbar mToolBar = (Toolbar) getActivity().findViewById(R.id.container_toolbar);
            mToolBar.setVisibility(View.VISIBLE);
            TextView  tvTitle = (TextView) mToolBar.findViewById(R.id.tvTitle);
            TextView tvTitleSub = (TextView) mToolBar.findViewById(R.id.tvTitleSub);
            ImageView ivBack = (ImageView) mToolBar.findViewById(R.id.ivBackPress);
            ImageView ivSearch = (ImageView) mToolBar.findViewById(R.id.ivSearch);
            ImageView ivFilter = (ImageView) mToolBar.findViewById(R.id.ivFilter);
            ImageView ivUpload = (ImageView) mToolBar.findViewById(R.id.ivUpload);
            ImageView ivMenu = (ImageView) mToolBar.findViewById(R.id.ivMenu);
            TextView tvAction = (TextView) mToolBar.findViewById(R.id.tvAction);
            ImageView ivAction = (ImageView) mToolBar.findViewById(R.id.ivAction);
            RelativeLayout icConainer = (RelativeLayout)mToolBar.findViewById(R.id.reToobarContainer);
            ImageView ivOne = (ImageView)mToolBar.findViewById(R.id.ivOne);

            tvTitle.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
            ivSearch.setVisibility(View.INVISIBLE);
            tvTitleSub.setVisibility(View.INVISIBLE);
            ivMenu.setVisibility(View.VISIBLE);
            ivFilter.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.INVISIBLE);
            ivUpload.setVisibility(View.VISIBLE);
            ivUpload.setVisibility(View.VISIBLE);
            ivAction.setVisibility(View.INVISIBLE);
            icConainer.setVisibility(View.INVISIBLE);
            ivOne.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the id of the frame view that child fragments are placed in.
     */
    public int getChildFragmentContainerId(){
        return childFrameContainer.getId();
    }

    @Override
    public void goBackToHome() {

    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean isAdd) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            // A null name marks an unnamed entry, which popBackStack() removes one at a time.
            fragmentTransaction.addToBackStack(null);
        } else {
            getChildFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (isAdd){
            fragmentTransaction.add(R.id.frameChildInvitesContainer, fragment, tag);
        }else
            fragmentTransaction.replace(R.id.frameChildInvitesContainer, fragment, tag);
        fragmentTransaction.commit();
        // Runs the queued pop and commit now, so the fragment is attached and getTag() and
        // lastFragment() reflect the change as soon as this method returns.
        getChildFragmentManager().executePendingTransactions();

        // The tag must be non-null here, because a null tag makes equals throw, and this call has
        // no catch. Only the upload tag triggers a toolbar update from here. Other tags rely on
        // the back-stack listener.
        if(fragment.getTag().equals("FRAG_UPLOAD_AUDIO_VIDEO")) {
            setUpToolBar();
        }
    }

    @Override
    public void popBackstackEntry() {
        // The pop is queued and runs later. The back-stack listener then updates the toolbar for
        // the fragment that becomes visible.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public Fragment lastFragment() {
        try {
            // Returns the fragment currently in the frame, or null when the frame is empty or the
            // lookup throws.
            return getChildFragmentManager().findFragmentById(R.id.frameChildInvitesContainer);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
