/*
 * Ties one inflated user-row layout to typed references to three of its child views, so callers
 * need no id lookups of their own. Either inflate method builds the layout and passes its root to
 * bind, which finds each child by id and throws, naming the first one absent. Only when all three
 * are found does the private constructor store them. The resulting object never changes, and
 * getRoot hands back the LinearLayout at the top of the row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddUser;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView tvName;

  private ListItemUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddUser,
      @NonNull CircularImageView ivProfilePicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAddUser = imgAddUser;
    this.ivProfilePicture = ivProfilePicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout parameters from
    // it, while attaching is left to the explicit addView below. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAddUser;
      ImageView imgAddUser = ViewBindings.findChildViewById(rootView, id);
      if (imgAddUser == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after all three lookups have succeeded.
      return new ListItemUsersBinding((LinearLayout) rootView, imgAddUser, ivProfilePicture,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
