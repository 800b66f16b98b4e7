/*
 * Binds the toolbar_comment layout, whose root is an androidx Toolbar, exposing a logo image, a
 * back image, a done label and the Toolbar again as tbHeader. bind looks up the three children in
 * order and stops at the first absent one with an exception naming it. tbHeader is just the root
 * cast to Toolbar, so it and getRoot() are one object. inflate always ends in bind, so every
 * instance carries all three children.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/** Provides access to a {@link android.view.View} view hierarchy for an XML layout. */
@SuppressWarnings("hiding")
public final class ToolbarCommentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar tbHeader;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvDone;

  private ToolbarCommentBinding(@NonNull Toolbar rootView, @NonNull ImageView ivLogo,
      @NonNull Toolbar tbHeader, @NonNull ImageView tvBack, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tbHeader = tbHeader;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout params. With attachToParent true the
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = com.at.botw.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup for the header: the root is reused, and the cast needs it to be a Toolbar.
      Toolbar tbHeader = (Toolbar) rootView;

      id = com.at.botw.R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts succeed or fail together.
      return new ToolbarCommentBinding((Toolbar) rootView, ivLogo, tbHeader, tvBack, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
