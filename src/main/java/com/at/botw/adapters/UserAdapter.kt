/*
 * Shows a paged list of users in a RecyclerView, where a null entry draws a loading spinner row
 * and any other entry draws a user row with name, picture and follow toggle. A scroll listener
 * added at construction asks for the next page when the last visible position comes within two of
 * the end, then stays quiet until setLoaded clears the flag. Tapping a row opens either the own
 * profile or another user's profile through the parent fragment's NavController. Tapping the
 * toggle runs the follow use case and, on success, updates that user's isFollow and redraws every
 * row.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.fragments.FragmentSearchfeed
import com.at.botw.interfaces.FragCommunicator
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.remote.entities.FollowUnfollowReq
import com.at.botw.remote.entities.User
import com.at.botw.usecases.FollowUnfollowUserUseCase
import com.at.botw.utils.executeAndThen
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils

/**
 * When followUnfollowUserUseCase is null, taps on the follow toggle do nothing.
 */
class UserAdapter(
    context: Context,
    private var userList: List<User?>,
    recyclerView: RecyclerView,
    private val followUnfollowUserUseCase: FollowUnfollowUserUseCase?,
    private val parentFragment: Fragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnLoadMoreListener is called.
     */
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private val VIEW_ITEM = 1
    /**
     * Returned for null entries, which draw as spinner rows.
     */
    private var VIEW_PROG = 0
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    /**
     * Set true after a page is requested and cleared only by setLoaded, so the caller must call
     * setLoaded once each page arrives or no further requests fire.
     */
    private var loading: Boolean = false
    /**
     * With 20 items the request fires once the last visible position reaches 18, since 20 <= 18 +
     * 2.
     */
    private val visibleThreshold = 2
    /**
     * Read once at construction; binding and row clicks dereference it with !!, so a missing
     * stored user throws there.
     */
    private var currentUser: User? = null
    private var mFragCommunicator: FragCommunicator? = null

    /**
     * Replaces the list reference and rebinds every row without diffing.
     */
    fun setUsersList(userList: List<User?>) {
        this.userList = userList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (userList[position] != null) VIEW_ITEM else VIEW_PROG
    }

    init {
        currentUser = (context.applicationContext as? BOTWApp)?.prefs?.user

        // Paging is only wired for a LinearLayoutManager; other layout managers never trigger
        // onLoadMore.
        if (recyclerView.layoutManager is LinearLayoutManager) {

            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            // Asks for the next page once the last visible item nears the end of the list
            recyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        // findLastVisibleItemPosition gives -1 when nothing is visible, so an
                        // empty list (0 <= 1) also triggers a request.
                        if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener!!.onLoadMore()
                            }
                            // Set even when no listener is registered.
                            loading = true
                        }
                    }
                })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_users, parent, false)

            vh = UserViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)

            vh = ProgressViewHolder(v)
        }
        return vh
    }

    override fun onBindViewHolder(holderCurrent: RecyclerView.ViewHolder, position: Int) {
        if (holderCurrent is UserViewHolder) {
            // Only non-null entries reach this branch, so user is present; user_id must also be
            // non-null or the !! below throws.
            val user = userList[position]
            // unescapeJava turns Java escape sequences stored in full_name back into the
            // characters they encode.
            holderCurrent.tvName.text = StringEscapeUtils.unescapeJava(user?.full_name)
            val userId = user?.user_id!!
            // The toggle is hidden on the signed-in user's own row.
            if (userId != currentUser!!.user_id) {
                holderCurrent.imgAddUser.visibility = View.VISIBLE
            } else {
                holderCurrent.imgAddUser.visibility = View.GONE
                holderCurrent.imgAddUser.visibility = View.GONE
            }

            // A null isFollow shows the toggle as not selected.
            holderCurrent.imgAddUser.isSelected = user?.isFollow == true

            // Null or empty image URLs load the placeholder explicitly, replacing any picture left
            // from the row this view showed before.
            if (user?.user_image?.isNotEmpty() == true) {
                Glide.with(BOTWApp.context!!).load(user?.user_image)
                    .placeholder(R.drawable.placeholder)
                    .into(holderCurrent.ivProfilePicture)
            } else {
                Glide.with(BOTWApp.context!!).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holderCurrent.ivProfilePicture)
            }

            // The click listeners read this field at tap time, so they always act on the user
            // currently bound to the holder.
            holderCurrent.user = user
        } else {
            val holder = holderCurrent as ProgressViewHolder
            holder.progressBar.isIndeterminate = true
        }
    }

    /**
     * Lets the scroll listener request the next page again.
     */
    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }


    inner class UserViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvName: TextView = v.findViewById(R.id.tvName)
        var ivProfilePicture: CircularImageView = v.findViewById(R.id.ivProfilePicture)
        var imgAddUser: ImageView = v.findViewById(R.id.imgAddUser)
        var user: User? = null

        init {

            v.setOnClickListener {
                clearSearchFocus()
                // The signed-in user's own row goes to the profile screen with a back flag; others
                // go to the other-user screen with their id.
                if (user!!.user_id == currentUser!!.user_id) {
                    val bundle = Bundle()
                    bundle.putBoolean("FLAG_BACK", true)
                    val frag = FragmentProfile()
                    frag.arguments = bundle
                    parentFragment.findNavController()
                        .navigate(R.id.fragmentProfile, bundle)

                } else {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", user!!.user_id.toString())
                    val frag = FragmentOtherUserProfile()
                    frag.arguments = bundle
                    parentFragment.findNavController()
                        .navigate(R.id.fragmentProfileOtherUser, bundle)
                }
            }

            imgAddUser.setOnClickListener {
                // Requests the opposite of the current follow state; a null state counts as not followed.
                doFollowUnfollow(user!!, user!!.isFollow != true)
            }
        }
    }

    /**
     * Uses the communicator's top fragment, falling back to parentFragment, and clears search
     * focus only when that fragment is a FragmentSearchfeed. Exceptions are printed and swallowed,
     * so the row's navigation still runs.
     */
    private fun clearSearchFocus() {
        try {
            val fragTop =
                mFragCommunicator?.lastFragment() ?: parentFragment
            if (fragTop != null) if (fragTop is FragmentSearchfeed) {
                fragTop.clearSearchFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }

    /**
     * isFollow is the desired new state. On success it is written into the shared User object, so
     * the list keeps it across rebinds. On error it is only printed and the toggle keeps its old
     * state.
     */
    private fun doFollowUnfollow(user: User, isFollow: Boolean) {
        if (followUnfollowUserUseCase != null) {
            followUnfollowUserUseCase.executeAndThen(
                params = FollowUnfollowReq(
                    isFollow = isFollow,
                    userId = user.user_id.toString()
                ),
                success = {
                    user.isFollow = isFollow
                    notifyDataSetChanged()
                },
                error = { it?.printStackTrace() }
            )
        }
    }

}
