/*
 * Shows a profile's followers using UserRowViewHolder, which FollowingAdapter also uses, so both
 * lists render and navigate the same way. The adapter maps each Follower to a name, image and id.
 * The holder inflates the row, loads the picture and decides where a tap goes.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.models.Follower
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils

/**
 * Followers of another user's profile; a row opens that follower's profile.
 */
class FollowerAdapter(
    context: Context,
    private val followerList: List<Follower>,
    recyclerView: RecyclerView,
    private val parentFragment: Fragment
) : RecyclerView.Adapter<UserRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserRowViewHolder(parent, parentFragment)

    override fun onBindViewHolder(holder: UserRowViewHolder, position: Int) =
        followerList[position].let { holder.bind(it.full_name, it.user_image, it.user_id) }

    override fun getItemCount(): Int = followerList.size
}

/** A user row of a profile's lists (list_item_following): name and picture; a tap opens that user's profile, mine with its back button. */
class UserRowViewHolder(parent: ViewGroup, private val parentFragment: Fragment) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_following, parent, false)) {
    /**
     * Read once per holder and compared, as a string, with the row's user id on each tap.
     */
    private val currentUserId: String? = (parent.context.applicationContext as? BOTWApp)?.prefs?.user?.user_id?.toString()
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val imgEndorsed: ImageView = itemView.findViewById(R.id.imgEndorsed)
    private val ivProfilePicture: CircularImageView = itemView.findViewById(R.id.ivProfilePicture)

    fun bind(fullName: String?, image: String?, userId: String?) {
        tvName.text = StringEscapeUtils.unescapeJava(fullName)
        // The endorsed badge of the shared row layout is always hidden in these lists.
        imgEndorsed.visibility = View.GONE
        // A null or empty url loads the placeholder resource instead of the url.
        Glide.with(itemView.context).load(if (image.isNullOrEmpty()) R.drawable.placeholder else image)
            .placeholder(R.drawable.placeholder).into(ivProfilePicture)
        // Set on every bind, so the lambda captures this row's userId; a recycled holder replaces
        // the previous user's listener.
        itemView.setOnClickListener {
            val args = Bundle()
            // A null row id matches a null signed-in id, and the own profile then opens.
            if (userId == currentUserId) {
                args.putBoolean("FLAG_BACK", true)
                parentFragment.findNavController().navigate(R.id.fragmentProfile, args)
            } else {
                args.putString("USER_ID", userId)
                parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, args)
            }
        }
    }
}
