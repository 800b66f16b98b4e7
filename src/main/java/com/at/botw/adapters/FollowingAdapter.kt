/*
 * Maps each Following entry's name, image and id to the shared UserRowViewHolder, so these rows
 * look and navigate exactly like the follower list's.
 */
package com.at.botw.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.models.Following

/**
 * Users another profile follows; a row opens that user's profile.
 */
class FollowingAdapter(
    context: Context,
    private val followingList: List<Following>,
    recyclerView: RecyclerView,
    flagForEdit: Boolean,
    private val parentFragment: Fragment
) : RecyclerView.Adapter<UserRowViewHolder>() {

    /**
     * Each call creates a new holder, which inflates the list_item_following layout itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserRowViewHolder(parent, parentFragment)

    override fun onBindViewHolder(holder: UserRowViewHolder, position: Int) =
        followingList[position].let { holder.bind(it.full_name, it.user_image, it.user_id) }

    override fun getItemCount(): Int = followingList.size
}
