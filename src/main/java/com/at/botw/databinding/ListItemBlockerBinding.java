/*
 * Binds a row listing a blocked profile: a LinearLayout root with a TextView used as an unblock
 * control, a CircularImageView and a name TextView, each found by id into a final field. Both
 * inflate overloads inflate the row and pass its root to bind, which checks the three children in
 * order and throws naming the first one missing.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemBlockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUnblock;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind with every view already found and non-null.
   */
  private ListItemBlockerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUnblock,
      @NonNull CircularImageView ivProfilePicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.ivProfilePicture = ivProfilePicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately so that bind
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_blocker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checked in the order unblock button, picture, name, so if both btnUnblock and tvName are
    // missing the message names btnUnblock.
    missingId: {
      id = R.id.btnUnblock;
      TextView btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this row's LinearLayout root.
      return new ListItemBlockerBinding((LinearLayout) rootView, btnUnblock, ivProfilePicture,
          tvName);
    }
    // The id left by the failed lookup is expanded to its resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
