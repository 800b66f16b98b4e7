/*
 * Binds the stories layout, a LinearLayout root with a media player view, a progress bar, a
 * profile picture, a name label and a message input with a send button, to typed fields. inflate
 * inflates the layout and passes the root to bind, which looks up seven ids in order and throws a
 * NullPointerException naming the first missing one. The private constructor runs only after all
 * seven are found, so callers never see a partly filled binding.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessageEdit;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView ivSendButton;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vgInfoHeader;

  /**
   * Private so every instance comes from bind with all seven views present.
   */
  private FragmentStoriesBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessageEdit,
      @NonNull CircularImageView ivProfilePicture, @NonNull ImageView ivSendButton,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView playerView, @NonNull TextView tvName,
      @NonNull LinearLayout vgInfoHeader) {
    this.rootView = rootView;
    this.etMessageEdit = etMessageEdit;
    this.ivProfilePicture = ivProfilePicture;
    this.ivSendButton = ivSendButton;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.tvName = tvName;
    this.vgInfoHeader = vgInfoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the attach below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, skipping the remaining
    // lookups.
    missingId: {
      // Some resource ids use underscores, as here, while the fields use camel case; the exception
      // message reports the underscore resource name, not the field name.
      id = R.id.et_message_edit;
      EditText etMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (etMessageEdit == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_send_button;
      ImageView ivSendButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSendButton == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerView comes from ExoPlayer; bind only finds it, and attaching a player to it is left
      // to the caller.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vgInfoHeader;
      LinearLayout vgInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (vgInfoHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new FragmentStoriesBinding((LinearLayout) rootView, etMessageEdit, ivProfilePicture,
          ivSendButton, pbLoading, playerView, tvName, vgInfoHeader);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
