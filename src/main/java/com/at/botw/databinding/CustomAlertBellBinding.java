package com.at.botw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for custom_alert_bell, included by toolbar_home as llNotification. The layout has no
 * views with ids, so only the root is held.
 */
public final class CustomAlertBellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomAlertBellBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertBellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CustomAlertBellBinding((LinearLayout) rootView);
  }
}
