/*
 * Binds the OTP-confirmation layout, which combines a country-code picker, phone field, PIN entry
 * view, buttons, labels and an included loader layout. inflate() builds
 * R.layout.fragment_confirm_otp and passes its root to bind(). bind() resolves 15 lookups in a
 * fixed order, turns the loader include into a nested ViewContentLoaderBinding, and throws naming
 * the first id found missing. Views from the Material components and CountryCodePicker libraries
 * are held with their concrete types, so callers can use their APIs without casting.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.ui.widgets.NewPinEntryView;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public final class FragmentConfirmOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accQuestionLabelTv;

  @NonNull
  public final LinearLayout bottomAction;

  /**
   * Typed as the library picker, so its country-code methods are available directly on this field.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * App-specific PIN entry widget. The binding only stores the reference and reads nothing from
   * it.
   */
  @NonNull
  public final NewPinEntryView codeInputLayout;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final Button enterInAccBtn;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final LinearLayout headerLabel;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView labelEmail;

  /**
   * Nested binding for an included layout; callers reach its children through its own fields and
   * its root through loaderView.getRoot().
   */
  @NonNull
  public final ViewContentLoaderBinding loaderView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final RelativeLayout phoneRL;

  @NonNull
  public final ConstraintLayout registrationLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentConfirmOtpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accQuestionLabelTv, @NonNull LinearLayout bottomAction,
      @NonNull CountryCodePicker ccp, @NonNull NewPinEntryView codeInputLayout,
      @NonNull MaterialButton continueBtn, @NonNull Button enterInAccBtn,
      @NonNull EditText etPhoneNo, @NonNull LinearLayout headerLabel,
      @NonNull FrameLayout inputContainer, @NonNull TextView labelEmail,
      @NonNull ViewContentLoaderBinding loaderView, @NonNull ImageView logoIv,
      @NonNull RelativeLayout phoneRL, @NonNull ConstraintLayout registrationLayout,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.accQuestionLabelTv = accQuestionLabelTv;
    this.bottomAction = bottomAction;
    this.ccp = ccp;
    this.codeInputLayout = codeInputLayout;
    this.continueBtn = continueBtn;
    this.enterInAccBtn = enterInAccBtn;
    this.etPhoneNo = etPhoneNo;
    this.headerLabel = headerLabel;
    this.inputContainer = inputContainer;
    this.labelEmail = labelEmail;
    this.loaderView = loaderView;
    this.logoIv = logoIv;
    this.phoneRL = phoneRL;
    this.registrationLayout = registrationLayout;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. A non-null
    // parent then only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_confirm_otp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accQuestionLabelTv;
      TextView accQuestionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accQuestionLabelTv == null) {
        break missingId;
      }

      // The XML id bottom_action is stored in the camel-case field bottomAction.
      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.codeInputLayout;
      NewPinEntryView codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.enterInAccBtn;
      Button enterInAccBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterInAccBtn == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      LinearLayout headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.loaderView;
      // Looked up as a plain View, since this layout knows only the include's id and not its inner
      // structure.
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view such as logoIv is missing, this nested
      // binding is discarded along with everything else and the exception names that later id.
      ViewContentLoaderBinding binding_loaderView = ViewContentLoaderBinding.bind(loaderView);

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phoneRL;
      RelativeLayout phoneRL = ViewBindings.findChildViewById(rootView, id);
      if (phoneRL == null) {
        break missingId;
      }

      id = R.id.registrationLayout;
      ConstraintLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLayout == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root must be a LinearLayout for the cast to
      // pass.
      return new FragmentConfirmOtpBinding((LinearLayout) rootView, accQuestionLabelTv,
          bottomAction, ccp, codeInputLayout, continueBtn, enterInAccBtn, etPhoneNo, headerLabel,
          inputContainer, labelEmail, binding_loaderView, logoIv, phoneRL, registrationLayout,
          textDescription, textTitle);
    }
    // Because each step assigns id before searching, this names the first missing view in lookup
    // order, for example "<package>:id/phoneRL" if only that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
