/*
 * Binds the frag_upload_audio layout: a LinearLayout root with a RecyclerView, a TextView and an
 * inner LinearLayout, found by the IDs recycler, tvNoBeats and uploadContainer. The inflate
 * overloads build the tree and hand its root to bind. bind looks the three up in that order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class FragUploadAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoBeats;

  @NonNull
  public final LinearLayout uploadContainer;

  private FragUploadAudioBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView tvNoBeats, @NonNull LinearLayout uploadContainer) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvNoBeats = tvNoBeats;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUploadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUploadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent, which is what
    // bind needs; the parent, which may be null here, only shapes layout params.
    View root = inflater.inflate(R.layout.frag_upload_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUploadAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvNoBeats;
      TextView tvNoBeats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBeats == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      LinearLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      return new FragUploadAudioBinding((LinearLayout) rootView, recycler, tvNoBeats,
          uploadContainer);
    }
    // Example: with recycler present but tvNoBeats absent, id was last set to R.id.tvNoBeats, so
    // that name is reported and uploadContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
