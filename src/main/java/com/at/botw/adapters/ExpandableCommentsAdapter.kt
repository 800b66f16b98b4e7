/*
 * Turns a flat list of top-level comments, plus a map from comment id to reply lists, into a
 * two-level expandable list. Groups come from commentsList, and each group's children are looked
 * up in commentsHashMap by that group's comment_id. Group rows and reply rows are both filled by
 * CommentVH, which builds clickable text for the author name and @mentions and sends every tap to
 * the OnCommentActionsClickListener. A long press opens a delete confirmation only when
 * currentUser's id matches the comment's user id or its owner_user_id.
 */
package com.at.botw.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.OnCommentActionsClickListener
import com.at.botw.remote.entities.Comment
import com.at.botw.remote.entities.User
import com.at.botw.utils.UtilsBotw
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import java.util.regex.Pattern
import org.apache.commons.text.StringEscapeUtils

class ExpandableCommentsAdapter(
    val context: Context,
    val commentsList: MutableList<Comment>,
    val commentsHashMap: HashMap<Long?, ArrayList<Comment>?>,
    val onCommentActionsClickListener: OnCommentActionsClickListener
) : BaseExpandableListAdapter() {

    /**
     * Read once at construction, so a user change stored in prefs later is not seen by this
     * adapter. It stays null when the application context is not a BOTWApp.
     */
    var currentUser: User? = null

    init {
        currentUser = (context.applicationContext as? BOTWApp)?.prefs?.user
    }

    override fun getGroup(groupPosition: Int): Any {
        return commentsList.get(groupPosition)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
         // Returns "" when the map has no reply list for the group's comment_id. getChildView's
         // `as? Comment` cast turns that "" into null and skips binding.
         var repliedComment : Any? = commentsHashMap[commentsList[groupPosition].comment_id]?.get(childPosition)
         return if(repliedComment!=null) repliedComment else ""
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A missing key and a null list both count as 0 children, so that group shows no replies.
        return  if(commentsHashMap[commentsList[groupPosition].comment_id]==null) 0 else commentsHashMap[commentsList[groupPosition].comment_id]?.size!!
    }

    /**
     * Ids are just positions, which matches hasStableIds() returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return commentsList.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

        var vi: View = if (convertView == null) {
            LayoutInflater.from(context).inflate(R.layout.list_item_comment, null)
        } else convertView

        val comment = getGroup(groupPosition) as? Comment
        // A fresh holder is built on every call, so findViewById runs again even for a recycled
        // convertView.
        val vh = CommentVH(vi, context, onCommentActionsClickListener)

        comment?.let {
           vi =  vh.bind(it, groupPosition, null)
        }

        // Groups with replies are always shown expanded
        if (getChildrenCount(groupPosition) > 0) {
            (parent as ExpandableListView).expandGroup(groupPosition)
            // Hidden here because the separator for a thread is drawn under its last reply (see
            // getChildView), not under the parent.
            vh.divider.visibility = View.GONE
        } else {
            vh.divider.visibility = View.VISIBLE
        }

        return vi
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        var vi: View = if (convertView == null) {
            LayoutInflater.from(context).inflate(R.layout.list_item_replied_comment, null)
        } else convertView


        // Null when getChild returned its "" placeholder. In that case bind is skipped and a
        // recycled view keeps its previous content.
        val comment =  getChild(groupPosition, childPosition) as? Comment

        val vh = CommentVH(vi, context, onCommentActionsClickListener)
        comment?.let {
            vi =  vh.bind(it, groupPosition, childPosition)
        }

        if (isLastChild) {
            vh.divider.visibility = View.VISIBLE
        } else {
            vh.divider.visibility = View.GONE
        }

        return vi
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    inner class CommentVH(v: View,
                          private val context: Context,
                          private val onCommentActionsClickListener: OnCommentActionsClickListener
    ) {
        var tvName: TextView? = null
        private val itemView: View = v
        var tvDate: TextView = v.findViewById(R.id.tvDate)
        var tvComment: TextView = v.findViewById(R.id.tvComment)
        var imgLike: ImageView = v.findViewById(R.id.imgLike)
        var tvCommentTotal: TextView = v.findViewById(R.id.tvCommentTotal)
        var tvReply: TextView = v.findViewById(R.id.tvReply)
        var ivProfilePicture: CircularImageView = v.findViewById(R.id.ivProfilePicture)
        var divider: View = v.findViewById(R.id.divider)


        /**
         * childPosition is null for group rows and the reply index for child rows. It is passed
         * through unchanged to the delete callback.
         */
        fun bind(comment: Comment, groupPosition: Int, childPosition: Int?): View {

            // Java escapes are removed first, then HTML is parsed, so an escaped entity such as
            // "Tom &amp; Jerry" ends up as "Tom & Jerry".
            val name = comment.user?.full_name?.let { StringEscapeUtils.unescapeJava(it) } ?: ""

            val unescapeName = Html.fromHtml(name).toString()
            val unescapedComment = Html.fromHtml(StringEscapeUtils.unescapeJava(comment.text)).toString()

            // Name and text are joined by one space, so the name span 0..name length covers
            // exactly the name. For name "Ann" and text "hi @bob", the string is "Ann hi @bob",
            // the name span is 0..3 and the mention span is 7..11.
            val spannableString = SpannableString("$unescapeName $unescapedComment")
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    UtilsBotw.hideSoftKeyboard(context, view)
                    onCommentActionsClickListener.onClickHeader(comment)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = Color.BLACK
                }
            }, 0, unescapeName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Make @mentions clickable
            val pattern = Pattern.compile("[@][a-zA-Z0-9]+")
            // The matcher scans the whole string, name included, so an @word inside the author
            // name also gets a mention span. Every mention in one comment reports the same
            // reply_user id, or 0 when that id is absent.
            val regexMatcher = pattern.matcher(spannableString)
            while (regexMatcher.find()) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        onCommentActionsClickListener.onClickRepliedUser(comment.reply_user?.user_id?:0L)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.BLUE
                    }

                }, regexMatcher.start(), regexMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
            // taps.
            tvComment.movementMethod = LinkMovementMethod.getInstance()
            tvComment.text = spannableString

            tvDate.text = comment.time_stamp
            tvCommentTotal.text = comment.total_like?.toString() ?: "0"

            // A null is_like is shown as not liked. The image is always set explicitly so a
            // recycled row never keeps the previous row's like state.
            comment.is_like?.let {
                if(it) imgLike.setImageResource(R.drawable.like_active) else imgLike.setImageResource(R.drawable.like)
            } ?: imgLike.setImageResource(R.drawable.like)

            // When there is no image URL, the placeholder is loaded explicitly so a recycled view
            // doesn't keep another user's picture.
            if (comment.user?.user_image?.isNotEmpty() == true)
                Glide.with(context).load(comment.user?.user_image).placeholder(R.drawable.placeholder).into(ivProfilePicture)
            else
                Glide.with(context).load(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(ivProfilePicture)

            tvReply.setOnClickListener {
                // The thread id always comes from the group, so tapping reply on a child row still
                // targets the top-level comment's id.
                onCommentActionsClickListener.onClickReplyComment(comment, groupPosition, commentsList[groupPosition].comment_id )
            }

            tvCommentTotal.setOnClickListener {
                 // The likers callback fires only when commentLikeList is non-null and non-empty.
                 // Otherwise the tap does nothing.
                 comment.commentLikeList?.let {  list->
                     if(list.size>0)
                         onCommentActionsClickListener.onClickTotalLikersComment(comment)
                 }
            }

            imgLike.setOnClickListener {  onCommentActionsClickListener.onClickLikeComment(comment) }

            ivProfilePicture.setOnClickListener {
                UtilsBotw.hideSoftKeyboard(context, it)
                onCommentActionsClickListener.onClickHeader(comment)
            }


            // The comment's author or the post owner may delete the comment
            itemView.setOnLongClickListener {
                // Ids are compared as strings. A comment whose user or user_id is null never
                // matches this branch.
                if (comment.user?.user_id?.toString()?.equals(currentUser?.user_id.toString()) == true) {
                    val alertString = context.getString(R.string.comment_deleteConfirmation)
                    handleConfirmationAlert(context, alertString, comment, groupPosition, childPosition)
                } else if (comment.owner_user_id.toString().equals(currentUser?.user_id.toString())) {
                    val alertString = context.getString(R.string.comment_deleteConfirmation)
                    handleConfirmationAlert(context, alertString, comment, groupPosition, childPosition)
                }
                // Returning false leaves the long click unconsumed.
                false
            }
            return itemView
        }

        /**
         * groupPosition and childPosition are the values captured when the row was bound. They are
         * handed unchanged to onClickDeleteComment.
         */
        private fun handleConfirmationAlert(context: Context, alertMessage: String, comment: Comment,
                                            groupPosition: Int, childPosition : Int?) {

            try {
                val title = context.getString(R.string.app_name)
                val builder = AlertDialog.Builder(context)

                builder.setTitle(title)
                builder.setMessage(alertMessage)
                // Back and outside touches can't close the dialog, so only the two buttons end it.
                builder.setCancelable(false)

                // "No" sits on the neutral button and only dismisses the dialog. Nothing is
                // deleted.
                builder.setNeutralButton(context.getString(R.string.common_No)) { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton(context.getString(R.string.common_Yes)) { dialog, _ ->
                    onCommentActionsClickListener.onClickDeleteComment(comment, groupPosition, childPosition)
                    dialog.dismiss()
                }

                val alert : AlertDialog = builder.create()
                alert.show()
            } catch (exe : Exception){
                exe.printStackTrace()
            }
        }
    }
}
