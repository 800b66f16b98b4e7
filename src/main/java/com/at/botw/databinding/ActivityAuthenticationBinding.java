/*
 * Binds the activity_authentication layout, a RelativeLayout root with a logo, a pincode EditText,
 * a timer text, a back image and a verify button built from the app's own CustomTextView and
 * CustomButton widgets. inflate produces the root and passes it to bind, which looks up five
 * children by id and aborts with the first missing id. Unlike the other children, contentHome is
 * not searched for: it is the root itself, so contentHome and getRoot refer to one view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CustomButton;
import com.at.botw.widgets.CustomTextView;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to it.
   */
  @NonNull
  public final RelativeLayout contentHome;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final EditText pincodeField;

  @NonNull
  public final CustomTextView textTimer;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final CustomButton verifyBtn;

  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentHome, @NonNull ImageView ivLogo,
      @NonNull EditText pincodeField, @NonNull CustomTextView textTimer, @NonNull ImageView tvBack,
      @NonNull CustomButton verifyBtn) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.ivLogo = ivLogo;
    this.pincodeField = pincodeField;
    this.textTimer = textTimer;
    this.tvBack = tvBack;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken as contentHome without a lookup, so this step can never break out; a
      // root that is not a RelativeLayout fails here with ClassCastException before any id is
      // checked.
      RelativeLayout contentHome = (RelativeLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pincodeField;
      EditText pincodeField = ViewBindings.findChildViewById(rootView, id);
      if (pincodeField == null) {
        break missingId;
      }

      id = R.id.textTimer;
      // findChildViewById is generic, so the result is typed by the variable; a view with this id
      // but of another class fails with ClassCastException rather than with the missing-view
      // exception.
      CustomTextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      CustomButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as contentHome.
      return new ActivityAuthenticationBinding((RelativeLayout) rootView, contentHome, ivLogo,
          pincodeField, textTimer, tvBack, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
