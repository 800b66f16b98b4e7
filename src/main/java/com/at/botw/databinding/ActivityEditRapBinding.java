/*
 * Binds the activity_edit_rap layout: a RelativeLayout root with a public/private ToggleButton,
 * title, description and tags EditTexts, video preview and play images, two status labels, an
 * inner RelativeLayout, a delete text and a toolbar sub-layout. inflate feeds the root to bind,
 * which finds eleven children by id in field order and throws with the first missing id's name.
 * The toolbar is wrapped in a ToolbarReportBinding instead of being stored as a view, and getRoot
 * returns the outer root that bind received.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityEditRapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkMakeVideoPublicPrivate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTags;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final TextView lblStatus1;

  @NonNull
  public final TextView lblStatus2;

  /**
   * A child RelativeLayout found by its own id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlRapView;

  /**
   * Binding over the toolbar view rather than the view itself; callers reach the toolbar's views
   * through it.
   */
  @NonNull
  public final ToolbarReportBinding tbHeader;

  @NonNull
  public final TextView tvDeleteVideos;

  /**
   * Private: the only caller is bind, which passes views it has already null-checked, so the
   * NonNull annotations hold for every instance.
   */
  private ActivityEditRapBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkMakeVideoPublicPrivate, @NonNull EditText etDescription,
      @NonNull EditText etTags, @NonNull EditText etTitle, @NonNull ImageView imgVideoPlay,
      @NonNull ImageView imgVideoPreview, @NonNull TextView lblStatus1,
      @NonNull TextView lblStatus2, @NonNull RelativeLayout rlRapView,
      @NonNull ToolbarReportBinding tbHeader, @NonNull TextView tvDeleteVideos) {
    this.rootView = rootView;
    this.chkMakeVideoPublicPrivate = chkMakeVideoPublicPrivate;
    this.etDescription = etDescription;
    this.etTags = etTags;
    this.etTitle = etTitle;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.lblStatus1 = lblStatus1;
    this.lblStatus2 = lblStatus2;
    this.rlRapView = rlRapView;
    this.tbHeader = tbHeader;
    this.tvDeleteVideos = tvDeleteVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params, and bind then receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_rap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chkMakeVideoPublicPrivate;
      // ToggleButton is the checked type; a view with this id but of another class throws
      // ClassCastException at this assignment instead of being treated as missing.
      ToggleButton chkMakeVideoPublicPrivate = ViewBindings.findChildViewById(rootView, id);
      if (chkMakeVideoPublicPrivate == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTags;
      EditText etTags = ViewBindings.findChildViewById(rootView, id);
      if (etTags == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgVideoPlay;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.imgVideoPreview;
      ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.lblStatus1;
      TextView lblStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus1 == null) {
        break missingId;
      }

      id = R.id.lblStatus2;
      TextView lblStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus2 == null) {
        break missingId;
      }

      id = R.id.rlRapView;
      RelativeLayout rlRapView = ViewBindings.findChildViewById(rootView, id);
      if (rlRapView == null) {
        break missingId;
      }

      id = R.id.tbHeader;
      // Held as View until bound below; the null check first ensures the nested bind is never
      // handed null.
      View tbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tbHeader == null) {
        break missingId;
      }
      ToolbarReportBinding binding_tbHeader = ToolbarReportBinding.bind(tbHeader);

      id = R.id.tvDeleteVideos;
      TextView tvDeleteVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideos == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, which follow field order; the nested
      // binding goes in the tbHeader slot, not the raw view.
      return new ActivityEditRapBinding((RelativeLayout) rootView, chkMakeVideoPublicPrivate,
          etDescription, etTags, etTitle, imgVideoPlay, imgVideoPreview, lblStatus1, lblStatus2,
          rlRapView, binding_tbHeader, tvDeleteVideos);
    }
    // If the first eight lookups succeed and rlRapView is absent, id holds R.id.rlRapView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
