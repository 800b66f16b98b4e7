/*
 * Binds the message-request list layout, giving typed access to the user RecyclerView, decline-all
 * controls, an empty-state label, a separator and an included chat toolbar. inflate() builds
 * R.layout.fragment_fragment_message_request and passes the root to bind(). bind() checks each
 * child in order, wraps the toolbar include in a ToolbarChatBinding, and throws naming the first
 * id it cannot find.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragmentFragmentMessageRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout declineTL;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView rvUserList;

  /**
   * Held as a bare View because the binding exposes only the base type for it; callers needing
   * more must cast it.
   */
  @NonNull
  public final View separator;

  /**
   * Nested binding over the included toolbar; its inner views are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarChatBinding toolbar;

  @NonNull
  public final TextView tvDeclineAll;

  @NonNull
  public final TextView tvEmptyView;

  private FragmentFragmentMessageRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout declineTL, @NonNull LinearLayout llScroller, @NonNull TextView message,
      @NonNull RecyclerView rvUserList, @NonNull View separator,
      @NonNull ToolbarChatBinding toolbar, @NonNull TextView tvDeclineAll,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.declineTL = declineTL;
    this.llScroller = llScroller;
    this.message = message;
    this.rvUserList = rvUserList;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvDeclineAll = tvDeclineAll;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentMessageRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentMessageRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root itself for bind(); the parent, if any, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_fragment_message_request, parent, false);
    if (attachToParent) {
      // Separate attach step, so a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentMessageRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.declineTL;
      RelativeLayout declineTL = ViewBindings.findChildViewById(rootView, id);
      if (declineTL == null) {
        break missingId;
      }

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      // Checked like every other child: a layout without a separator id cannot be bound.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the include's outer view is found here; its children are resolved when the nested
      // binding is built below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the include is present. The raw view is not kept; only the wrapping binding
      // is passed to the constructor.
      ToolbarChatBinding binding_toolbar = ToolbarChatBinding.bind(toolbar);

      id = R.id.tvDeclineAll;
      TextView tvDeclineAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineAll == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a RelativeLayout for the
      // cast to pass.
      return new FragmentFragmentMessageRequestBinding((RelativeLayout) rootView, declineTL,
          llScroller, message, rvUserList, separator, binding_toolbar, tvDeclineAll, tvEmptyView);
    }
    // Turns the last tried id into its resource name, for example "<package>:id/tvDeclineAll", so
    // the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
