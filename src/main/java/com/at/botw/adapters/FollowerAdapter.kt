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
    private val context: Context,
    private val followerList: List<Follower>,
    recyclerView: RecyclerView,
    private val parentFragment: Fragment
) : RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder>() {
    private val currentUserId: String? = (context.applicationContext as? BOTWApp)?.prefs?.user?.user_id?.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FollowerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_following, parent, false))

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val follower = followerList[position]
        holder.tvName.text = StringEscapeUtils.unescapeJava(follower.full_name)
        holder.imgEndorsed.visibility = View.GONE
        Glide.with(context).load(if (follower.user_image.isNullOrEmpty()) R.drawable.placeholder else follower.user_image)
            .placeholder(R.drawable.placeholder).into(holder.ivProfilePicture)
        holder.itemView.setOnClickListener {
            val args = Bundle()
            if (follower.user_id == currentUserId) {
                args.putBoolean("FLAG_BACK", true)
                parentFragment.findNavController().navigate(R.id.fragmentProfile, args)
            } else {
                args.putString("USER_ID", follower.user_id)
                parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, args)
            }
        }
    }

    override fun getItemCount(): Int = followerList.size

    class FollowerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val imgEndorsed: ImageView = v.findViewById(R.id.imgEndorsed)
        val ivProfilePicture: CircularImageView = v.findViewById(R.id.ivProfilePicture)
    }
}
