/*
 * Binds a list row whose root is a LinearLayout to typed references for nine required child views,
 * among them an AdView and a CircularImageView. Both inflate overloads inflate
 * list_item_notification and hand the root to bind, and a root inflated elsewhere can go straight
 * to bind. bind searches every child and calls the private constructor only when all nine are
 * present, so each public field of a returned instance is non-null. An absent child ends binding
 * with a NullPointerException naming that child's resource.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.google.android.gms.ads.AdView;

public final class ListItemNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final FrameLayout rightFL;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final ImageView videoImg;

  private ListItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnConfirm, @NonNull Button btnFollow,
      @NonNull CircularImageView ivProfilePicture, @NonNull LinearLayout mContent,
      @NonNull FrameLayout rightFL, @NonNull TextView tvDate, @NonNull TextView tvNotification,
      @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnConfirm = btnConfirm;
    this.btnFollow = btnFollow;
    this.ivProfilePicture = ivProfilePicture;
    this.mContent = mContent;
    this.rightFL = rightFL;
    this.tvDate = tvDate;
    this.tvNotification = tvNotification;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout
    // parameters that suit that parent, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView on null throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables apart; on any break, id holds the id of the lookup
    // that just failed.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.mContent;
      LinearLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.rightFL;
      FrameLayout rightFL = ViewBindings.findChildViewById(rootView, id);
      if (rightFL == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.videoImg;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // The bound root itself must be a LinearLayout; any other root type throws a
      // ClassCastException here even though every child was found.
      return new ListItemNotificationBinding((LinearLayout) rootView, adView, btnConfirm, btnFollow,
          ivProfilePicture, mContent, rightFL, tvDate, tvNotification, videoImg);
    }
    // Example: if adView and btnConfirm are found but btnFollow is not, id still equals
    // R.id.btnFollow, and getResourceName turns it into a package:type/entry string ending in
    // id/btnFollow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
