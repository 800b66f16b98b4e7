/*
 * Binds the menu_custom layout, a LinearLayout root holding an ImageView and two TextViews, to
 * typed fields. inflate creates the layout, and bind finds the three ids in order. bind returns a
 * binding only if all three are present; otherwise it throws with the resource name of the first
 * missing id.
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

public final class MenuCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenuItem;

  @NonNull
  public final TextView satItemText;

  /**
   * A TextView that this class only holds; it writes no count into it.
   */
  @NonNull
  public final TextView txtNotificationCount;

  private MenuCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenuItem,
      @NonNull TextView satItemText, @NonNull TextView txtNotificationCount) {
    this.rootView = rootView;
    this.imgMenuItem = imgMenuItem;
    this.satItemText = satItemText;
    this.txtNotificationCount = txtNotificationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.menu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three checks run in order; if only txtNotificationCount is missing, the first two pass
      // and id is R.id.txtNotificationCount when the block exits.
      id = R.id.imgMenuItem;
      ImageView imgMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuItem == null) {
        break missingId;
      }

      id = R.id.sat_item_text;
      TextView satItemText = ViewBindings.findChildViewById(rootView, id);
      if (satItemText == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      return new MenuCustomBinding((LinearLayout) rootView, imgMenuItem, satItemText,
          txtNotificationCount);
    }
    // Builds the message from the resource name, so it reads as a view name instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
