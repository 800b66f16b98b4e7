/*
 * Binds the frag_upload_audio_video layout, exposing two image views, two inner LinearLayouts and
 * two text views as final fields. inflate creates the view tree and passes its root to bind. bind
 * searches the root's descendants for the six IDs in field order and hands them to the private
 * constructor only when every one was found. A missing ID ends the search and is reported in a
 * NullPointerException, so no binding with a null field is ever returned.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragUploadAudioVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvVideo;

  /**
   * Called only from bind, after all six lookups succeed.
   */
  private FragUploadAudioVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llAudio, @NonNull LinearLayout llVideo,
      @NonNull TextView tvAudio, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.llAudio = llAudio;
    this.llVideo = llVideo;
    this.tvAudio = tvAudio;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUploadAudioVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUploadAudioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_upload_audio_video, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUploadAudioVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAudio;
      // Each lookup's result is cast to the declared local type, so an element with this ID but a
      // different view class fails with ClassCastException rather than reaching the missing-ID
      // path.
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout, matching getRoot's
      // return type.
      return new FragUploadAudioVideoBinding((LinearLayout) rootView, ivAudio, ivVideo, llAudio,
          llVideo, tvAudio, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
