/*
 * Binds one row of an audio list: a LinearLayout root with seven children (two images, two inner
 * LinearLayouts and three text views), each found by id and held in a final field. Both inflate
 * overloads inflate the row and hand its root to bind. bind looks the children up one after
 * another and throws naming the first one missing, so a successfully built binding always has all
 * seven.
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

/**
 * Holds references only; it stores no data of its own, so one binding can be kept per row view and
 * reused when that view is rebound.
 */
public final class ListItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAudioPlay;

  @NonNull
  public final ImageView ivSpit;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final LinearLayout llSpit;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvSpit;

  @NonNull
  public final TextView tvThisWeek;

  /**
   * Private so construction goes through bind, which supplies only views it found and checked for
   * null.
   */
  private ListItemAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAudioPlay,
      @NonNull ImageView ivSpit, @NonNull LinearLayout llInfoHeader, @NonNull LinearLayout llSpit,
      @NonNull TextView tvAudioName, @NonNull TextView tvSpit, @NonNull TextView tvThisWeek) {
    this.rootView = rootView;
    this.imgAudioPlay = imgAudioPlay;
    this.ivSpit = ivSpit;
    this.llInfoHeader = llInfoHeader;
    this.llSpit = llSpit;
    this.tvAudioName = tvAudioName;
    this.tvSpit = tvSpit;
    this.tvThisWeek = tvThisWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the row's root from the parent's layout params,
    // while attachToRoot stays false so the method gets back the row root itself, which bind needs
    // for its LinearLayout cast.
    View root = inflater.inflate(R.layout.list_item_audio, parent, false);
    if (attachToParent) {
      // Adding the row here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters only for the error: with imgAudioPlay and tvThisWeek both missing, the message
    // names imgAudioPlay because it is checked first.
    missingId: {
      id = R.id.imgAudioPlay;
      ImageView imgAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivSpit;
      ImageView ivSpit = ViewBindings.findChildViewById(rootView, id);
      if (ivSpit == null) {
        break missingId;
      }

      id = R.id.llInfoHeader;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.llSpit;
      LinearLayout llSpit = ViewBindings.findChildViewById(rootView, id);
      if (llSpit == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvSpit;
      TextView tvSpit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpit == null) {
        break missingId;
      }

      id = R.id.tvThisWeek;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the LinearLayout root of this row, for
      // instance when a child view is passed by mistake.
      return new ListItemAudioBinding((LinearLayout) rootView, imgAudioPlay, ivSpit, llInfoHeader,
          llSpit, tvAudioName, tvSpit, tvThisWeek);
    }
    // id holds the failed lookup here, and getResourceName expands it to a full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
