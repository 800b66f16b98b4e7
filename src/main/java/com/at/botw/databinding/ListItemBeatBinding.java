/*
 * Binds a list item whose layout is a lone TextView, so the root and the tvBeatTag field are the
 * same view and bind needs no child lookup by id.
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

public final class ListItemBeatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBeatTag;

  private ListItemBeatBinding(@NonNull TextView rootView, @NonNull TextView tvBeatTag) {
    this.rootView = rootView;
    this.tvBeatTag = tvBeatTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, there is nothing to search for, so the only checks are the explicit
   * null test and the cast to TextView.
   */
  @NonNull
  public static ListItemBeatBinding bind(@NonNull View rootView) {
    // Fails early with a named null rather than letting the cast below pass a null through into
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root and tvBeatTag refer to this one object, so changing the text through either
    // affects the same view; any non-TextView root throws ClassCastException here.
    TextView tvBeatTag = (TextView) rootView;

    return new ListItemBeatBinding((TextView) rootView, tvBeatTag);
  }
}
