/*
 * Binds a row listing a user who liked a comment: a LinearLayout root with a CircularImageView and
 * a name TextView, each found by id and held in a final field. Both inflate overloads inflate the
 * row and pass its root to bind, which looks up the two children in order and throws naming the
 * first one missing.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemCommentLikedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView tvName;

  /**
   * Private so construction goes only through bind, after both lookups have returned non-null
   * views.
   */
  private ListItemCommentLikedBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivProfilePicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is deferred to addView so the inflater
    // returns the row root itself.
    View root = inflater.inflate(R.layout.list_item_comment_liked, parent, false);
    if (attachToParent) {
      // A non-null parent is needed here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentLikedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The picture is looked up before the name, so with both missing the message names
    // ivProfilePicture.
    missingId: {
      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not the LinearLayout at the top of this row.
      return new ListItemCommentLikedBinding((LinearLayout) rootView, ivProfilePicture, tvName);
    }
    // Expands the failed id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
