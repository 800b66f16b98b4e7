/*
 * Wraps the frag_intro_page7 layout and exposes only its RelativeLayout root. No child views are
 * looked up, so bind succeeds for any non-null RelativeLayout.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.botw.R;

public final class FragIntroPage7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragIntroPage7Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIntroPage7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIntroPage7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. Any requested attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_intro_page7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIntroPage7Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragIntroPage7Binding((RelativeLayout) rootView);
  }
}
