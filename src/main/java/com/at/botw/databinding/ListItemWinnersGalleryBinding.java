/*
 * Holds typed references to the 12 views of the list_item_winners_gallery layout, whose root is a
 * LinearLayout. inflate builds the layout from a LayoutInflater and passes its root to bind, which
 * looks up each required id in turn. bind throws, naming the first id it cannot find, and calls
 * the private constructor only when all 12 are present. The fields are final, so a binding keeps
 * the same views for its whole life.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ListItemWinnersGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final ImageView imgVideoPreviewDate;

  /**
   * Typed as Button; bind assigns the view found by R.id.iv_menu to this type, so the layout must
   * place a Button or a subclass under that id.
   */
  @NonNull
  public final Button ivMenu;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeekTitle;

  /**
   * Found by R.id.videoFrameContainer, not by the snake-case id the videos pager binding uses for
   * its field of the same name.
   */
  @NonNull
  public final RelativeLayout videoFrameContainer;

  /**
   * Called only from bind, after all 12 lookups have succeeded, so every argument is non-null.
   */
  private ListItemWinnersGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview,
      @NonNull ImageView imgVideoPreviewDate, @NonNull Button ivMenu,
      @NonNull CircularImageView ivProfilePicture, @NonNull LinearLayout llInfoHeader,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView playerView, @NonNull TextView tvBy,
      @NonNull TextView tvName, @NonNull TextView tvWeekTitle,
      @NonNull RelativeLayout videoFrameContainer) {
    this.rootView = rootView;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.imgVideoPreviewDate = imgVideoPreviewDate;
    this.ivMenu = ivMenu;
    this.ivProfilePicture = ivProfilePicture;
    this.llInfoHeader = llInfoHeader;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.tvBy = tvBy;
    this.tvName = tvName;
    this.tvWeekTitle = tvWeekTitle;
    this.videoFrameContainer = videoFrameContainer;
  }

  /**
   * Covariant override that returns the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWinnersGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWinnersGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_winners_gallery, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view under which these ids exist; a root that is not a LinearLayout fails at the
   * cast just before the constructor call.
   */
  @NonNull
  public static ListItemWinnersGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of 12 checks. For example, if every view is present except tvBy, id ends as
      // R.id.tvBy and the exception names that view.
      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_video_preview;
      ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.img_video_preview_date;
      ImageView imgVideoPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreviewDate == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      Button ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvBy;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.videoFrameContainer;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      return new ListItemWinnersGalleryBinding((LinearLayout) rootView, imgVideoPlay, imgVideoPreview,
          imgVideoPreviewDate, ivMenu, ivProfilePicture, llInfoHeader, pbLoading, playerView, tvBy,
          tvName, tvWeekTitle, videoFrameContainer);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
