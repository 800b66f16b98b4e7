/*
 * Gives typed access to the frag_beats_tag layout. inflate builds the view tree, and bind requires
 * a ListView lvBeats and a TextView tvEmptyView under a LinearLayout root. When either view is
 * absent, bind throws an exception naming the missing id.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class FragBeatsTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvBeats;

  @NonNull
  public final TextView tvEmptyView;

  private FragBeatsTagBinding(@NonNull LinearLayout rootView, @NonNull ListView lvBeats,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.lvBeats = lvBeats;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBeatsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBeatsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. When attachToParent is
    // true, addView attaches the root instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_beats_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBeatsTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lvBeats is checked first, so if both views are missing, the message names lvBeats.
      id = R.id.lvBeats;
      ListView lvBeats = ViewBindings.findChildViewById(rootView, id);
      if (lvBeats == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragBeatsTagBinding((LinearLayout) rootView, lvBeats, tvEmptyView);
    }
    // The id left in id is the failed one, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
