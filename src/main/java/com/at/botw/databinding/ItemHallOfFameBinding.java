/*
 * Holds direct references to the views of one hall-of-fame list item, so callers avoid repeated
 * lookups. Both inflate overloads end in bind, the only caller of the private constructor. bind
 * looks up each required view under the root in a fixed order. It either returns a binding whose
 * fields are all non-null or throws, naming the first view it could not find. Two of the children
 * are kept as nested bindings for included layouts rather than as plain views.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemHallOfFameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioFullNameTxt;

  @NonNull
  public final ImageView audioPlayImage;

  @NonNull
  public final ProgressBar musicLoaderProgressBar;

  @NonNull
  public final CircularProgressBar musicProgressBar;

  @NonNull
  public final RelativeLayout musicRL;

  /**
   * Holds the binding built from the view at video_bottom_layout, not the bare view itself.
   */
  @NonNull
  public final LayoutHallOfFame2VideoBinding videoBottomLayout;

  @NonNull
  public final RelativeLayout videoFrameContainer;

  @NonNull
  public final LayoutHallOfFameVideoBinding videoTopLayout;

  @NonNull
  public final TextView weekNoTxt;

  private ItemHallOfFameBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioFullNameTxt,
      @NonNull ImageView audioPlayImage, @NonNull ProgressBar musicLoaderProgressBar,
      @NonNull CircularProgressBar musicProgressBar, @NonNull RelativeLayout musicRL,
      @NonNull LayoutHallOfFame2VideoBinding videoBottomLayout,
      @NonNull RelativeLayout videoFrameContainer, @NonNull LayoutHallOfFameVideoBinding videoTopLayout,
      @NonNull TextView weekNoTxt) {
    this.rootView = rootView;
    this.audioFullNameTxt = audioFullNameTxt;
    this.audioPlayImage = audioPlayImage;
    this.musicLoaderProgressBar = musicLoaderProgressBar;
    this.musicProgressBar = musicProgressBar;
    this.musicRL = musicRL;
    this.videoBottomLayout = videoBottomLayout;
    this.videoFrameContainer = videoFrameContainer;
    this.videoTopLayout = videoTopLayout;
    this.weekNoTxt = weekNoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout parameters and the explicit addView below attaches the view exactly once.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_hall_of_fame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallOfFameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out of
    // this labelled block, id still names the missing view. For example, a layout lacking musicRL
    // leaves id equal to R.id.musicRL, and the message below carries its resource name.
    missingId: {
      id = R.id.audio_full_name_txt;
      TextView audioFullNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (audioFullNameTxt == null) {
        break missingId;
      }

      id = R.id.audio_play_image;
      ImageView audioPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayImage == null) {
        break missingId;
      }

      id = R.id.music_loader_progress_bar;
      ProgressBar musicLoaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (musicLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.musicProgressBar;
      CircularProgressBar musicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (musicProgressBar == null) {
        break missingId;
      }

      id = R.id.musicRL;
      RelativeLayout musicRL = ViewBindings.findChildViewById(rootView, id);
      if (musicRL == null) {
        break missingId;
      }

      id = R.id.video_bottom_layout;
      View videoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later lookups run.
      LayoutHallOfFame2VideoBinding binding_videoBottomLayout = LayoutHallOfFame2VideoBinding.bind(videoBottomLayout);

      id = R.id.video_frame_container;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.video_top_layout;
      View videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }
      LayoutHallOfFameVideoBinding binding_videoTopLayout = LayoutHallOfFameVideoBinding.bind(videoTopLayout);

      id = R.id.weekNoTxt;
      TextView weekNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (weekNoTxt == null) {
        break missingId;
      }

      return new ItemHallOfFameBinding((RelativeLayout) rootView, audioFullNameTxt, audioPlayImage,
          musicLoaderProgressBar, musicProgressBar, musicRL, binding_videoBottomLayout,
          videoFrameContainer, binding_videoTopLayout, weekNoTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which gives a
    // readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
