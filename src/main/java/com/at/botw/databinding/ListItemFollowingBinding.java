/*
 * Binds the list_item_following layout, whose LinearLayout root holds an ImageView, a
 * CircularImageView and a TextView. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind on a view it already holds. bind looks up each child by id
 * and throws on the first one missing. Because the constructor is private and called only after
 * every lookup succeeds, each instance holds all three views.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class ListItemFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEndorsed;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView tvName;

  private ListItemFollowingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEndorsed,
      @NonNull CircularImageView ivProfilePicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgEndorsed = imgEndorsed;
    this.ivProfilePicture = ivProfilePicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets a non-null parent supply layout
    // parameters without attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFollowingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imgEndorsed;
      ImageView imgEndorsed = ViewBindings.findChildViewById(rootView, id);
      if (imgEndorsed == null) {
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

      return new ListItemFollowingBinding((LinearLayout) rootView, imgEndorsed, ivProfilePicture,
          tvName);
    }
    // getResourceName gives the package-qualified entry name, so a missing tvName is reported by a
    // name ending in id/tvName rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
