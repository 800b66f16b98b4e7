/*
 * Binds the row_rd_chat_comment layout: a LinearLayout root holding three included sub-layouts,
 * comment_info, comment_mine and comment_others, plus a vSeparator view. bind finds each include
 * container in turn and passes it to the matching child binding's bind, keeping the binding that
 * comes back. llRoot is the root itself. A missing container makes this bind throw with that
 * container's ID. A missing view inside an included layout makes the child's bind throw instead,
 * with the child's ID.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class RowRdChatCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowRdChatInfoMessageBinding commentInfo;

  @NonNull
  public final RowRdChatMyCommentBinding commentMine;

  @NonNull
  public final RowRdChatOthersCommentBinding commentOthers;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View vSeparator;

  private RowRdChatCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RowRdChatInfoMessageBinding commentInfo,
      @NonNull RowRdChatMyCommentBinding commentMine,
      @NonNull RowRdChatOthersCommentBinding commentOthers, @NonNull LinearLayout llRoot,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.commentInfo = commentInfo;
    this.commentMine = commentMine;
    this.commentOthers = commentOthers;
    this.llRoot = llRoot;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRdChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRdChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it does not attach the view; when attachToParent is true,
    // addView below attaches it.
    View root = inflater.inflate(R.layout.row_rd_chat_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRdChatCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.comment_info;
      View commentInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentInfo == null) {
        break missingId;
      }
      // The child bind checks the views of the info sub-layout. If one is absent, it throws with
      // its own ID, and nothing after this line runs.
      RowRdChatInfoMessageBinding binding_commentInfo = RowRdChatInfoMessageBinding.bind(commentInfo);

      id = R.id.comment_mine;
      View commentMine = ViewBindings.findChildViewById(rootView, id);
      if (commentMine == null) {
        break missingId;
      }
      // At this point the info child has already been bound. A failure here or later still
      // discards it, since no binding is returned.
      RowRdChatMyCommentBinding binding_commentMine = RowRdChatMyCommentBinding.bind(commentMine);

      id = R.id.comment_others;
      View commentOthers = ViewBindings.findChildViewById(rootView, id);
      if (commentOthers == null) {
        break missingId;
      }
      RowRdChatOthersCommentBinding binding_commentOthers = RowRdChatOthersCommentBinding.bind(commentOthers);

      // llRoot refers to the same object as rootView. No lookup happens here, so id does not
      // change and there is no break.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is passed twice: as rootView for getRoot and as llRoot for the public field.
      return new RowRdChatCommentBinding((LinearLayout) rootView, binding_commentInfo,
          binding_commentMine, binding_commentOthers, llRoot, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
