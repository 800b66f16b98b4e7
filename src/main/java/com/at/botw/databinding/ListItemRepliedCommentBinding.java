/*
 * Binds a reply row whose root is a ConstraintLayout to eight typed child references, including a
 * plain View divider and a CircularImageView. Both inflate overloads inflate
 * list_item_replied_comment and feed the root to bind, which searches the children in a fixed
 * order and builds the object only when all eight exist. An absent child stops binding with a
 * NullPointerException naming its resource.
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

public final class ListItemRepliedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying the divider id satisfies the lookup in bind.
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

  private ListItemRepliedCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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

  @NonNull
  public static ListItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout parameters are built and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // that suit it, while adding the view happens separately.
    View root = inflater.inflate(R.layout.list_item_replied_comment, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRepliedCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      // Because the target type is View, this lookup can fail only on absence, never with a
      // ClassCastException.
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

      // The bound root must be a ConstraintLayout; any other root type throws a ClassCastException
      // here even after all eight children were found.
      return new ListItemRepliedCommentBinding((ConstraintLayout) rootView, divider, imgLike,
          ivProfilePicture, llLikeComment, tvComment, tvCommentCount, tvDate, tvReply);
    }
    // Example: if divider through tvDate are all found and only tvReply is absent, id holds
    // R.id.tvReply and the message ends in id/tvReply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
