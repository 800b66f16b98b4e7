/*
 * Binds the row_rd_chat_my_comment layout, whose root is a RelativeLayout. The root also serves as
 * rlRootMyComment, and the layout has eight required child views: two images, three containers and
 * three text fields. RowRdChatCommentBinding.bind calls this bind on its comment_mine container.
 * bind looks up the children in a fixed order and builds the instance only when all are present.
 * The first missing one stops the search and is the only ID reported.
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

public final class RowRdChatMyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyVideoPlay;

  @NonNull
  public final ImageView ivMyVideoThumb;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlMyVideo;

  @NonNull
  public final RelativeLayout rlMyVideoContainer;

  @NonNull
  public final RelativeLayout rlRootMyComment;

  @NonNull
  public final TextView tvMyComment;

  /**
   * Time
   */
  @NonNull
  public final TextView tvMyMessageTime;

  @NonNull
  public final TextView tvMyVideoMessage;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private RowRdChatMyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyVideoPlay, @NonNull ImageView ivMyVideoThumb,
      @NonNull LinearLayout llComment, @NonNull RelativeLayout rlMyVideo,
      @NonNull RelativeLayout rlMyVideoContainer, @NonNull RelativeLayout rlRootMyComment,
      @NonNull TextView tvMyComment, @NonNull TextView tvMyMessageTime,
      @NonNull TextView tvMyVideoMessage) {
    this.rootView = rootView;
    this.ivMyVideoPlay = ivMyVideoPlay;
    this.ivMyVideoThumb = ivMyVideoThumb;
    this.llComment = llComment;
    this.rlMyVideo = rlMyVideo;
    this.rlMyVideoContainer = rlMyVideoContainer;
    this.rlRootMyComment = rlRootMyComment;
    this.tvMyComment = tvMyComment;
    this.tvMyMessageTime = tvMyMessageTime;
    this.tvMyVideoMessage = tvMyVideoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRdChatMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRdChatMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached by addView, and only when
    // that is requested.
    View root = inflater.inflate(R.layout.row_rd_chat_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRdChatMyCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      // Field names here differ from the IDs. The underscore in ivMyVideo_Play is dropped to give
      // ivMyVideoPlay, and the same applies to ivMyVideo_Thumb and tvMyVideo_Message.
      id = R.id.ivMyVideo_Play;
      ImageView ivMyVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivMyVideo_Thumb;
      ImageView ivMyVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVideoThumb == null) {
        break missingId;
      }

      id = R.id.llComment;
      // The generic lookup returns the declared type. A view with this ID that is not a
      // LinearLayout fails with ClassCastException at this assignment.
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rlMyVideo;
      RelativeLayout rlMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVideo == null) {
        break missingId;
      }

      id = R.id.rlMyVideoContainer;
      RelativeLayout rlMyVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVideoContainer == null) {
        break missingId;
      }

      // The root doubles as rlRootMyComment and must be a RelativeLayout. id still holds the
      // rlMyVideoContainer ID, but no break can happen between here and the next assignment.
      RelativeLayout rlRootMyComment = (RelativeLayout) rootView;

      id = R.id.tvMyComment;
      TextView tvMyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyComment == null) {
        break missingId;
      }

      id = R.id.tvMyMessageTime;
      TextView tvMyMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessageTime == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required child exists, so the constructor
      // below receives no null.
      id = R.id.tvMyVideo_Message;
      TextView tvMyVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Swapping two views of the same type, such
      // as the three TextViews, would compile but bind the wrong widgets.
      return new RowRdChatMyCommentBinding((RelativeLayout) rootView, ivMyVideoPlay, ivMyVideoThumb,
          llComment, rlMyVideo, rlMyVideoContainer, rlRootMyComment, tvMyComment, tvMyMessageTime,
          tvMyVideoMessage);
    }
    // If, for example, both ivMyVideo_Play and tvMyComment are absent, only ivMyVideo_Play is
    // named, because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
