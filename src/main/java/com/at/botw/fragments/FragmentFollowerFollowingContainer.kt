/*
 * Shows another user's profile and keeps the activity's main toolbar in step with the fragment
 * shown in this container. On the first view creation it passes the USER_ID argument on through
 * the navigation controller to the fragmentProfileOtherUser destination. It also registers one
 * back-stack listener on the child fragment manager; after each push or pop the listener reads the
 * tag of the fragment in fragment_container and hands it to setUpToolBar, which sets the
 * visibility of the toolbar's views by tag. onCreate must run before onCreateView, because it
 * reads userID from the arguments that onCreateView forwards.
 */
package com.at.botw.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import com.at.botw.R
import com.at.botw.newapp.home.HomeActivity

/**
 * Container fragment whose toolbar state is driven by the tags of fragments in its child fragment
 * manager. State lives in nullable fields filled during onCreate and onCreateView.
 */
class FragmentFollowerFollowingContainer : Fragment() {
    /**
     * Copied from the arguments in onCreate and forwarded unchanged as USER_ID to the navigation
     * target. It stays null when the arguments lack that key.
     */
    private var userID: String? = null
    /**
     * Set in onCreateView; childFragmentContainerId dereferences it with !!, so that getter throws
     * until the view exists.
     */
    private var childFrameContainer: FrameLayout? = null
    private val page = 1
    private var totalPages = 0
    /**
     * Stays null until the first onCreateView; onCreateView uses that null as its first-creation
     * marker.
     */
    private var fragment: Fragment? = null
    private var mContext: Context? = null
    private var ft: FragmentTransaction? = null
    private var fm: FragmentManager? = null
    /**
     * Kept in a field so the listener added by the previous onCreateView can be removed before a
     * new one is added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle. getString returns null when the bundle has no USER_ID key.
        userID = requireArguments().getString("USER_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.frag_follower_following_container, container, false)
        // The cast throws if the layout has no fragment_container or that view is not a
        // FrameLayout.
        childFrameContainer = root.findViewById<View>(R.id.fragment_container) as FrameLayout
        val screenData = Bundle()
        screenData.putString("USER_ID", userID)
        // Evaluated before the field is set below. On a later onCreateView of the same instance
        // (view destroyed and rebuilt), fragment is already non-null, so this is false. It is also
        // false when the system restores the fragment with a saved state.
        val firstCreation = fragment == null && savedInstanceState == null
        // A new FragmentOtherUserProfile carrying the same bundle replaces the field on every
        // onCreateView. This also makes later firstCreation checks false.
        fragment = FragmentOtherUserProfile()
        fragment!!.arguments = screenData
        // Runs only on the first onCreateView of a new instance, so recreating the view does not
        // repeat the navigation to the other-user profile.
        if (firstCreation) findNavController().navigate(R.id.fragmentProfileOtherUser, screenData)
        // The child fragment manager outlives the view, so without this removal each view rebuild
        // would add another listener. Every back-stack change would then run setUpToolBar once per
        // listener.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        // Runs after every push and pop on the child back stack. findFragmentById returns the
        // fragment now in fragment_container, so popping restores the toolbar for the fragment
        // below.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val fragment =
                childFragmentManager.findFragmentById(R.id.fragment_container)
            // Adjust the toolbar to the fragment now on top of the back stack
            if (fragment != null) {
                HomeActivity.isMenuExpanded
                // The child fragment must have been added with a tag. A fragment without one makes
                // this !! throw before the toolbar is updated.
                Log.d(TAG, fragment.tag!!)
                setUpToolBar(fragment.tag)
            }
        }
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        return root
    }

    /**
     * Applies a fixed visibility pattern to the main toolbar's views for the given fragment tag.
     * It first sets a few defaults, then handles FRAG_USER_CHAT against all other tags, then
     * applies a when branch per known tag. Views a branch does not touch keep whatever an earlier
     * call left. Any missing view or failed cast lands in the catch, which prints the trace and
     * leaves whatever visibilities were already set.
     */
    private fun setUpToolBar(tag: String?) {
        try {
            val toolbar =
                requireActivity().findViewById<View>(R.id.toolbar_main) as Toolbar
            // Shown up front; only the FRAG_USER_CHAT, FRAG_INFO_PROFILE and FRAG_EDIT_PROFILE
            // paths set it to GONE again.
            toolbar.visibility = View.VISIBLE
            val notifyText_userName = toolbar
                .findViewById<View>(R.id.notify_text_userName) as TextView
            val notifyTxt_title_toolbar = toolbar
                .findViewById<View>(R.id.notifyTxt_title_toolbar) as TextView
            val toolbar_notification_btn = toolbar
                .findViewById<View>(R.id.toolbar_notification_btn) as ImageView
            val breadcrumb_home_feed = toolbar
                .findViewById<View>(R.id.breadcrumb_home_feed) as ImageView
            val breadcrumb_profile_feed = toolbar
                .findViewById<View>(R.id.breadcrumb_profile_feed) as ImageView
            val multiple_rotated_btn = toolbar
                .findViewById<View>(R.id.multiple_rotated_btn) as ImageView
            val rotated_top_actor_btn = toolbar
                .findViewById<View>(R.id.rotated_top_actor_btn) as ImageView
            val fragment_backbtn = toolbar
                .findViewById<View>(R.id.fragment_backbtn) as ImageView
            val txtSearch = toolbar.findViewById<View>(R.id.txtSearch) as TextView
            val rl_edit_profile = toolbar.findViewById<View>(R.id.rl_edit_profile) as RelativeLayout
            val toolbar_custom = toolbar.findViewById<View>(R.id.toolbar_custom) as LinearLayout
            val imgCloseFeed = toolbar.findViewById<View>(R.id.imgClose) as ImageView
            val imgFeedSetting = toolbar.findViewById<View>(R.id.toolbar_full_setting) as ImageView
            val fragment_backbtn1 = toolbar.findViewById<View>(R.id.fragment_backbtn1) as ImageView
            // Defaults for every tag, including null and unknown ones. A tag that matches no
            // branch ends with the close icon shown, the setting icon and second back button gone,
            // and toolbar_custom invisible.
            imgCloseFeed.visibility = View.VISIBLE
            imgFeedSetting.visibility = View.GONE
            fragment_backbtn1.visibility = View.GONE
            toolbar_custom.visibility = View.INVISIBLE
            // These three views are changed only inside the FRAG_USER_CHAT block. Every other tag
            // leaves them as they were.
            val extraTitleText = toolbar.findViewById<View>(2131363145) as TextView
            val extraIconImage = toolbar.findViewById<View>(2131362480) as ImageView
            val extraActionImage = toolbar.findViewById<View>(2131362505) as ImageView
            // toolbar_top_profile_layout is searched for under the activity's rootLayout, not
            // inside the toolbar. Its visibility can therefore differ from the toolbar's.
            val llgroup12 = requireActivity().findViewById<View>(R.id.rootLayout) as ViewGroup
            val toolbar_top_profile_layout =
                llgroup12.findViewById<View>(R.id.toolbar_top_profile_layout) as RelativeLayout
            // FRAG_USER_CHAT hides the whole toolbar and shows toolbar_top_profile_layout instead.
            // The when below has no branch for this tag, so nothing shows the toolbar again.
            // toolbar_top_profile_layout is made visible here and hidden for every other tag.
            if (tag == "FRAG_USER_CHAT") {
                imgCloseFeed.visibility = View.VISIBLE
                imgFeedSetting.visibility = View.GONE
                fragment_backbtn1.visibility = View.GONE
                imgCloseFeed.visibility = View.VISIBLE
                imgFeedSetting.visibility = View.GONE
                fragment_backbtn1.visibility = View.GONE
                extraActionImage.visibility = View.INVISIBLE
                notifyText_userName.visibility = View.INVISIBLE
                notifyTxt_title_toolbar.visibility = View.INVISIBLE
                multiple_rotated_btn.visibility = View.INVISIBLE
                breadcrumb_home_feed.visibility = View.INVISIBLE
                breadcrumb_profile_feed.visibility = View.INVISIBLE
                rotated_top_actor_btn.visibility = View.INVISIBLE
                rl_edit_profile.visibility = View.INVISIBLE
                toolbar_custom.visibility = View.INVISIBLE
                fragment_backbtn.visibility = View.INVISIBLE
                notifyText_userName.visibility = View.INVISIBLE
                notifyTxt_title_toolbar.visibility = View.INVISIBLE
                toolbar_notification_btn.visibility = View.VISIBLE
                multiple_rotated_btn.visibility = View.INVISIBLE
                breadcrumb_home_feed.visibility = View.INVISIBLE
                txtSearch.visibility = View.INVISIBLE
                breadcrumb_profile_feed.visibility = View.INVISIBLE
                rotated_top_actor_btn.visibility = View.INVISIBLE
                rl_edit_profile.visibility = View.INVISIBLE
                toolbar_custom.visibility = View.INVISIBLE
                fragment_backbtn.visibility = View.INVISIBLE
                extraIconImage.visibility = View.GONE
                extraTitleText.visibility = View.GONE
                // Overrides the VISIBLE set at the start of the method, so for this tag the
                // toolbar ends hidden.
                toolbar.visibility = View.GONE
                toolbar_top_profile_layout.visibility = View.VISIBLE
            } else {
                // Every tag other than FRAG_USER_CHAT, null included, hides the profile strip
                // again. Moving from the chat fragment to any other tag therefore clears it.
                toolbar_top_profile_layout.visibility = View.GONE
            }
            // A null tag skips the when. Only the defaults above and the hidden profile strip
            // apply.
            if (tag != null) {
                when (tag) {
                    "FRAG_HOMEFEED" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.INVISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.VISIBLE
                        fragment_backbtn.visibility = View.VISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.INVISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_PROFILE" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.INVISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.VISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_SEARCHFEED" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.VISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.INVISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.VISIBLE
                        imgCloseFeed.visibility = View.GONE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_NOTIFICATION" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.INVISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.VISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_COMMENTS" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.VISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.INVISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_INFO_PROFILE" -> toolbar.visibility = View.GONE
                    "FRAG_FOLLOWER_FOLLOWING_PROFILE", "FRAG_VIDEO_LIKERS" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.VISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        txtSearch.visibility = View.VISIBLE
                        multiple_rotated_btn.visibility = View.INVISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_EDIT_PROFILE" -> toolbar.visibility = View.GONE
                    "FRAG_WINNER_GALLERY" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.INVISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.VISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.GONE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.VISIBLE
                    }
                    "FRAG_BEATS_VIDEO", "FRAG_BEATS", "FRAG_CHANGE_PASSWORD" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.VISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.INVISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.VISIBLE
                        imgFeedSetting.visibility = View.GONE
                        fragment_backbtn1.visibility = View.GONE
                    }
                    "FRAG_HIGHLIGHT_WEEKS" -> {
                        toolbar.visibility = View.VISIBLE
                        notifyText_userName.visibility = View.INVISIBLE
                        toolbar_notification_btn.visibility = View.INVISIBLE
                        breadcrumb_home_feed.visibility = View.INVISIBLE
                        notifyTxt_title_toolbar.visibility = View.INVISIBLE
                        fragment_backbtn.visibility = View.INVISIBLE
                        breadcrumb_profile_feed.visibility = View.VISIBLE
                        txtSearch.visibility = View.INVISIBLE
                        multiple_rotated_btn.visibility = View.VISIBLE
                        rotated_top_actor_btn.visibility = View.INVISIBLE
                        rl_edit_profile.visibility = View.INVISIBLE
                        imgCloseFeed.visibility = View.GONE
                        imgFeedSetting.visibility = View.VISIBLE
                        fragment_backbtn1.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the context menu whenever the framework asks this fragment for one. It sets the
     * filterMenu_Title header, then inflates select_feed_filter_menu through the activity's menu
     * inflater into the given menu.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))
        val inflater = requireActivity().menuInflater
        inflater.inflate(R.menu.select_feed_filter_menu, menu)
    }

    /**
     * Sets the same visibilities as the FRAG_HOMEFEED branch for the seven views it looks up, with
     * the toolbar shown. It leaves every other toolbar view and toolbar_top_profile_layout
     * untouched. A failed lookup or cast is caught and printed.
     */
    private fun setUpToolBar() {
        try {
            val toolbar =
                requireActivity().findViewById<View>(R.id.toolbar_main) as Toolbar
            toolbar.visibility = View.VISIBLE
            val notifyText_userName = toolbar
                .findViewById<View>(R.id.notify_text_userName) as TextView
            val notifyTxt_title_toolbar = toolbar
                .findViewById<View>(R.id.notifyTxt_title_toolbar) as TextView
            val toolbar_notification_btn = toolbar
                .findViewById<View>(R.id.toolbar_notification_btn) as ImageView
            val breadcrumb_home_feed = toolbar
                .findViewById<View>(R.id.breadcrumb_home_feed) as ImageView
            val breadcrumb_profile_feed = toolbar
                .findViewById<View>(R.id.breadcrumb_profile_feed) as ImageView
            val fragment_backbtn = toolbar
                .findViewById<View>(R.id.fragment_backbtn) as ImageView
            val txtSearch = toolbar.findViewById<View>(R.id.txtSearch) as TextView
            notifyText_userName.visibility = View.INVISIBLE
            toolbar_notification_btn.visibility = View.INVISIBLE
            breadcrumb_home_feed.visibility = View.INVISIBLE
            notifyTxt_title_toolbar.visibility = View.INVISIBLE
            breadcrumb_profile_feed.visibility = View.VISIBLE
            fragment_backbtn.visibility = View.VISIBLE
            txtSearch.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The id of the view behind childFrameContainer. It throws NullPointerException if read before
     * onCreateView has set that field.
     */
    val childFragmentContainerId: Int
        get() = childFrameContainer!!.id

    companion object {
        /**
         * Log tag for the debug line that records each child fragment tag seen by the back-stack
         * listener.
         */
        private val TAG = "FragmentFollowerFollowingContainer"
    }
}
