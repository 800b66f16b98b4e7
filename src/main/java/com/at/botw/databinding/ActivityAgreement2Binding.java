/*
 * Binds the activity_agreement2 layout, a LinearLayout root with an accept text view, a logo and a
 * privacy policy text view, into public final fields. Both inflate overloads end in bind, which
 * finds the children by id in the order accept_btn, ivLogo, txtPrivacyPolicy and stops at the
 * first one absent.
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

public final class ActivityAgreement2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private ActivityAgreement2Binding(@NonNull LinearLayout rootView, @NonNull TextView acceptBtn,
      @NonNull ImageView ivLogo, @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.ivLogo = ivLogo;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root; with no
    // parent, the root is simply returned detached.
    View root = inflater.inflate(R.layout.activity_agreement2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreement2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still holding
    // the lookup that failed; for example, if ivLogo is found but txtPrivacyPolicy is not, the
    // message names txtPrivacyPolicy's resource name.
    missingId: {
      id = R.id.accept_btn;
      TextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityAgreement2Binding((LinearLayout) rootView, acceptBtn, ivLogo,
          txtPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
