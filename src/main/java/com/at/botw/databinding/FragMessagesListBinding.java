/*
 * Gives typed, non-null references to the views of the frag_messages_list layout, so callers need
 * no id lookups of their own. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind called directly on a view tree that is already built. bind looks
 * up each required child by id and hands them all to the private constructor. If any child is
 * absent, it throws an exception naming the first missing id, so a returned instance never holds a
 * null view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragMessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearchImg;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final RelativeLayout rlUserSearchContainer;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView searchHintTxt;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvRequest;

  private FragMessagesListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchUser,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearchImg,
      @NonNull LinearLayout llScroller, @NonNull RelativeLayout rlUserSearchContainer,
      @NonNull RecyclerView rvUserList, @NonNull TextView searchHintTxt,
      @NonNull TextView tvEmptyView, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.etSearchUser = etSearchUser;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchImg = ivSearchImg;
    this.llScroller = llScroller;
    this.rlUserSearchContainer = rlUserSearchContainer;
    this.rvUserList = rvUserList;
    this.searchHintTxt = searchHintTxt;
    this.tvEmptyView = tvEmptyView;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView by hand makes inflate return the layout root
    // itself rather than the parent, while a given parent still supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMessagesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found.
    // Views are checked in field order from etSearchUser to tvRequest.
    missingId: {
      id = R.id.etSearchUser;
      EditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchImg;
      ImageView ivSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchImg == null) {
        break missingId;
      }

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.rlUserSearchContainer;
      RelativeLayout rlUserSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUserSearchContainer == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.searchHintTxt;
      TextView searchHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTxt == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      // The root of the passed tree must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragMessagesListBinding((LinearLayout) rootView, etSearchUser, ivClearSearch,
          ivSearchImg, llScroller, rlUserSearchContainer, rvUserList, searchHintTxt, tvEmptyView,
          tvRequest);
    }
    // Reached only through a break; the id becomes its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
