/*
 * Gives typed, non-null references to the views of the frag_notification layout, whose root is a
 * ConstraintLayout: a delete-all button, a recycler view, an empty-state text and an included
 * toolbar. inflate builds the layout and hands it to bind, which resolves each view by id. bind
 * throws on the first missing one.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAllNotification;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  private FragNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAllNotification, @NonNull RecyclerView rvNotification,
      @NonNull ToolbarHomeBinding tbHeader, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.btnDeleteAllNotification = btnDeleteAllNotification;
    this.rvNotification = rvNotification;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, then added by hand. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the first missing view, checked from
    // btnDeleteAllNotification to tvEmptyView.
    missingId: {
      id = R.id.btnDeleteAllNotification;
      Button btnDeleteAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAllNotification == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // Built only after the toolbar view is found; the constructor receives this binding, not the
      // raw view.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragNotificationBinding((ConstraintLayout) rootView, btnDeleteAllNotification,
          rvNotification, binding_tbHeader, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
