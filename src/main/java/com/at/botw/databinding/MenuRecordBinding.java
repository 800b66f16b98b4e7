/*
 * Holds a typed reference to the imgBell ImageView inside the menu_record layout, which has a
 * LinearLayout root. inflate builds the tree, attaching it to parent only on request, and then
 * calls bind. bind succeeds only if imgBell can be found under the root and otherwise reports the
 * missing ID through a NullPointerException.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class MenuRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBell;

  private MenuRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBell) {
    this.rootView = rootView;
    this.imgBell = imgBell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches the view itself, so each view is attached at
    // most once, by the addView call below.
    View root = inflater.inflate(R.layout.menu_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      return new MenuRecordBinding((LinearLayout) rootView, imgBell);
    }
    // Execution reaches here only through the break, when id still holds R.id.imgBell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
