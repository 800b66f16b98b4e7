/*
 * Holds typed references to the views of the menu_notification layout: a LinearLayout root with an
 * ImageView, imgBell, and a TextView, txtNotification. Both inflate overloads pass the new tree to
 * bind. bind looks up the two views in a fixed order and builds the instance only if both exist;
 * the first one missing ends the search and is the one reported.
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

public final class MenuNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final TextView txtNotification;

  private MenuNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBell,
      @NonNull TextView txtNotification) {
    this.rootView = rootView;
    this.imgBell = imgBell;
    this.txtNotification = txtNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      // This point is reached only after imgBell has been found. If txtNotification is absent, id
      // now holds its ID, so the error names txtNotification and not imgBell.
      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      return new MenuNotificationBinding((LinearLayout) rootView, imgBell, txtNotification);
    }
    // This runs only after a break. getResourceName turns the numeric ID into its full resource
    // name, in the form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
