/*
 * Gives typed, non-null references to the views of the frag_new_message layout: two recycler
 * views, a text view named to, an empty-state text and an included toolbar. inflate builds the
 * layout and passes its root to bind, which can also be called on an existing tree. bind resolves
 * each child by id, wraps the toolbar view in its own binding, and throws on the first id it
 * cannot find.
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
import com.at.botw.widgets.CustomTextView;

public final class FragNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final RecyclerView rvNewMessageSuggest;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final CustomTextView to;

  @NonNull
  public final TextView tvEmptyView;

  private FragNewMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScroller,
      @NonNull RecyclerView rvNewMessageSuggest, @NonNull RecyclerView rvSearchUser,
      @NonNull ToolbarHomeBinding tbHeader, @NonNull CustomTextView to,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.llScroller = llScroller;
    this.rvNewMessageSuggest = rvNewMessageSuggest;
    this.rvSearchUser = rvSearchUser;
    this.tbHeader = tbHeader;
    this.to = to;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after unattached inflation so the layout root, not the parent, is
    // returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the first missing
    // view.
    missingId: {
      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.rvNewMessageSuggest;
      RecyclerView rvNewMessageSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMessageSuggest == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView rvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarHomeBinding.bind only after the null check; the
      // resulting binding goes into the constructor in place of the raw view.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.to;
      CustomTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Assumes the passed root is a LinearLayout; a tree with another root type throws
      // ClassCastException.
      return new FragNewMessageBinding((LinearLayout) rootView, llScroller, rvNewMessageSuggest,
          rvSearchUser, binding_tbHeader, to, tvEmptyView);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
