/*
 * Holds a typed reference to the headerTxt TextView in the notification_header_layout layout,
 * whose root is a LinearLayout. Both inflate overloads build that tree and pass it to bind. bind
 * returns a binding when headerTxt exists under the root; otherwise it throws a
 * NullPointerException with the resource name of the missing ID.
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

public final class NotificationHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTxt;

  private NotificationHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters and does not attach
    // the view; attaching happens in the next step when it is requested.
    View root = inflater.inflate(R.layout.notification_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.headerTxt;
      // The generic lookup takes the declared TextView type. A view with this ID of another type
      // would therefore fail with ClassCastException at this assignment.
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      return new NotificationHeaderLayoutBinding((LinearLayout) rootView, headerTxt);
    }
    // This runs only after the break, so id here is always R.id.headerTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
