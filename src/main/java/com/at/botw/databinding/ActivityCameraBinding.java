/*
 * Binds the activity_camera layout: a RelativeLayout root holding a camera preview frame, a record
 * button, a beat play image, several title and time text views, a contest rules button and a
 * toolbar sub-layout. inflate creates the root and calls bind, which resolves ten children by id
 * in field order and throws for the first one absent. The toolbar is kept not as a view but as a
 * ToolbarCameraBinding built from its view, so its inner views are reached through headerToolbar's
 * own fields. All fields are final and set once in the private constructor, so a binding reflects
 * exactly the views found at bind time.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnContestRules;

  @NonNull
  public final ImageView buttonRecord;

  @NonNull
  public final FrameLayout cameraPreview;

  /**
   * Nested binding whose root is the view found under R.id.headerToolbar.
   */
  @NonNull
  public final ToolbarCameraBinding headerToolbar;

  @NonNull
  public final ImageView imgBeatPlay;

  @NonNull
  public final TextView lblBeatTitle;

  @NonNull
  public final TextView lblPlayTheBeat;

  @NonNull
  public final TextView lblVideoTitleBottom;

  @NonNull
  public final TextView lblVideoTitleTop;

  @NonNull
  public final TextView txtRecordingTime;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContestRules,
      @NonNull ImageView buttonRecord, @NonNull FrameLayout cameraPreview,
      @NonNull ToolbarCameraBinding headerToolbar, @NonNull ImageView imgBeatPlay,
      @NonNull TextView lblBeatTitle, @NonNull TextView lblPlayTheBeat,
      @NonNull TextView lblVideoTitleBottom, @NonNull TextView lblVideoTitleTop,
      @NonNull TextView txtRecordingTime) {
    this.rootView = rootView;
    this.btnContestRules = btnContestRules;
    this.buttonRecord = buttonRecord;
    this.cameraPreview = cameraPreview;
    this.headerToolbar = headerToolbar;
    this.imgBeatPlay = imgBeatPlay;
    this.lblBeatTitle = lblBeatTitle;
    this.lblPlayTheBeat = lblPlayTheBeat;
    this.lblVideoTitleBottom = lblVideoTitleBottom;
    this.lblVideoTitleTop = lblVideoTitleTop;
    this.txtRecordingTime = txtRecordingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root, which bind needs in order to cast it to
    // RelativeLayout; with true it would return the parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnContestRules;
      TextView btnContestRules = ViewBindings.findChildViewById(rootView, id);
      if (btnContestRules == null) {
        break missingId;
      }

      // Ids here are snake case (button_record, camera_preview) while the fields are camel case;
      // the lookup must use the id, not the field name.
      id = R.id.button_record;
      ImageView buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      // Found as a plain View because its typed access comes from the nested binding; only after
      // the null check is it passed to the nested bind.
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly, before the
      // later ids are checked, and is not turned into this method's missing-view message.
      ToolbarCameraBinding binding_headerToolbar = ToolbarCameraBinding.bind(headerToolbar);

      id = R.id.imgBeatPlay;
      ImageView imgBeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBeatPlay == null) {
        break missingId;
      }

      id = R.id.lblBeatTitle;
      TextView lblBeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblBeatTitle == null) {
        break missingId;
      }

      id = R.id.lblPlayTheBeat;
      TextView lblPlayTheBeat = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayTheBeat == null) {
        break missingId;
      }

      id = R.id.lblVideoTitleBottom;
      TextView lblVideoTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblVideoTitleBottom == null) {
        break missingId;
      }

      id = R.id.lblVideoTitleTop;
      TextView lblVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (lblVideoTitleTop == null) {
        break missingId;
      }

      id = R.id.txtRecordingTime;
      TextView txtRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordingTime == null) {
        break missingId;
      }

      return new ActivityCameraBinding((RelativeLayout) rootView, btnContestRules, buttonRecord,
          cameraPreview, binding_headerToolbar, imgBeatPlay, lblBeatTitle, lblPlayTheBeat,
          lblVideoTitleBottom, lblVideoTitleTop, txtRecordingTime);
    }
    // Reached only via break; id then holds the one lookup that failed, so if txtRecordingTime is
    // absent after nine successes, the message names txtRecordingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
