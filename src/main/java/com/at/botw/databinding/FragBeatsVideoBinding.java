/*
 * Gives typed access to the frag_beats_video layout: a RecyclerView rvNotification and a TextView
 * tvEmptyView under a LinearLayout root. Either inflate method builds the tree and hands it to
 * bind. bind fails with the missing view's resource name if either id is absent.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragBeatsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView tvEmptyView;

  private FragBeatsVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotification, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvNotification = rvNotification;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBeatsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBeatsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without adding the root. When
    // attachToParent is true, addView attaches it, so a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_beats_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBeatsVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order sets which id is reported: with both views missing, the message names
      // rvNotification.
      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragBeatsVideoBinding((LinearLayout) rootView, rvNotification, tvEmptyView);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
