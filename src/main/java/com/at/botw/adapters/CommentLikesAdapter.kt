/*
 * Binds each CommnetLike to a row with the unescaped name and the picture, or the placeholder when
 * no image url is set. The click listener is installed once per holder and reads the holder's like
 * field. onBindViewHolder updates that field on every bind, so a recycled row opens the user it
 * currently shows.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.models.CommnetLike
import com.at.botw.remote.entities.User
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils

/**
 * Users who liked a comment; a row opens the user's profile.
 */
class CommentLikesAdapter(
    private val context: Context,
    private val likesList: List<CommnetLike>,
    recyclerView: RecyclerView,
    private val parentFragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once when the adapter is built; each tap compares it with the like's user id.
     */
    private val currentUser: User? = (context.applicationContext as? BOTWApp)?.prefs?.user

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LikerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_comment_liked, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val like = likesList[position]
        val likerHolder = holder as LikerViewHolder
        likerHolder.tvName.text = StringEscapeUtils.unescapeJava(like.full_name)
        Glide.with(context).load(if (like.user_image.isNullOrEmpty()) R.drawable.placeholder else like.user_image)
            .placeholder(R.drawable.placeholder).into(likerHolder.ivProfilePicture)
        likerHolder.like = like
    }

    override fun getItemCount(): Int = likesList.size

    inner class LikerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val ivProfilePicture: CircularImageView = v.findViewById(R.id.ivProfilePicture)
        var like: CommnetLike? = null

        init {
            v.setOnClickListener {
                // The ids are compared as strings. Tapping one's own like opens the own profile
                // with FLAG_BACK; any other like opens the other-user profile by USER_ID. When
                // both ids are null, the own profile opens.
                if (like?.user_id == currentUser?.user_id?.toString()) {
                    val args = Bundle()
                    args.putBoolean("FLAG_BACK", true)
                    parentFragment.findNavController().navigate(R.id.fragmentProfile, args)
                } else {
                    val args = Bundle()
                    args.putString("USER_ID", like?.user_id)
                    parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, args)
                }
            }
        }
    }
}
