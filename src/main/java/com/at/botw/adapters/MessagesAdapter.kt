/*
 * Lists conversations from messagesList. A null entry is shown as a paging spinner, and a scroll
 * listener requests the next page near the end until setLoaded is called. Each row shows the
 * partner's unescaped name, the last text or a camera icon for a video, a relative time and an
 * unread badge. A tap opens the chat with the partner's id, name and image. The filter reads
 * allList, writes its matches into filteredList and then refreshes the adapter.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.R
import com.at.botw.fragments.FragmentMessageRequest
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.models.Message
import com.at.botw.utils.DateUtils
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils
import java.util.Locale

/**
 * Conversations (or message requests): partner, last line, time and unread count. A null entry is
 * the paging row; a tap opens the chat. The filter rebuilds filteredList from allList by name prefix.
 */
class MessagesAdapter(
    private val context: Context,
    private val messagesList: List<Message?>,
    recyclerView: RecyclerView,
    private val parentFragment: Fragment,
    private val allList: List<Message?>,
    private val filteredList: MutableList<Message?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0
    /**
     * Example: with 15 items and the last visible row at 13, 15 <= 13 + 2, so the next page is
     * requested.
     */
    private val visibleThreshold = 2
    /**
     * True from a load request until setLoaded; while it is true, scrolling requests nothing.
     */
    private var loading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    init {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (layoutManager == null) return
                if (!loading && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + visibleThreshold) {
                    onLoadMoreListener?.onLoadMore()
                    loading = true
                }
            }
        })
    }

    fun setLoaded() {
        loading = false
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    override fun getItemViewType(position: Int): Int = if (messagesList[position] != null) VIEW_ITEM else VIEW_PROG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_ITEM) MessageViewHolder(inflater.inflate(R.layout.list_item_uesrlist, parent, false))
        else ProgressViewHolder(inflater.inflate(R.layout.progress_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
            holder.progressBar.isIndeterminate = true
            return
        }
        val message = messagesList[position] ?: return
        val messageHolder = holder as MessageViewHolder
        messageHolder.tvUserName.text = StringEscapeUtils.unescapeJava(message.fullName)
        // The type test ignores case, so "video" and "VIDEO" both count; for those rows the text
        // line is left empty.
        val isVideo = message.messageType.equals("Video", ignoreCase = true)
        messageHolder.cameraImg.visibility = if (isVideo) View.VISIBLE else View.GONE
        messageHolder.tvChatData.text = if (isVideo) "" else StringEscapeUtils.unescapeJava(message.messageOrignal)
        // Without a timestamp the time field is left empty instead of being formatted.
        messageHolder.tvDateTime.text = message.createdTimestamp?.let { DateUtils.dateWithWords(it) } ?: ""
        // The count arrives as text. "3" shows the badge with 3, while null, "0" or a non-number
        // hides it.
        val unread = message.unreadCount?.toIntOrNull() ?: 0
        messageHolder.tvUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        messageHolder.tvUnreadCount.text = unread.toString()
        Glide.with(context).load(if (message.userImage.isNullOrEmpty()) R.drawable.placeholder else message.userImage)
            .placeholder(R.drawable.placeholder).into(messageHolder.ivProfilePicture)
        messageHolder.itemView.setOnClickListener {
            val args = Bundle()
            args.putString("USER_ID", message.userId)
            args.putString("USER_NAME", message.fullName)
            args.putString("USER_IMAGE", message.userImage)
            // The flag key tells the chat screen whether it was opened from the request list or
            // from the normal list.
            args.putBoolean(if (parentFragment is FragmentMessageRequest) "FROM_MESSAGE_REQUEST_SCREEN" else "FROM_USER_LIST", true)
            parentFragment.findNavController().navigate(R.id.fragmentChat, args)
        }
    }

    override fun getItemCount(): Int = messagesList.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Example: "  An" becomes "an", which matches "Anna" and "ANDREW" but not "Joan",
            // because only the start of the name is compared.
            val pattern = constraint?.toString()?.lowercase(Locale.getDefault())?.trim().orEmpty()
            // Null entries, including the paging row, never pass the filter; an empty pattern
            // keeps every other entry.
            val matches = allList.filter { it != null && (pattern.isEmpty() || it.fullName.orEmpty().lowercase(Locale.getDefault()).startsWith(pattern)) }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Runs on the main thread. filteredList is emptied and refilled in place, so the list
            // object passed in shows the new content.
            filteredList.clear()
            filteredList.addAll(results.values as List<Message?>)
            notifyDataSetChanged()
        }
    }

    class MessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivProfilePicture: ImageView = v.findViewById(R.id.ivProfilePicture)
        val tvUserName: TextView = v.findViewById(R.id.tvUserName)
        val tvChatData: TextView = v.findViewById(R.id.tvChatData)
        val tvDateTime: TextView = v.findViewById(R.id.tvDateTime)
        val tvUnreadCount: TextView = v.findViewById(R.id.tvUnreadCount)
        val cameraImg: ImageView = v.findViewById(R.id.cameraImg)
    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }
}
