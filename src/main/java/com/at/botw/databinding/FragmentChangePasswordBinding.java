/*
 * Binds the change-password layout, giving typed access to three password fields, the submit
 * button, two RelativeLayout groups and an included toolbar. inflate() builds
 * R.layout.fragment_change_password and passes the root to bind(). bind() resolves each child in
 * order, wraps the toolbar's own view in a nested ToolbarHomeBinding, and throws naming the first
 * id it cannot find.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CustomButton;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnChangePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlFileds;

  /**
   * Not a plain view but a nested binding, so the toolbar's children are reached as
   * tbHeader.<field> and its root through tbHeader.getRoot().
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnChangePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull RelativeLayout rlAction, @NonNull RelativeLayout rlFileds,
      @NonNull ToolbarHomeBinding tbHeader) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.rlAction = rlAction;
    this.rlFileds = rlFileds;
    this.tbHeader = tbHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind() must receive; the parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      CustomButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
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

      id = R.id.tbHeader;
      // The included layout is first found as an untyped View, because only its id in this layout
      // is known here; its inner views are resolved by the nested bind() below.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // Runs only after the include's root has been found. Any checks on the toolbar's own
      // children happen inside ToolbarHomeBinding.bind, not in this method.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      // The cast requires the root to be a LinearLayout. The nested toolbar binding is stored in
      // place of the raw included view.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          etConfirmPassword, etNewPassword, etOldPassword, rlAction, rlFileds, binding_tbHeader);
    }
    // Reports the last id assigned before the break, for example "<package>:id/rlFileds" if that
    // group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
