/*
 * Hosts a stack of child fragments in one frame container and sets the host activity's shared
 * toolbar to match whichever child is on top. On first view creation it puts a messages fragment
 * into the frame under the tag "FRAG_USER_LIST". When the view is recreated with a child already
 * restored, it re-applies the toolbar for that child's tag instead. A back-stack listener on the
 * child manager re-runs the tag-based toolbar setup on every stack change and is removed in
 * onDestroyView. replaceFragment is the path for pushing or swapping children; it executes the
 * transaction at once so the current child can be read straight after. Toolbar views are looked up
 * by id in the activity on each call, never cached.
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
import com.google.android.gms.ads.AdView;

/**
 * Implements FragCommunicator, so any holder of that interface can push, pop and query the
 * children of this container without knowing the concrete class.
 */
public class FragmentUserListContainer extends Fragment implements FragCommunicator {
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateContextMenu. It holds whatever getActivity() returned at
        // creation time.
        mContext = getActivity();
    }

    /**
     * Assigned in onCreateView, so getChildFragmentContainerId throws NullPointerException if it
     * is called before the view exists.
     */
    private FrameLayout childFrameContainer;
    /**
     * Log tag used by the back-stack listener when it logs the tag of the new top child.
     */
    private static final String TAG = "FragmentUserListContainer";
    private int page = 1;
    private int totalPages;

    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    /**
     * Holds only the FragmentMessages instance created in onCreateView; the back-stack listener
     * declares its own local variable of the same name and never reads this field.
     */
    private Fragment fragment = null;
    /**
     * Kept so that onDestroyView can remove the exact instance it added; each onCreateView builds
     * a new one.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View Rootview = inflater.inflate(R.layout.frag_userlist_container, container, false);

        System.out.println("onCreateView CHat");
        childFrameContainer = Rootview.findViewById(R.id.frame_container);

        /*Insert Fragments to CHilds*/
        if (getChildFragmentManager().findFragmentById(R.id.frame_container) == null) {
            // Reached only when the frame is empty, as on first creation. After recreation the
            // child manager restores its own children, and creating another one here would stack a
            // second messages fragment on top.
            fragment = new FragmentMessages();
            // addToBackStack true, add false. The listener is registered further down, so this
            // first transaction does not fire it; the toolbar for this child comes from the
            // no-argument setUpToolBar, which replaceFragment calls for the "FRAG_USER_LIST" tag.
            // Because this entry is on the back stack, popping it empties the frame.
            replaceFragment(fragment, "FRAG_USER_LIST", true, false);
        } else {
            // Uses the restored child's tag to pick the toolbar state. A child added without a tag
            // gives null here, so tag.equals throws inside setUpToolBar; its catch block prints
            // the exception and the toolbar is left unchanged.
            setUpToolBar(getChildFragmentManager().findFragmentById(R.id.frame_container).getTag());
        }

        // Update the toolbar for whichever child fragment is now on top
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Local variable that shadows the field. It reads the current top of the frame,
                // which may be null once the last entry has been popped. The null check below
                // skips the toolbar update in that case.
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frame_container);
                if (fragment != null) {
                    HomeActivity.Companion.isMenuExpanded();
                    Log.d(TAG, fragment.getTag());
                    // Switches the toolbar to the state for the new top child's tag. For example,
                    // popping back from "FRAG_PROFILE" to "FRAG_USER_LIST" hides the toolbar and
                    // shows containerLayout again.
                    setUpToolBar(fragment.getTag());
                }
            }
        };
        // Registered on the child manager, so only changes to this container's own stack fire it,
        // not the activity's back stack.
        this.getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        return Rootview;
    }

    @Override
    public void onDestroyView() {
        // Without this removal, a later onCreateView would add a second listener, and both would
        // run on every stack change. The null check makes a repeated call harmless.
        if (backStackListener != null) {
            getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Resets a few toolbar children and then applies one branch chosen by tag. "FRAG_USER_CHAT" is
     * tested by its own if, apart from the else-if chain; no branch in the chain matches that
     * string, so only its block runs. A tag that matches no branch leaves every view except the
     * reset ones as it was. All work sits in one try block: a null tag, a missing view id, or a
     * detached fragment (getActivity() null) throws, and every change made before the throw stays
     * in place.
     */
    private void setUpToolBar(String tag) {
        try {
            // containerLayout and adView live in the activity's root layout, not in the toolbar.
            // Most branches set containerLayout opposite to the toolbar, and only the
            // "FRAG_USER_LIST" branch touches adView.
            ViewGroup rootLayout = getActivity().findViewById(R.id.rootLayout);
            AdView adView = rootLayout.findViewById(R.id.adView);
            RelativeLayout containerLayout = rootLayout.findViewById(R.id.containerLayout);
            Toolbar toolbar = getActivity().findViewById(R.id.app_bar);

            TextView mtitile = toolbar.findViewById(R.id.action_bar_title);
            TextView m_share = toolbar.findViewById(R.id.share);
            TextView m_subtitle = toolbar.findViewById(R.id.action_bar_subtitle);
            ImageView m_back = toolbar.findViewById(R.id.action_bar_back);
            ImageView m_menu = toolbar.findViewById(R.id.action_bar_menu);
            ImageView m_winner = toolbar.findViewById(R.id.action_bar_winner);
            ImageView m_community = toolbar.findViewById(R.id.action_bar_community);
            ImageView m_myprofile = toolbar.findViewById(R.id.toolbar_myprofile);
            ImageView m_feedfilter = toolbar.findViewById(R.id.action_bar_filter);
            ImageView action_sendchat = toolbar.findViewById(R.id.action_sendchat);
            ImageView m_reset = toolbar.findViewById(R.id.action_bar_reset);
            LinearLayout btn_sendhighlights = toolbar.findViewById(R.id.btn_sendhighlights);
            TextView winnerGlary = toolbar.findViewById(R.id.winnerGalery);
            RelativeLayout editDoneBtn = toolbar.findViewById(R.id.editDoneBtn);
            ImageView likedVideo = toolbar.findViewById(R.id.likedVideo);
            ImageView favVideo = toolbar.findViewById(R.id.favouriteVideo);
            ImageView tagsVideo = toolbar.findViewById(R.id.tagsVideo);


            // Defaults applied before any branch: likedVideo shown, favVideo and tagsVideo gone.
            // Branches may override them.
            likedVideo.setVisibility(View.VISIBLE);
            favVideo.setVisibility(View.GONE);
            tagsVideo.setVisibility(View.GONE);

            // Hidden for every tag here; no branch below shows btn_sendhighlights again.
            btn_sendhighlights.setVisibility(View.INVISIBLE);
            if (tag.equals("FRAG_USER_CHAT")) {
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                // btnDone is looked up only in this branch and the follower/likers branch; every
                // other tag leaves it as it was.
                ImageView btnDone = toolbar.findViewById(R.id.btnDone);
                btnDone.setVisibility(View.INVISIBLE);
                mtitile.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                action_sendchat.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                btn_sendhighlights.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                mtitile.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                // When a view is set twice in this block, the later call wins. Here myprofile is
                // set VISIBLE earlier and INVISIBLE on this line, so it ends invisible.
                m_myprofile.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                action_sendchat.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                btn_sendhighlights.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_reset.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);
                // The whole toolbar is hidden and containerLayout shown. The child visibilities
                // set above still persist on the views, and a later tag that shows the toolbar
                // starts from them.
                toolbar.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);

            }
            if (tag.equals("FRAG_HOMEFEED")) {
                // Home feed: no back arrow; the winner and community icons are the only ones shown
                // besides likedVideo.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.VISIBLE);
                m_community.setVisibility(View.VISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_BEATS") || tag.equals("FRAG_BEATS_VIDEO") || tag.equals("FRAG_CHANGE_PASSWORD")) {
                // The three tags share one state: back arrow and likedVideo shown, everything else
                // hidden. "FRAG_COMMENTS" below sets the same views to the same values.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);


            } else if (tag.equals("FRAG_SEARCHFEED")) {
                // Search feed is the only branch that shows editDoneBtn, and it hides likedVideo
                // while the back arrow shows.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.VISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_PROFILE")) {
                // Profile shows both the back arrow and the myprofile icon.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_EDIT_PROFILE") || tag.equals("FRAG_INFO_PROFILE")) {
                // Hides both the toolbar and containerLayout and sets no child view, so the child
                // visibilities from the previous tag carry over.
                toolbar.setVisibility(View.GONE);
                containerLayout.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_NOTIFICATION")) {
                // Same as "FRAG_PROFILE" except that the back arrow is invisible.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_COMMENTS")) {
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_FOLLOWER_FOLLOWING_PROFILE") || tag.equals("FRAG_VIDEO_LIKERS")) {
                /*Fr Follower Following Post*/
                toolbar.setVisibility(View.VISIBLE);
                // The only branch that makes winnerGlary visible. btnDone is set GONE here, unlike
                // INVISIBLE in the chat branch, so it takes up no layout space.
                containerLayout.setVisibility(View.GONE);
                ImageView btnDone = toolbar.findViewById(R.id.btnDone);
                btnDone.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.VISIBLE);
                m_myprofile.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.VISIBLE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);
            } else if (tag.equals("FRAG_HIGHLIGHT_CONTAINER")) {
                // "FRAG_HIGHLIGHT_CONTAINER" and "FRAG_HIGHLIGHT_WEEKS" give identical states:
                // favVideo takes likedVideo's place, with no back arrow.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.VISIBLE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_HIGHLIGHT_WEEKS")) {
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.VISIBLE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_HIGHLIGHT_VIDEOS")) {
                // Like the other highlight tags, but it also shows the back arrow and the
                // community icon.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.VISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.VISIBLE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_WINNER_CONTAINER")) {
                // "FRAG_WINNER_CONTAINER" and "FRAG_WINNER_GALLERY" give identical states:
                // tagsVideo is the only one of the three video icons shown, alongside community
                // and myprofile.
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.VISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.VISIBLE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_WINNER_GALLERY")) {
                toolbar.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_community.setVisibility(View.VISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.VISIBLE);
                m_subtitle.setVisibility(View.GONE);

            } else if (tag.equals("FRAG_USER_LIST")) {
                // Hides the toolbar and shows containerLayout. It also sets adView GONE, and no
                // code in this class sets it visible again, so it stays gone after a switch to any
                // other tag.
                toolbar.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                likedVideo.setVisibility(View.GONE);
                favVideo.setVisibility(View.GONE);
                tagsVideo.setVisibility(View.GONE);
                mtitile.setVisibility(View.INVISIBLE);
                m_share.setVisibility(View.INVISIBLE);
                m_back.setVisibility(View.INVISIBLE);
                m_myprofile.setVisibility(View.VISIBLE);
                m_menu.setVisibility(View.INVISIBLE);
                winnerGlary.setVisibility(View.INVISIBLE);
                adView.setVisibility(View.GONE);
                action_sendchat.setVisibility(View.GONE);
                m_reset.setVisibility(View.GONE);
                m_community.setVisibility(View.INVISIBLE);
                m_feedfilter.setVisibility(View.INVISIBLE);
                editDoneBtn.setVisibility(View.INVISIBLE);
                btn_sendhighlights.setVisibility(View.INVISIBLE);
                m_winner.setVisibility(View.INVISIBLE);
                m_subtitle.setVisibility(View.GONE);
            }
        } catch (Exception exp) {
            // Prints the exception and returns; the toolbar keeps whatever partial state was
            // applied before the throw.
            exp.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // mContext is the activity captured in onCreate. The header text comes from the
        // filterMenu_Title string, and the items come from the select_feed_filter_menu resource.
        menu.setHeaderTitle(mContext.getString(R.string.filterMenu_Title));
        getActivity().getMenuInflater().inflate(R.menu.select_feed_filter_menu, menu);
    }

    // Toolbar state used when the user list is shown
    private void setUpToolBar() {
        // Unlike the tagged version, this makes the toolbar VISIBLE and does not touch
        // containerLayout, adView, favVideo or tagsVideo. After replaceFragment adds a
        // "FRAG_USER_LIST" child, the toolbar is therefore shown. The tagged "FRAG_USER_LIST"
        // branch, which a later back-stack change runs, hides it.
        try {
            Toolbar toolbar = getActivity().findViewById(R.id.app_bar);
            toolbar.setVisibility(View.VISIBLE);
            TextView mtitile = toolbar.findViewById(R.id.action_bar_title);
            TextView m_share = toolbar.findViewById(R.id.share);
            TextView m_subtitle = toolbar.findViewById(R.id.action_bar_subtitle);
            ImageView m_back = toolbar.findViewById(R.id.action_bar_back);
            ImageView m_menu = toolbar.findViewById(R.id.action_bar_menu);
            ImageView m_community = toolbar.findViewById(R.id.action_bar_community);
            ImageView m_myprofile = toolbar.findViewById(R.id.toolbar_myprofile);
            ImageView m_likedVideoTemp = toolbar.findViewById(R.id.likedVideo);
            ImageView m_winner = toolbar.findViewById(R.id.action_bar_winner);
            TextView winnerGlary = toolbar.findViewById(R.id.winnerGalery);
            ImageView action_sendchat = toolbar.findViewById(R.id.action_sendchat);
            ImageView m_reset = toolbar.findViewById(R.id.action_bar_reset);
            LinearLayout btn_sendhighlights = toolbar.findViewById(R.id.btn_sendhighlights);
            ImageView m_feedfilter = toolbar.findViewById(R.id.action_bar_filter);
            RelativeLayout editDoneBtn = toolbar.findViewById(R.id.editDoneBtn);

            mtitile.setVisibility(View.INVISIBLE);
            m_back.setVisibility(View.INVISIBLE);
            m_menu.setVisibility(View.INVISIBLE);
            m_share.setVisibility(View.INVISIBLE);
            m_winner.setVisibility(View.INVISIBLE);
            m_community.setVisibility(View.INVISIBLE);
            winnerGlary.setVisibility(View.INVISIBLE);
            m_myprofile.setVisibility(View.VISIBLE);
            m_feedfilter.setVisibility(View.INVISIBLE);
            editDoneBtn.setVisibility(View.INVISIBLE);
            m_likedVideoTemp.setVisibility(View.VISIBLE);
            action_sendchat.setVisibility(View.GONE);
            m_reset.setVisibility(View.GONE);
            btn_sendhighlights.setVisibility(View.INVISIBLE);
            m_subtitle.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the id of the frame that holds the child fragments. It is valid only after
     * onCreateView has run.
     */
    public int getChildFragmentContainerId() {
        return childFrameContainer.getId();
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean add) {
        // Every step below goes through the child manager, so it affects only the fragments inside
        // this container.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            // An unnamed entry, so one popBackstackEntry call undoes exactly this transaction.
            beginTransaction.addToBackStack(null);
        } else {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child stack. The
            // pop is queued before this transaction is committed, so the history is cleared first,
            // and back no longer returns to earlier children.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (add) {
            // add keeps the current child in the frame under the new one, and findFragmentById
            // then returns the new one. replace below removes every fragment in the frame first.
            beginTransaction.add(R.id.frame_container, fragment, tag);
        } else {
            beginTransaction.replace(R.id.frame_container, fragment, tag);
        }
        // Does not throw if called after the state is saved. In that case the transaction may be
        // lost when the state is restored.
        beginTransaction.commitAllowingStateLoss();
        try {
            // Runs the queued pop and commit now, so the new child is in the frame and the
            // back-stack listener has fired before the method returns. Any exception, such as one
            // from being called while the manager is already executing transactions, is printed
            // and ignored.
            getChildFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "FRAG_USER_LIST" gets this extra no-argument setup. Every other tag relies on the
        // back-stack listener, which runs only once onCreateView has registered it.
        if (fragment.getTag().equals("FRAG_USER_LIST")) {
            setUpToolBar();
        }
    }

    @Override
    public void popBackstackEntry() {
        // Queues a pop of the top entry; the listener then updates the toolbar for the child
        // below. On an empty stack nothing is popped.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public Fragment lastFragment() {
        try {
            // Returns the top child in the frame, or null when the frame is empty. Any exception,
            // such as getChildFragmentManager failing on a detached fragment, also yields null.
            return getChildFragmentManager().findFragmentById(R.id.frame_container);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void goBackToHome() {

    }


}
