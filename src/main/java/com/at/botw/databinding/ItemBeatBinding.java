/*
 * Binds the item_beat layout, a LinearLayout root with title and description text, play, like and
 * more buttons, a like count and a like-comment row, to typed fields. inflate inflates the layout
 * and passes the root to bind, which checks seven ids in field order and throws a
 * NullPointerException naming the first missing one. The private constructor runs only after every
 * lookup succeeds.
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

public final class ItemBeatBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView titleTv;

  private ItemBeatBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView likeBtn, @NonNull TextView likeCountTv,
      @NonNull LinearLayout llLikeComment, @NonNull ImageView moreBtn, @NonNull ImageView playBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.likeBtn = likeBtn;
    this.likeCountTv = likeCountTv;
    this.llLikeComment = llLikeComment;
    this.moreBtn = moreBtn;
    this.playBtn = playBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the result the layout root while parent, if given, supplies layout
    // parameters; the attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Any break leaves id on the failed lookup. With descTv, likeBtn and likeCountTv found but
    // llLikeComment missing, id is R.id.llLikeComment, and moreBtn, playBtn and titleTv are not
    // looked up.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.llLikeComment;
      LinearLayout llLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (llLikeComment == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemBeatBinding((LinearLayout) rootView, descTv, likeBtn, likeCountTv,
          llLikeComment, moreBtn, playBtn, titleTv);
    }
    // Turns the failed id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
