/*
 * Holds references to six child views of a league list row, including an InsLoadingView inside its
 * own RelativeLayout container. The inflate overloads inflate item_league_layout and pass the root
 * to bind. bind checks each child under that root in a fixed order and throws with the first
 * missing id. The constructor is private and is reached only from bind after every null check, so
 * each public field is non-null.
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
import com.qintong.library.InsLoadingView;

public final class ItemLeagueLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast to RelativeLayout throws a ClassCastException if the layout
   * root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView likeTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final InsLoadingView userImg;

  @NonNull
  public final RelativeLayout userImgRL;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final ImageView votesImg;

  private ItemLeagueLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView likeTxt,
      @NonNull TextView noTxt, @NonNull InsLoadingView userImg, @NonNull RelativeLayout userImgRL,
      @NonNull TextView userNameTxt, @NonNull ImageView votesImg) {
    this.rootView = rootView;
    this.likeTxt = likeTxt;
    this.noTxt = noTxt;
    this.userImg = userImg;
    this.userImgRL = userImgRL;
    this.userNameTxt = userNameTxt;
    this.votesImg = votesImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    // Inflation itself never attaches, so the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks past the return, leaving id set to the failing view's id for the
    // exception after the block. If both noTxt and votesImg were missing, only noTxt is reported,
    // because it is checked first.
    missingId: {
      id = R.id.likeTxt;
      TextView likeTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.userImg;
      InsLoadingView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userImgRL;
      RelativeLayout userImgRL = ViewBindings.findChildViewById(rootView, id);
      if (userImgRL == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.votesImg;
      ImageView votesImg = ViewBindings.findChildViewById(rootView, id);
      if (votesImg == null) {
        break missingId;
      }

      return new ItemLeagueLayoutBinding((RelativeLayout) rootView, likeTxt, noTxt, userImg,
          userImgRL, userNameTxt, votesImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
