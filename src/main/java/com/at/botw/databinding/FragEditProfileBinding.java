/*
 * Gives typed, already-resolved access to the child views of the frag_edit_profile layout, so
 * callers do not need their own id lookups. Both inflate overloads build the tree from
 * R.layout.frag_edit_profile, optionally add it to a parent, and pass the root to bind, which is
 * the only caller of the private constructor. bind resolves 37 child ids in a fixed order. It
 * either returns an instance with every field set or throws before any instance exists. The root
 * must be a LinearLayout, and getRoot hands back that same object.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.at.botw.widgets.CustomButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Meets the ViewBinding contract through getRoot alone; callers reach individual views through the
 * public final fields, which cannot be reassigned after construction.
 */
public final class FragEditProfileBinding implements ViewBinding {
  /**
   * The layout root, kept private and reachable only through getRoot; it is typed LinearLayout
   * because bind casts the root view to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is set once in the constructor and is never null in an
   * instance, because bind breaks out before construction whenever a lookup returns null.
   */
  @NonNull
  public final CustomButton btnBlockers;

  @NonNull
  public final CustomButton btnUpdateProfile;

  @NonNull
  public final CustomButton changeMobileBtn;

  /**
   * The three ToggleButton fields are resolved with that exact type, so the views carrying these
   * ids must be ToggleButton or a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ToggleButton chkMakeVideoPublicPrivate;

  @NonNull
  public final ToggleButton chkPrivateProfile;

  @NonNull
  public final ToggleButton chkPushEnabled;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFacebook;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etInstagram;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etTwitter;

  @NonNull
  public final LinearLayout headerPart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView lblStatus1;

  @NonNull
  public final TextView lblStatus2;

  @NonNull
  public final TextView lblStatus3;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final CustomButton reportBtn;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlBlockUser;

  @NonNull
  public final RelativeLayout rlFileds;

  /**
   * Typed ImageView in spite of its prefix, so it offers image methods rather than text methods,
   * and the view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  /**
   * The TextInputLayout fields are looked up by their own ids, independently of the EditText
   * fields with similar names.
   */
  @NonNull
  public final TextInputLayout txtInputBio;

  @NonNull
  public final TextInputLayout txtInputEmail;

  @NonNull
  public final TextInputLayout txtInputFullname;

  @NonNull
  public final TextInputLayout txtInputLocation;

  /**
   * Only stores references and performs no checks, because bind, its sole caller, has already
   * rejected every null before calling it.
   */
  private FragEditProfileBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnBlockers,
      @NonNull CustomButton btnUpdateProfile, @NonNull CustomButton changeMobileBtn,
      @NonNull ToggleButton chkMakeVideoPublicPrivate, @NonNull ToggleButton chkPrivateProfile,
      @NonNull ToggleButton chkPushEnabled, @NonNull EditText etBio, @NonNull EditText etEmail,
      @NonNull EditText etFacebook, @NonNull EditText etFullname, @NonNull EditText etInstagram,
      @NonNull EditText etLocation, @NonNull EditText etTwitter, @NonNull LinearLayout headerPart,
      @NonNull ImageView ivLogo, @NonNull CircularImageView ivProfilePicture,
      @NonNull TextView lblStatus1, @NonNull TextView lblStatus2, @NonNull TextView lblStatus3,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llTwitter, @NonNull CustomButton reportBtn,
      @NonNull RelativeLayout rlAction, @NonNull RelativeLayout rlBlockUser,
      @NonNull RelativeLayout rlFileds, @NonNull ImageView tvBack,
      @NonNull TextView tvChangePassword, @NonNull TextView tvLogout, @NonNull TextView tvPhone,
      @NonNull TextInputLayout txtInputBio, @NonNull TextInputLayout txtInputEmail,
      @NonNull TextInputLayout txtInputFullname, @NonNull TextInputLayout txtInputLocation) {
    this.rootView = rootView;
    this.btnBlockers = btnBlockers;
    this.btnUpdateProfile = btnUpdateProfile;
    this.changeMobileBtn = changeMobileBtn;
    this.chkMakeVideoPublicPrivate = chkMakeVideoPublicPrivate;
    this.chkPrivateProfile = chkPrivateProfile;
    this.chkPushEnabled = chkPushEnabled;
    this.etBio = etBio;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etFullname = etFullname;
    this.etInstagram = etInstagram;
    this.etLocation = etLocation;
    this.etTwitter = etTwitter;
    this.headerPart = headerPart;
    this.ivLogo = ivLogo;
    this.ivProfilePicture = ivProfilePicture;
    this.lblStatus1 = lblStatus1;
    this.lblStatus2 = lblStatus2;
    this.lblStatus3 = lblStatus3;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llTwitter = llTwitter;
    this.reportBtn = reportBtn;
    this.rlAction = rlAction;
    this.rlBlockUser = rlBlockUser;
    this.rlFileds = rlFileds;
    this.tvBack = tvBack;
    this.tvChangePassword = tvChangePassword;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.txtInputBio = txtInputBio;
    this.txtInputEmail = txtInputEmail;
    this.txtInputFullname = txtInputFullname;
    this.txtInputLocation = txtInputLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root that bind received, so after inflate with attachToParent true it is
    // already a child of that parent.
    return rootView;
  }

  @NonNull
  public static FragEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent.
    // parent is still passed so LayoutParams for the root can be built from it, and attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.frag_edit_profile, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a non-null parent is required whenever attachToParent is
      // true. The root is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view built from this layout, not only one produced by inflate; nothing is
   * cached, so each call repeats all lookups and returns a new instance.
   */
  @NonNull
  public static FragEditProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id that
    // failed. For example, with btnBlockers and btnUpdateProfile present but changeMobileBtn
    // absent, the third check breaks with id equal to R.id.changeMobileBtn, and the later checks
    // never run.
    missingId: {
      id = R.id.btnBlockers;
      // ViewBindings.findChildViewById searches below rootView and yields null when no view has
      // the id. The result is assigned to the declared type, so a view with the right id but an
      // incompatible class throws ClassCastException instead of breaking.
      CustomButton btnBlockers = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockers == null) {
        break missingId;
      }

      // The order of these checks matters for the message: when several views are missing, only
      // the first one in this sequence is reported.
      id = R.id.btnUpdateProfile;
      CustomButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.changeMobileBtn;
      CustomButton changeMobileBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeMobileBtn == null) {
        break missingId;
      }

      id = R.id.chkMakeVideoPublicPrivate;
      ToggleButton chkMakeVideoPublicPrivate = ViewBindings.findChildViewById(rootView, id);
      if (chkMakeVideoPublicPrivate == null) {
        break missingId;
      }

      id = R.id.chkPrivateProfile;
      ToggleButton chkPrivateProfile = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivateProfile == null) {
        break missingId;
      }

      id = R.id.chkPushEnabled;
      ToggleButton chkPushEnabled = ViewBindings.findChildViewById(rootView, id);
      if (chkPushEnabled == null) {
        break missingId;
      }

      id = R.id.etBio;
      EditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      EditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etFullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      EditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      EditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.headerPart;
      LinearLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.lblStatus1;
      TextView lblStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus1 == null) {
        break missingId;
      }

      id = R.id.lblStatus2;
      TextView lblStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus2 == null) {
        break missingId;
      }

      id = R.id.lblStatus3;
      TextView lblStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus3 == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      CustomButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rlBlockUser;
      RelativeLayout rlBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockUser == null) {
        break missingId;
      }

      id = R.id.rlFileds;
      RelativeLayout rlFileds = ViewBindings.findChildViewById(rootView, id);
      if (rlFileds == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txtInputBio;
      TextInputLayout txtInputBio = ViewBindings.findChildViewById(rootView, id);
      if (txtInputBio == null) {
        break missingId;
      }

      id = R.id.txtInputEmail;
      TextInputLayout txtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEmail == null) {
        break missingId;
      }

      id = R.id.txtInputFullname;
      TextInputLayout txtInputFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFullname == null) {
        break missingId;
      }

      // This is the last lookup; execution continues past it only when every earlier check found
      // its view, which is the single path to construction.
      id = R.id.txtInputLocation;
      TextInputLayout txtInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a root of another class raises
      // ClassCastException even after every child id was found.
      return new FragEditProfileBinding((LinearLayout) rootView, btnBlockers, btnUpdateProfile,
          changeMobileBtn, chkMakeVideoPublicPrivate, chkPrivateProfile, chkPushEnabled, etBio,
          etEmail, etFacebook, etFullname, etInstagram, etLocation, etTwitter, headerPart, ivLogo,
          ivProfilePicture, lblStatus1, lblStatus2, lblStatus3, lin1, lin2, lin3, llFacebook,
          llInstagram, llTwitter, reportBtn, rlAction, rlBlockUser, rlFileds, tvBack,
          tvChangePassword, tvLogout, tvPhone, txtInputBio, txtInputEmail, txtInputFullname,
          txtInputLocation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, one ending in id/changeMobileBtn for the earlier example, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception. Handlers that catch only more specific exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
