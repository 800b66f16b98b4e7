/*
 * Wraps the list_item_options layout, whose root is a single TextView, in a binding whose one
 * public field refers to that same root. inflate builds the view and passes it to bind, which only
 * checks for null and casts; no child search takes place.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.botw.R;

public final class ListItemOptionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtChildName;

  private ListItemOptionsBinding(@NonNull TextView rootView, @NonNull TextView txtChildName) {
    this.rootView = rootView;
    this.txtChildName = txtChildName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtChildName and rootView are the same object, so a change made through one is seen through
    // the other; a root that is not a TextView throws a ClassCastException here.
    TextView txtChildName = (TextView) rootView;

    return new ListItemOptionsBinding((TextView) rootView, txtChildName);
  }
}
