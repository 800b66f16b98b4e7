/*
 * Renders the signed-in user's user lists with three row types: a paging spinner for null entries,
 * a blocker row with an Unblock button, and an ordinary user row. A scroll listener asks for the
 * next page near the end of the list. The loading flag limits this to one request until the owner
 * calls setLoaded. Two mode flags set by the owner choose the behaviour: in message mode a tap
 * moves the single selection, otherwise a tap opens a profile.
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
import com.at.botw.interfaces.BlockUnblockUserCallback
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.remote.entities.User
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils

/**
 * Followers / following / blocked users of the signed-in user. A null entry is the paging row.
 * In message mode a tap selects one row (focusedItem); in blockers mode a row offers Unblock.
 */
class FollowersAdapter(
    private val context: Context,
    private val parentFragment: Fragment,
    private val usersList: List<User?>,
    recyclerView: RecyclerView,
    private val callback: BlockUnblockUserCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_PROG = 0
    private val VIEW_ITEM = 1
    private val VIEW_BLOCKER = 2
    /**
     * The number of rows from the end that triggers the next page. Example: with 20 items and the
     * last visible row at position 18, 20 <= 18 + 2, so more are requested.
     */
    private val visibleThreshold = 2
    /**
     * Set right after onLoadMore is called and kept true until setLoaded, so further scrolling
     * requests nothing more.
     */
    private var loading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var isForMessage = false
    private var isBlockersList = false
    /**
     * Adapter position of the selected row in message mode; -1 while nothing is selected.
     */
    var focusedItem = -1

    init {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without a LinearLayoutManager, paging never triggers.
                if (layoutManager == null) return
                if (!loading && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + visibleThreshold) {
                    onLoadMoreListener?.onLoadMore()
                    loading = true
                }
            }
        })
    }

    fun setForMessage(forMessage: Boolean) {
        isForMessage = forMessage
    }

    fun setBlockersList(blockersList: Boolean) {
        isBlockersList = blockersList
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    fun setLoaded() {
        loading = false
    }

    override fun getItemViewType(position: Int): Int = when {
        // A null entry always gives the progress row, even in blockers mode.
        usersList[position] == null -> VIEW_PROG
        isBlockersList -> VIEW_BLOCKER
        else -> VIEW_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_ITEM -> UserViewHolder(inflater.inflate(R.layout.list_item_users, parent, false))
            VIEW_BLOCKER -> UserViewHolder(inflater.inflate(R.layout.list_item_blocker, parent, false))
            else -> ProgressViewHolder(inflater.inflate(R.layout.progress_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
            holder.progressBar.isIndeterminate = true
            return
        }
        val user = usersList[position] ?: return
        val userHolder = holder as UserViewHolder
        userHolder.tvName.text = StringEscapeUtils.unescapeJava(user.full_name)
        Glide.with(context).load(if (user.user_image.isNullOrEmpty()) R.drawable.placeholder else user.user_image)
            .placeholder(R.drawable.placeholder).into(userHolder.ivProfilePicture)
        // Both views are nullable because each one exists in only one of the two row layouts;
        // calls on the missing one are skipped.
        userHolder.imgAddUser?.visibility = if (isForMessage) View.VISIBLE else View.GONE
        userHolder.imgAddUser?.isSelected = position == focusedItem
        userHolder.btnUnblock?.setOnClickListener { callback.doBlockUnblockUser(user) }
        userHolder.itemView.setOnClickListener {
            if (isForMessage) {
                val previous = focusedItem
                // Both the old and the new position are redrawn, so only one row shows the
                // selection. For example, moving from 3 to 5 rebinds rows 3 and 5.
                focusedItem = holder.bindingAdapterPosition
                if (previous != -1) notifyItemChanged(previous)
                notifyItemChanged(focusedItem)
            } else if (user.user_id == (context.applicationContext as? BOTWApp)?.prefs?.user?.user_id) {
                val args = Bundle()
                args.putBoolean("FLAG_BACK", true)
                parentFragment.findNavController().navigate(R.id.fragmentProfile, args)
            } else {
                val args = Bundle()
                args.putString("USER_ID", user.user_id.toString())
                parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, args)
            }
        }
    }

    override fun getItemCount(): Int = usersList.size

    class UserViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val ivProfilePicture: CircularImageView = v.findViewById(R.id.ivProfilePicture)
        val imgAddUser: ImageView? = v.findViewById(R.id.imgAddUser)
        val btnUnblock: TextView? = v.findViewById(R.id.btnUnblock)
    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }
}
