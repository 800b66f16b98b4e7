/*
 * Gives typed access to the views of the frag_info_profile layout: a header, a circular profile
 * image, label and value text views, and a RelativeLayout container. The inflate overloads create
 * the tree and pass its root to bind. bind checks nine required children in a fixed order before
 * it builds the instance. Every reference is final afterwards, so a caller holds one consistent
 * set of views for the object's lifetime.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

public final class FragInfoProfileBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. It must be a LinearLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerPart;

  /**
   * The lookup result is assigned to CircularImageView. A view of another class under that ID
   * would therefore fail the cast with ClassCastException.
   */
  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextView lblAboutMe;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final RelativeLayout rlFileds;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvLocation;

  private FragInfoProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerPart, @NonNull CircularImageView ivProfilePicture,
      @NonNull TextView lblAboutMe, @NonNull TextView lblLocation,
      @NonNull RelativeLayout rlFileds, @NonNull TextView tvAboutMe, @NonNull TextView tvBack,
      @NonNull TextView tvFullname, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.headerPart = headerPart;
    this.ivProfilePicture = ivProfilePicture;
    this.lblAboutMe = lblAboutMe;
    this.lblLocation = lblLocation;
    this.rlFileds = rlFileds;
    this.tvAboutMe = tvAboutMe;
    this.tvBack = tvBack;
    this.tvFullname = tvFullname;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInfoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInfoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout parameters
    // for that parent without adding it yet.
    View root = inflater.inflate(R.layout.frag_info_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInfoProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id naming the lookup that just failed. Reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.headerPart;
      RelativeLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.lblAboutMe;
      TextView lblAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (lblAboutMe == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.rlFileds;
      RelativeLayout rlFileds = ViewBindings.findChildViewById(rootView, id);
      if (rlFileds == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragInfoProfileBinding((LinearLayout) rootView, headerPart, ivProfilePicture,
          lblAboutMe, lblLocation, rlFileds, tvAboutMe, tvBack, tvFullname, tvLocation);
    }
    // Example: if headerPart is present but ivProfilePicture is absent, id is
    // R.id.ivProfilePicture. The exception message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
