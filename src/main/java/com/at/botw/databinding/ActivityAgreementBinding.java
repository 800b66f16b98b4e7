/*
 * Binds the activity_agreement layout, a LinearLayout root with a privacy policy checkbox, a logo,
 * a continue label and a privacy policy text, to typed fields. inflate turns the layout into views
 * and hands the root to bind. bind resolves the four children by id and either returns a holder
 * whose fields are all non-null or throws naming the missing id. getRoot returns the same root
 * view that bind received.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView lblContinue;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPrivacyPolicy, @NonNull ImageView ivLogo, @NonNull TextView lblContinue,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.ivLogo = ivLogo;
    this.lblContinue = lblContinue;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    // When attaching, the root is added as the parent's last child after inflation, so a caller
    // asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one, starting
      // with chkPrivacyPolicy, is reported.
      id = R.id.chkPrivacyPolicy;
      CheckBox chkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lblContinue;
      TextView lblContinue = ViewBindings.findChildViewById(rootView, id);
      if (lblContinue == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, chkPrivacyPolicy, ivLogo,
          lblContinue, txtPrivacyPolicy);
    }
    // getResourceName yields the full package:type/entry form, so the message shows the id as
    // written in the layout, ending in id/lblContinue when that label is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
