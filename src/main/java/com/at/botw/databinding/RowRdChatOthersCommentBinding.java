/*
 * Holds typed references to the views of the row_rd_chat_others_comment layout: a RelativeLayout
 * root with a picture, comment text, time text, a replied-story image and a group of video views
 * among its descendants. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and builds the instance through the private constructor. Once an instance
 * exists every field is final and non-null, so a row holder can read the views directly instead of
 * looking them up again.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class RowRdChatOthersCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircularImageView ivOtherPicture;

    @NonNull
    public final ImageView ivOtherVideoPlay;

    @NonNull
    public final ImageView ivOtherVideoThumb;

    @NonNull
    public final ImageView ivRepliedStory;

    @NonNull
    public final LinearLayout llCommentOther;

    @NonNull
    public final RelativeLayout rlOtherVideo;

    @NonNull
    public final RelativeLayout rlOtherVideoContainer;

    @NonNull
    public final RelativeLayout rlRootOtherComment;

    @NonNull
    public final TextView tvOtherComment;

    @NonNull
    public final TextView tvOtherMessageTime;

    @NonNull
    public final TextView tvOtherVideoMessage;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * the null checks there.
     */
    private RowRdChatOthersCommentBinding(@NonNull RelativeLayout rootView, @NonNull CircularImageView ivOtherPicture,
            @NonNull ImageView ivOtherVideoPlay, @NonNull ImageView ivOtherVideoThumb,
            @NonNull ImageView ivRepliedStory, @NonNull LinearLayout llCommentOther,
            @NonNull RelativeLayout rlOtherVideo, @NonNull RelativeLayout rlOtherVideoContainer,
            @NonNull RelativeLayout rlRootOtherComment, @NonNull TextView tvOtherComment,
            @NonNull TextView tvOtherMessageTime, @NonNull TextView tvOtherVideoMessage) {
        this.rootView = rootView;
        this.ivOtherPicture = ivOtherPicture;
        this.ivOtherVideoPlay = ivOtherVideoPlay;
        this.ivOtherVideoThumb = ivOtherVideoThumb;
        this.ivRepliedStory = ivRepliedStory;
        this.llCommentOther = llCommentOther;
        this.rlOtherVideo = rlOtherVideo;
        this.rlOtherVideoContainer = rlOtherVideoContainer;
        this.rlRootOtherComment = rlRootOtherComment;
        this.tvOtherComment = tvOtherComment;
        this.tvOtherMessageTime = tvOtherMessageTime;
        this.tvOtherVideoMessage = tvOtherVideoMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowRdChatOthersCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root's own layout_ attributes get no
        // parent to turn into layout params, and the caller must add the row to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRdChatOthersCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attachment is always false here and done by hand below, so bind always receives the
        // layout root; with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.row_rd_chat_others_comment, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent together with true throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowRdChatOthersCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the view that was not found, and the code after the block reports it.
        missingId: {
            id = R.id.ivOtherPicture;
            CircularImageView ivOtherPicture = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOtherPicture == null) {
                break missingId;
            }

            id = R.id.ivOtherVideo_Play;
            // Lookups run in a fixed order, so if several views are missing only the first in this
            // order is reported.
            ImageView ivOtherVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOtherVideoPlay == null) {
                break missingId;
            }

            id = R.id.ivOtherVideo_Thumb;
            ImageView ivOtherVideoThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOtherVideoThumb == null) {
                break missingId;
            }

            id = R.id.ivRepliedStory;
            ImageView ivRepliedStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRepliedStory == null) {
                break missingId;
            }

            id = R.id.llCommentOther;
            LinearLayout llCommentOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCommentOther == null) {
                break missingId;
            }

            id = R.id.rlOtherVideo;
            RelativeLayout rlOtherVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlOtherVideo == null) {
                break missingId;
            }

            id = R.id.rlOtherVideoContainer;
            RelativeLayout rlOtherVideoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlOtherVideoContainer == null) {
                break missingId;
            }

            // The root itself fills this role, so no lookup is made. A root that is not a
            // RelativeLayout fails here with ClassCastException rather than with the missing-id
            // error.
            RelativeLayout rlRootOtherComment = (RelativeLayout) rootView;

            id = R.id.tvOtherComment;
            TextView tvOtherComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherComment == null) {
                break missingId;
            }

            id = R.id.tvOtherMessageTime;
            TextView tvOtherMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherMessageTime == null) {
                break missingId;
            }

            id = R.id.tvOtherVideo_Message;
            TextView tvOtherVideoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherVideoMessage == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view; the root cast repeats the one
            // made above.
            return new RowRdChatOthersCommentBinding((RelativeLayout) rootView, ivOtherPicture, ivOtherVideoPlay,
                    ivOtherVideoThumb, ivRepliedStory, llCommentOther, rlOtherVideo, rlOtherVideoContainer,
                    rlRootOtherComment, tvOtherComment, tvOtherMessageTime, tvOtherVideoMessage);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a
        // missing tvOtherComment gives a message ending in id/tvOtherComment, which is easier to
        // match to the layout than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
