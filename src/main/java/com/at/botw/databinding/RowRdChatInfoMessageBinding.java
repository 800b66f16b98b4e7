/*
 * Binds the row_rd_chat_info_message layout, whose root is a RelativeLayout. The root also serves
 * as rlRootInfoComment, and the layout has one required TextView, tvTimeSeperator.
 * RowRdChatCommentBinding.bind calls this bind on its comment_info container. The inflate
 * overloads are for standalone use. bind returns an instance when tvTimeSeperator is present and
 * otherwise throws a NullPointerException naming that ID.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class RowRdChatInfoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRootInfoComment;

  @NonNull
  public final TextView tvTimeSeperator;

  private RowRdChatInfoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRootInfoComment, @NonNull TextView tvTimeSeperator) {
    this.rootView = rootView;
    this.rlRootInfoComment = rlRootInfoComment;
    this.tvTimeSeperator = tvTimeSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRdChatInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRdChatInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_rd_chat_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRdChatInfoMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as rlRootInfoComment, so it must be a RelativeLayout or this cast throws
      // ClassCastException. id is still unassigned at this line, which is allowed because the only
      // break comes after the assignment below.
      RelativeLayout rlRootInfoComment = (RelativeLayout) rootView;

      id = R.id.tvTimeSeperator;
      TextView tvTimeSeperator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSeperator == null) {
        break missingId;
      }

      // rootView and rlRootInfoComment are the same object, passed twice.
      return new RowRdChatInfoMessageBinding((RelativeLayout) rootView, rlRootInfoComment,
          tvTimeSeperator);
    }
    // The only way to reach here is the break, so id here is always R.id.tvTimeSeperator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
