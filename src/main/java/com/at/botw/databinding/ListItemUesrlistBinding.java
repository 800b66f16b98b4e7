/*
 * Binds a row rooted at a RelativeLayout to six typed child references: an ImageView, a
 * CircularImageView and four TextViews. Both inflate overloads inflate list_item_uesrlist and pass
 * the root to bind, which searches each child in a fixed order and constructs the object only when
 * all six are found. An absent child stops binding with a NullPointerException naming its
 * resource.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemUesrlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is cameraImg but the id it is found by is camera_img; a missing-view message shows
   * the id name, not the field name.
   */
  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView tvChatData;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvUserName;

  private ListItemUesrlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraImg,
      @NonNull CircularImageView ivProfilePicture, @NonNull TextView tvChatData,
      @NonNull TextView tvDateTime, @NonNull TextView tvUnreadCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.ivProfilePicture = ivProfilePicture;
    this.tvChatData = tvChatData;
    this.tvDateTime = tvDateTime;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUesrlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout parameters are built and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUesrlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout parameters match it, while the
    // insertion is done separately just below.
    View root = inflater.inflate(R.layout.list_item_uesrlist, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUesrlistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvChatData;
      TextView tvChatData = ViewBindings.findChildViewById(rootView, id);
      if (tvChatData == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout, or a ClassCastException is thrown after every
      // lookup passed.
      return new ListItemUesrlistBinding((RelativeLayout) rootView, cameraImg, ivProfilePicture,
          tvChatData, tvDateTime, tvUnreadCount, tvUserName);
    }
    // Example: if camera_img is absent, no other child is searched and the message ends in
    // id/camera_img rather than cameraImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
