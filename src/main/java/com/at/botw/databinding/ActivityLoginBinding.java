/*
 * Wraps the activity_login layout in an object whose twenty-two public final fields hold its
 * views, with the root kept apart behind getRoot. inflate builds the tree from
 * R.layout.activity_login, optionally adds it to a parent, and always finishes by calling bind on
 * the new root. bind can also be used on a view tree that already exists, looking up every
 * required id in turn. It either returns a fully filled binding or throws a NullPointerException
 * that names the first id it could not find, so callers never see a null field.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.facebook.login.widget.LoginButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final TextView btnLoginDone;

  /**
   * Typed as the Facebook SDK's LoginButton, so the view found under R.id.btnLoginFacebook must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LoginButton btnLoginFacebook;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout headerPart;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView lblBuildVersion;

  @NonNull
  public final LinearLayout llReferenceLinks;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlFileds;

  @NonNull
  public final RelativeLayout rlForgetRegister;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView txtBuildVersion;

  @NonNull
  public final TextView txtDontHaveAccount;

  @NonNull
  public final TextView txtForBOTW;

  @NonNull
  public final TextView txtRegister;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLogin,
      @NonNull TextView btnLoginDone, @NonNull LoginButton btnLoginFacebook,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull LinearLayout headerPart,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgTwitter, @NonNull ImageView ivLogo, @NonNull ImageView ivSignIn,
      @NonNull TextView lblBuildVersion, @NonNull LinearLayout llReferenceLinks,
      @NonNull LinearLayout llRegister, @NonNull RelativeLayout rlAction,
      @NonNull RelativeLayout rlFileds, @NonNull RelativeLayout rlForgetRegister,
      @NonNull TextView tvForgotPassword, @NonNull TextView txtBuildVersion,
      @NonNull TextView txtDontHaveAccount, @NonNull TextView txtForBOTW,
      @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginDone = btnLoginDone;
    this.btnLoginFacebook = btnLoginFacebook;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.headerPart = headerPart;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
    this.ivLogo = ivLogo;
    this.ivSignIn = ivSignIn;
    this.lblBuildVersion = lblBuildVersion;
    this.llReferenceLinks = llReferenceLinks;
    this.llRegister = llRegister;
    this.rlAction = rlAction;
    this.rlFileds = rlFileds;
    this.rlForgetRegister = rlForgetRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.txtBuildVersion = txtBuildVersion;
    this.txtDontHaveAccount = txtDontHaveAccount;
    this.txtForBOTW = txtForBOTW;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach; the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because the root is
    // added by hand on the next lines; passing the parent still lets the inflater create layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // ever runs.
      parent.addView(root);
    }
    // The returned binding shares its view objects with the tree just inflated; no views are
    // copied.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The order of ids here decides which one is reported: if both etEmail and etPassword were
    // absent, id would hold R.id.etEmail at the break, since etEmail is tried first and the search
    // stops there.
    missingId: {
      id = R.id.btnLogin;
      // Each lookup is scoped to the views below rootView, and the generic return is cast to
      // ImageView at this assignment, so a view of another class under R.id.btnLogin throws
      // ClassCastException instead of being reported as missing.
      ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginDone;
      TextView btnLoginDone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginDone == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebook;
      // A LoginButton is required like every other view here; without it the whole bind fails
      // rather than leaving this field empty.
      LoginButton btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.headerPart;
      LinearLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      // lblBuildVersion and txtBuildVersion are separate ids, and the layout must contain both for
      // bind to succeed.
      id = R.id.lblBuildVersion;
      TextView lblBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblBuildVersion == null) {
        break missingId;
      }

      id = R.id.llReferenceLinks;
      LinearLayout llReferenceLinks = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceLinks == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rlFileds;
      RelativeLayout rlFileds = ViewBindings.findChildViewById(rootView, id);
      if (rlFileds == null) {
        break missingId;
      }

      id = R.id.rlForgetRegister;
      RelativeLayout rlForgetRegister = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetRegister == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtBuildVersion;
      TextView txtBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildVersion == null) {
        break missingId;
      }

      id = R.id.txtDontHaveAccount;
      TextView txtDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.txtForBOTW;
      TextView txtForBOTW = ViewBindings.findChildViewById(rootView, id);
      if (txtForBOTW == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups, so a missing view is reported before
      // a root that is not a RelativeLayout can cause a ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, btnLoginDone,
          btnLoginFacebook, etEmail, etPassword, headerPart, imgFacebook, imgInstagram, imgTwitter,
          ivLogo, ivSignIn, lblBuildVersion, llReferenceLinks, llRegister, rlAction, rlFileds,
          rlForgetRegister, tvForgotPassword, txtBuildVersion, txtDontHaveAccount, txtForBOTW,
          txtRegister);
    }
    // Runs only after a break, with id still set to the lookup that failed; getResourceName gives
    // a form such as package:id/etPassword for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException built with a message, not one from dereferencing
    // null, so a caller catching it by type cannot tell the two cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
