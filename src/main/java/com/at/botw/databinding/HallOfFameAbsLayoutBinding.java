/*
 * Binds a hall-of-fame header layout, a RelativeLayout root with a back image, a title text and a
 * circular profile image, to typed fields. inflate inflates the layout and passes the root to
 * bind, which looks up the three ids in order and throws a NullPointerException naming the first
 * one not found. Otherwise the private constructor stores all three views together with the root.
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

public final class HallOfFameAbsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final CircularImageView userProfileImg;

  private HallOfFameAbsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView tabTitle, @NonNull CircularImageView userProfileImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.tabTitle = tabTitle;
    this.userProfileImg = userProfileImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HallOfFameAbsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallOfFameAbsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root; the attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.hall_of_fame_abs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallOfFameAbsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Leaving the block by break means a lookup failed: with backImg present and tabTitle missing,
    // id is R.id.tabTitle and userProfileImg is never looked up.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircularImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new HallOfFameAbsLayoutBinding((RelativeLayout) rootView, backImg, tabTitle,
          userProfileImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
