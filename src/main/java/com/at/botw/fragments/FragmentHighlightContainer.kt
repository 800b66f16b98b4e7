/*
 * Hosts a child FrameLayout, navigates once to the highlight videos destination, and keeps the
 * activity's shared toolbar matched to whichever child fragment sits in that container.
 * onCreateView inflates the layout, stores the container, and registers a back-stack listener on
 * the child fragment manager. On each back-stack change the listener reads the current child's tag
 * and passes it to setUpToolBar(tag), which shows or hides toolbar controls looked up by numeric
 * view ID. The listener is registered in onCreateView and removed in onDestroyView, so exactly one
 * is live per view. A context menu filled from a filter menu resource is also built here.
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

class FragmentHighlightContainer : Fragment() {
    /**
     * Set in onCreate from the hosting activity; null until then.
     */
    private var mContext: Context? = null
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private val page = 1
    private var totalPages = 0


    /**
     * Throws NullPointerException if called before onCreateView has assigned childFrameContainer,
     * or after a failed lookup.
     */
    fun getChildFragmentContainerId(): Int {
        return childFrameContainer!!.id
    }

    /**
     * The FrameLayout found in the inflated layout under the same numeric ID the back-stack
     * listener uses to find the current child fragment.
     */
    private var childFrameContainer: FrameLayout? = null
    private var fragment: Fragment? = null
    /**
     * An instance field, not saved state. It survives view re-creation while this fragment
     * instance lives, such as when its view is destroyed on the back stack and built again, so the
     * navigation in onCreateView runs once per instance.
     */
    private var navigatedToVideos = false
    /**
     * Held so onDestroyView can unregister the exact listener instance that onCreateView added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe nullable cast of the hosting activity; it is null only if the fragment is not
        // attached.
        mContext = activity as Context?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.frag_highlight_container, container, false)


        // The layout must contain a FrameLayout under this ID. A missing view makes the non-null
        // cast throw, so onCreateView fails.
        childFrameContainer = view.findViewById<View>(2131362075) as FrameLayout

        // Both checks are needed. savedInstanceState is non-null when the fragment is restored
        // after a configuration change or process death, and the restored navigation state already
        // holds the destination. The flag blocks a second navigation when the same instance only
        // re-creates its view. Without them, each restore or return would push the videos
        // destination again.
        if (savedInstanceState == null && !navigatedToVideos) {
            navigatedToVideos = true
            // findNavController resolves the NavController of the nearest NavHostFragment above
            // this fragment. The move therefore goes through that controller, not through
            // childFragmentManager.
            findNavController().navigate(R.id.fragmentHighlightVideos)
        }



        // Fires after every change to the child fragment manager's back stack, such as a push or a
        // pop.
        val listener = FragmentManager.OnBackStackChangedListener {
            // findFragmentById returns the fragment most recently added to the container with this
            // ID, so after a pop it yields the child now on top. If the container is empty the
            // result is null and the toolbar is left as it was.
            val fragment = childFragmentManager.findFragmentById(2131362075)
            if (fragment != null) {
                HomeActivity.isMenuExpanded
                Log.d(TAG, fragment.tag!!)
                // Only tags that setUpToolBar matches change the individual controls. Children
                // should be added with one of those tag strings.
                setUpToolBar(fragment.tag)
            }
        }
        backStackListener = listener
        // The child fragment manager outlives this fragment's view. This listener must therefore
        // be removed in onDestroyView, or each new view would add another.
        childFragmentManager.addOnBackStackChangedListener(listener)

        return view
    }

    override fun onDestroyView() {
        // Removing the listener before super.onDestroyView stops it from running against a
        // destroyed view. It also stops listeners from piling up when onCreateView registers a
        // fresh one next time.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }


    // Shows the toolbar controls that belong to the fragment with the given tag.
    private fun setUpToolBar(tag: String?) {
        // Every lookup and update sits in one try block. A failure stops the remaining updates and
        // leaves earlier visibility changes in place. Such failures include a detached fragment in
        // requireActivity, a missing view, or a view of another type making a cast throw.
        try {
            // The toolbar belongs to the activity, not to this fragment's view. Changes made here
            // stay in effect after this fragment or its child leaves.
            val fragmentToolBar = requireActivity().findViewById<View>(2131362999) as Toolbar
            fragmentToolBar.visibility = View.VISIBLE
            val textViewTitleUserName = fragmentToolBar.findViewById<View>(2131363119) as TextView
            val textViewTitleProfile = fragmentToolBar.findViewById<View>(2131363086) as TextView
            val imageViewBackTop = fragmentToolBar.findViewById<View>(2131363079) as ImageView
            val imageViewEditProfile = fragmentToolBar.findViewById<View>(2131362513) as ImageView
            val imageViewUpgrade = fragmentToolBar.findViewById<View>(2131363105) as ImageView
            val imageViewMore = fragmentToolBar.findViewById<View>(2131362510) as ImageView
            val imageViewShare = fragmentToolBar.findViewById<View>(2131362490) as ImageView
            val imageViewMyinfo = fragmentToolBar.findViewById<View>(2131362483) as ImageView
            val linearLayoutNotify = fragmentToolBar.findViewById<View>(2131362602) as LinearLayout
            val imageViewCloseFragUserList = fragmentToolBar.findViewById<View>(2131362507) as ImageView
            val imageViewOverFlow = fragmentToolBar.findViewById<View>(2131362480) as ImageView
            val textViewTitle = fragmentToolBar.findViewById<View>(2131363145) as TextView
            val textViewMyinfoNotify = fragmentToolBar.findViewById<View>(2131363115) as TextView
            val relativeLayoutMainToolBar = fragmentToolBar.findViewById<View>(2131363143) as RelativeLayout
            val imageViewToolbarIcon = fragmentToolBar.findViewById<View>(2131362493) as ImageView
            val imageViewHighlightIcon = fragmentToolBar.findViewById<View>(2131362494) as ImageView
            val imageViewSecondaryIcon = fragmentToolBar.findViewById<View>(2131362495) as ImageView

            // Set before the when, so every call ends with the notify layout INVISIBLE, even for a
            // tag with no branch.
            linearLayoutNotify.visibility = View.INVISIBLE

            // A null tag or one with no branch falls through. The toolbar is then made VISIBLE
            // above with the notify layout hidden, and every other control keeps its previous
            // state. INVISIBLE keeps a view's layout space, while GONE removes it from layout.
            when (tag) {
                "FRAG_HOMEFEED" -> {
                    // This is the only branch that shows the more and upgrade icons. The back icon
                    // stays hidden, and the toolbar icon is the one icon shown.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.INVISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.VISIBLE
                    imageViewUpgrade.visibility = View.VISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }


                "FRAG_EDIT_PROFILE" -> {
                    // Hides the whole toolbar, overriding the VISIBLE set above. The child
                    // controls keep whatever states they had, so the next tag that shows the
                    // toolbar must set them again.
                    fragmentToolBar.visibility = View.GONE
                }
                "FRAG_PROFILE" -> {
                    // Back and share icons shown with the toolbar icon. The search layout, title,
                    // and the highlight and secondary icons stay hidden.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.VISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }
                "FRAG_COMMENTS" -> {
                    // This branch sets exactly the same states as the FRAG_BEATS group: only the
                    // back icon and the toolbar icon are shown.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }
                "FRAG_SEARCHFEED" -> {
                    // This is the only branch that shows relativeLayoutMainToolBar. The toolbar
                    // icon is GONE while the back icon is shown.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.VISIBLE
                    imageViewToolbarIcon.visibility = View.GONE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }
                "FRAG_USER_LIST" -> {
                    // This branch sets no visibility on the toolbar itself and relies on the
                    // VISIBLE set before the when. It is the only branch that shows the close
                    // icon, alongside share and the toolbar icon, with back hidden.
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewCloseFragUserList.visibility = View.VISIBLE
                    imageViewOverFlow.visibility = View.GONE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    linearLayoutNotify.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_INFO_PROFILE" -> {
                    // Same effect as FRAG_EDIT_PROFILE: the whole toolbar is removed from layout
                    // and its children keep their earlier states.
                    fragmentToolBar.visibility = View.GONE
                }

                "FRAG_NOTIFICATION" -> {
                    // Like FRAG_PROFILE, but with the back icon hidden: share and the toolbar icon
                    // are shown.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.INVISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.VISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_FOLLOWER_FOLLOWING_PROFILE",
                "FRAG_VIDEO_LIKERS" -> {
                    // The two tags share one branch. It is the only branch that shows
                    // textViewMyinfoNotify, next to the back icon and the toolbar icon.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.VISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_HIGHLIGHT_VIDEOS" -> {
                    // The highlight icon replaces the toolbar icon, with back shown and share
                    // hidden.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.GONE
                    imageViewHighlightIcon.visibility = View.VISIBLE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_BEATS", "FRAG_CHANGE_PASSWORD",
                "FRAG_BEATS_VIDEO" -> {
                    // Three tags share the layout also used for FRAG_COMMENTS.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.VISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.INVISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.VISIBLE
                    imageViewHighlightIcon.visibility = View.GONE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_HIGHLIGHT_CONTAINER" -> {
                    // This branch sets the same states as FRAG_HIGHLIGHT_WEEKS: highlight icon and
                    // share shown, back hidden, toolbar icon GONE.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.INVISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.VISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.GONE
                    imageViewHighlightIcon.visibility = View.VISIBLE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }

                "FRAG_HIGHLIGHT_WEEKS" -> {
                    // Unlike FRAG_HIGHLIGHT_VIDEOS, back is hidden and share is shown here.
                    fragmentToolBar.visibility = View.VISIBLE
                    textViewTitleUserName.visibility = View.INVISIBLE
                    imageViewBackTop.visibility = View.INVISIBLE
                    imageViewEditProfile.visibility = View.INVISIBLE
                    textViewTitleProfile.visibility = View.INVISIBLE
                    imageViewMore.visibility = View.INVISIBLE
                    imageViewUpgrade.visibility = View.INVISIBLE
                    textViewMyinfoNotify.visibility = View.INVISIBLE
                    imageViewShare.visibility = View.VISIBLE
                    imageViewMyinfo.visibility = View.INVISIBLE
                    relativeLayoutMainToolBar.visibility = View.INVISIBLE
                    imageViewToolbarIcon.visibility = View.GONE
                    imageViewHighlightIcon.visibility = View.VISIBLE
                    imageViewSecondaryIcon.visibility = View.GONE
                    imageViewCloseFragUserList.visibility = View.GONE
                    imageViewOverFlow.visibility = View.GONE
                    textViewTitle.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            // The exception is only printed. The caller gets no signal, and the toolbar may be
            // left half updated.
            e.printStackTrace()
        }

    }

    /**
     * Sets the header from a string resource and fills the menu from a filter menu resource with
     * the activity's MenuInflater. Whatever the super call added is kept.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))
        val inflater = requireActivity().menuInflater
        inflater.inflate(R.menu.select_feed_filter_menu, menu)
    }

    /**
     * Applies one fixed layout with no tag: toolbar visible, more, upgrade and share shown, and
     * the rest hidden or GONE. textViewTitle is made INVISIBLE here, not GONE. The toolbar,
     * highlight and secondary icons are not touched, so they keep their earlier states.
     */
    private fun setUpToolBar() {
        try {
            // Looks up the same activity-level toolbar and controls as setUpToolBar(tag), under
            // the same numeric IDs. Any lookup or cast failure is caught below, like in that
            // method.
            val fragmentToolBar = requireActivity().findViewById<View>(2131362999) as Toolbar
            fragmentToolBar.visibility = View.VISIBLE
            val textViewTitleUserName = fragmentToolBar.findViewById<View>(2131363119) as TextView
            val textViewTitleProfile = fragmentToolBar.findViewById<View>(2131363086) as TextView
            val textViewTitle = fragmentToolBar.findViewById<View>(2131363145) as TextView
            val imageViewBackTop =
                fragmentToolBar.findViewById<View>(2131363079) as ImageView
            val imageViewEditProfile =
                fragmentToolBar.findViewById<View>(2131362513) as ImageView
            val imageViewMore =
                fragmentToolBar.findViewById<View>(2131362510) as ImageView
            val imageViewShare =
                fragmentToolBar.findViewById<View>(2131362490) as ImageView
            val imageViewUpgrade =
                fragmentToolBar.findViewById<View>(2131363105) as ImageView
            val textViewMyinfoNotify = fragmentToolBar.findViewById<View>(2131363115) as TextView
            val imageViewMyinfo =
                fragmentToolBar.findViewById<View>(2131362483) as ImageView
            val imageViewCloseFragUserList =
                fragmentToolBar.findViewById<View>(2131362507) as ImageView
            val imageViewOverFlow =
                fragmentToolBar.findViewById<View>(2131362480) as ImageView
            val relativeLayoutMainToolBar = fragmentToolBar.findViewById<View>(2131363143) as RelativeLayout
            val linearLayoutNotify = fragmentToolBar.findViewById<View>(2131362602) as LinearLayout

            textViewTitleUserName.visibility = View.INVISIBLE
            imageViewBackTop.visibility = View.INVISIBLE
            imageViewEditProfile.visibility = View.INVISIBLE
            textViewTitleProfile.visibility = View.INVISIBLE
            imageViewMore.visibility = View.VISIBLE
            imageViewUpgrade.visibility = View.VISIBLE
            textViewMyinfoNotify.visibility = View.INVISIBLE
            imageViewShare.visibility = View.VISIBLE
            imageViewMyinfo.visibility = View.INVISIBLE
            relativeLayoutMainToolBar.visibility = View.INVISIBLE
            linearLayoutNotify.visibility = View.INVISIBLE
            imageViewCloseFragUserList.visibility = View.GONE
            imageViewOverFlow.visibility = View.GONE
            textViewTitle.visibility = View.INVISIBLE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Log tag passed to Log.d in the back-stack listener.
         */
        private val TAG = "FragmentHighlightContainer"
    }


}
