/*
 * Binds the list_item_new_message_suggestion layout: a RelativeLayout root with a Button, a
 * CircularImageView and two CustomTextView children. inflate creates the tree detached, optionally
 * adds it to the parent, then calls bind. bind resolves the four children by id in order and
 * returns the binding or throws for the first id not found. The Button's id is taken from another
 * package's R class rather than the app's own, so the layout must use that package's id for this
 * view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.at.botw.widgets.CustomTextView;

public final class ListItemNewMessageSuggestionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the cast in bind throws ClassCastException if the layout's root is
   * a different ViewGroup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkbox;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final CustomTextView tvChatData;

  @NonNull
  public final CustomTextView tvUserName;

  private ListItemNewMessageSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkbox, @NonNull CircularImageView ivProfilePicture,
      @NonNull CustomTextView tvChatData, @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivProfilePicture = ivProfilePicture;
    this.tvChatData = tvChatData;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewMessageSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewMessageSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the explicit addView attaches it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_new_message_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewMessageSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The constant comes from another package's R class. The layout must reference that same id,
      // or this lookup returns null and bind throws, naming it.
      id = com.hbb20.R.id.checkbox;
      Button checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvChatData;
      // CustomTextView is the app's own widget class. A layout using a plain TextView for this id
      // throws ClassCastException on this assignment.
      CustomTextView tvChatData = ViewBindings.findChildViewById(rootView, id);
      if (tvChatData == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ListItemNewMessageSuggestionBinding((RelativeLayout) rootView, checkbox,
          ivProfilePicture, tvChatData, tvUserName);
    }
    // The message uses the resource name of id, so whichever of the four views is missing first
    // gets named, whichever R class its id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
