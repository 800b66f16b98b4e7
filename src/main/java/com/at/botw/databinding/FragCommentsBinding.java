/*
 * Gives typed access to the frag_comments layout: a comment input with its send button, a
 * reply-mode bar, an expandable list, a recycler view, an empty-state text and an included
 * toolbar. inflate builds the tree and passes it to bind. bind checks ten ids in a fixed order and
 * throws on the first one missing. The toolbar is not stored as a view; bind wraps it in its own
 * ToolbarHomeBinding, so callers reach its children through tbHeader.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivCloseReplyMode;

  @NonNull
  public final ExpandableListView listViewComments;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Holds a nested binding for the included toolbar; its root view is reached through
   * tbHeader.getRoot().
   */
  @NonNull
  public final ToolbarHomeBinding tbHeader;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvReplyMode;

  @NonNull
  public final LinearLayout vgReplyMode;

  private FragCommentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etComment, @NonNull ImageView ivCloseReplyMode,
      @NonNull ExpandableListView listViewComments, @NonNull LinearLayout llFooter,
      @NonNull RecyclerView mRecyclerView, @NonNull ToolbarHomeBinding tbHeader,
      @NonNull TextView tvEmptyView, @NonNull TextView tvReplyMode,
      @NonNull LinearLayout vgReplyMode) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.ivCloseReplyMode = ivCloseReplyMode;
    this.listViewComments = listViewComments;
    this.llFooter = llFooter;
    this.mRecyclerView = mRecyclerView;
    this.tbHeader = tbHeader;
    this.tvEmptyView = tvEmptyView;
    this.tvReplyMode = tvReplyMode;
    this.vgReplyMode = vgReplyMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // addView attaches the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id holding the failed id, so the exception
    // below always names the first missing view in this order.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivCloseReplyMode;
      ImageView ivCloseReplyMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReplyMode == null) {
        break missingId;
      }

      id = R.id.listViewComments;
      ExpandableListView listViewComments = ViewBindings.findChildViewById(rootView, id);
      if (listViewComments == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // The included toolbar is looked up as a plain View, because its root type belongs to its
      // own layout, not this one.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      // The nested binding is built before tvEmptyView and the later ids are checked, so the
      // toolbar's own lookups run first.
      ToolbarHomeBinding binding_tbHeader = ToolbarHomeBinding.bind(tbHeader);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvReplyMode;
      TextView tvReplyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMode == null) {
        break missingId;
      }

      id = R.id.vgReplyMode;
      LinearLayout vgReplyMode = ViewBindings.findChildViewById(rootView, id);
      if (vgReplyMode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragCommentsBinding((LinearLayout) rootView, btnSend, etComment, ivCloseReplyMode,
          listViewComments, llFooter, mRecyclerView, binding_tbHeader, tvEmptyView, tvReplyMode,
          vgReplyMode);
    }
    // For example, if etComment is absent, btnSend passes, the second check breaks with id equal
    // to R.id.etComment, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
