/*
 * Binds the toolbar_chat layout to typed fields: a RelativeLayout root, a CircularImageView
 * avatar, two ImageViews and two TextViews. bind finds each child in a fixed order and stops at
 * the first absent one with a NullPointerException naming its id. It returns an instance only when
 * all five are present. messagesListRL is the root itself, not a child, so it and getRoot() refer
 * to the same view. Both inflate overloads create the hierarchy and hand it to bind.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

/** Provides access to a {@link android.view.View} view hierarchy for an XML layout. */
@SuppressWarnings("hiding")
public final class ToolbarChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final CircularImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout messagesListRL;

  /**
   * Typed as ImageView, so the view with id tvBack in this layout must be an ImageView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvNext;

  private ToolbarChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNewMsg,
      @NonNull CircularImageView ivUserAvatar, @NonNull RelativeLayout messagesListRL,
      @NonNull ImageView tvBack, @NonNull TextView tvMessages, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivNewMsg = ivNewMsg;
    this.ivUserAvatar = ivUserAvatar;
    this.messagesListRL = messagesListRL;
    this.tvBack = tvBack;
    this.tvMessages = tvMessages;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = com.at.botw.R.id.ivNewMsg;
      ImageView ivNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivUserAvatar;
      // The result is cast to CircularImageView; a plain ImageView with this id would fail with
      // ClassCastException here.
      CircularImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast requires the root to be a
      // RelativeLayout.
      RelativeLayout messagesListRL = (RelativeLayout) rootView;

      id = com.at.botw.R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ToolbarChatBinding((RelativeLayout) rootView, ivNewMsg, ivUserAvatar,
          messagesListRL, tvBack, tvMessages, tvNext);
    }
    // id is the last value set before the break, for example tvNext's when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
