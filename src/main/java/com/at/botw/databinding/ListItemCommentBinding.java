/*
 * Binds one comment row: a ConstraintLayout root with eight children found by id, among them a
 * profile picture, a like image and group, and text views for the comment, count, date and reply.
 * Both inflate overloads inflate the row and pass its root to bind, which looks the children up in
 * a fixed order and throws naming the first missing one. A built binding holds only final
 * references, so it stays tied to the views present when bind ran.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind only needs the lookup to succeed; no widget-specific methods
   * are reachable through this field without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  /**
   * Private so instances come only from bind, which has verified that each of the eight children
   * exists.
   */
  private ListItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgLike, @NonNull CircularImageView ivProfilePicture,
      @NonNull LinearLayout llLikeComment, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDate, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgLike = imgLike;
    this.ivProfilePicture = ivProfilePicture;
    this.llLikeComment = llLikeComment;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached row without parent layout params; callers such as a list adapter would
   * normally use the three-argument form instead.
   */
  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params so constraints and sizes resolve against it, while
    // attachToRoot stays false so the returned view is the ConstraintLayout root bind expects.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true and parent null throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The sequence runs from divider to tvReply, so if tvDate and tvReply are both missing the
    // exception reports tvDate, the earlier of the two.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llLikeComment;
      LinearLayout llLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (llLikeComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout, so the row root must be
      // passed, not one of its children.
      return new ListItemCommentBinding((ConstraintLayout) rootView, divider, imgLike,
          ivProfilePicture, llLikeComment, tvComment, tvCommentCount, tvDate, tvReply);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
