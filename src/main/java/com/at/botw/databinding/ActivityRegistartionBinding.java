/*
 * Wraps the activity_registartion layout in an object whose public final fields give typed access
 * to twenty-three of its views. inflate creates the tree from R.layout.activity_registartion,
 * optionally adds it to a parent, and then always goes through bind. bind checks each required id
 * in a fixed order against the views below the root and stops at the first one that is absent. It
 * then throws a NullPointerException carrying that id's resource name, so it returns only a
 * binding in which every field holds a view. The root itself is expected to be a LinearLayout and
 * is kept private behind getRoot.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.at.botw.widgets.CustomButton;
import com.hbb20.CountryCodePicker;

public final class ActivityRegistartionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CustomButton widget, so the view under R.id.btnSignUp must be that
   * class or a subclass; a plain button there fails the cast in bind.
   */
  @NonNull
  public final CustomButton btnSignUp;

  /**
   * Typed as the hbb20 CountryCodePicker, so that widget must be present in the layout under
   * R.id.ccp, or bind fails.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final EditText etRegistrationCode;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etcnfPassword;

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
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llReferenceLinks;

  @NonNull
  public final RelativeLayout phoneRL;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlFileds;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private ActivityRegistartionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSignUp, @NonNull CountryCodePicker ccp,
      @NonNull CheckBox chkPrivacyPolicy, @NonNull EditText etEmail, @NonNull EditText etFullname,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNo, @NonNull EditText etReferralCode,
      @NonNull EditText etRegistrationCode, @NonNull EditText etUsername,
      @NonNull EditText etcnfPassword, @NonNull LinearLayout headerPart,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgTwitter, @NonNull ImageView ivLogo,
      @NonNull ImageView ivProfilePicture, @NonNull LinearLayout llReferenceLinks,
      @NonNull RelativeLayout phoneRL, @NonNull RelativeLayout rlAction,
      @NonNull RelativeLayout rlFileds, @NonNull ImageView tvBack,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
    this.etReferralCode = etReferralCode;
    this.etRegistrationCode = etRegistrationCode;
    this.etUsername = etUsername;
    this.etcnfPassword = etcnfPassword;
    this.headerPart = headerPart;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
    this.ivLogo = ivLogo;
    this.ivProfilePicture = ivProfilePicture;
    this.llReferenceLinks = llReferenceLinks;
    this.phoneRL = phoneRL;
    this.rlAction = rlAction;
    this.rlFileds = rlFileds;
    this.tvBack = tvBack;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant LinearLayout return type lets callers use the root as a LinearLayout without
    // casting the View that ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static ActivityRegistartionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned on its own, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistartionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the next lines, so a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_registartion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added to the parent, so a missing view raises its
    // exception with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistartionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go in the order written; for example, if the layout had no R.id.etReferralCode, the
    // seven lookups before it succeed, id is left at R.id.etReferralCode, and the break sends
    // control to the throw below.
    missingId: {
      id = R.id.btnSignUp;
      // findChildViewById searches below rootView and returns null when nothing has this id; the
      // cast to CustomButton happens at this assignment, so a view of the wrong class throws
      // ClassCastException rather than being reported as missing.
      CustomButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chkPrivacyPolicy;
      CheckBox chkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.etRegistrationCode;
      EditText etRegistrationCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationCode == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etcnfPassword;
      // etcnfPassword and etPassword are separate required ids; both EditText views must exist or
      // bind fails on whichever is checked first.
      EditText etcnfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etcnfPassword == null) {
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

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llReferenceLinks;
      LinearLayout llReferenceLinks = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceLinks == null) {
        break missingId;
      }

      id = R.id.phoneRL;
      RelativeLayout phoneRL = ViewBindings.findChildViewById(rootView, id);
      if (phoneRL == null) {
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

      id = R.id.tvBack;
      // Declared as an ImageView, so the view under R.id.tvBack has to be an ImageView or a
      // subclass for the cast at this assignment to pass.
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // Only reached after all twenty-three lookups succeed; the LinearLayout cast of the root
      // happens here, after every lookup, so a missing view is reported before a wrong root type.
      return new ActivityRegistartionBinding((LinearLayout) rootView, btnSignUp, ccp,
          chkPrivacyPolicy, etEmail, etFullname, etPassword, etPhoneNo, etReferralCode,
          etRegistrationCode, etUsername, etcnfPassword, headerPart, imgFacebook, imgInstagram,
          imgTwitter, ivLogo, ivProfilePicture, llReferenceLinks, phoneRL, rlAction, rlFileds,
          tvBack, txtPrivacyPolicy);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a name such as
    // package:id/etReferralCode for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException built with a message, so callers catching that type cannot
    // tell it from a real null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
