/*
 * Gives typed access to the LinearLayout root and nineteen child views of the item_video_new
 * layout, including an ExoPlayer PlayerView, preview and play images, a loading bar and the text
 * and icon views around them. Either inflate overload turns the layout resource into a view tree
 * and hands it to bind. bind looks up each child by ID, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. The constructor only stores the
 * references, so every field is final and set once per binding, and callers reach the tree through
 * getRoot and the public fields without looking views up again.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Instances come only from bind, because the constructor is private, and one binding corresponds
 * to one view tree.
 */
public final class ItemVideoNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final TextView decTv;

  @NonNull
  public final TextView endorsedText;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLikeCounter;

  @NonNull
  public final RelativeLayout videoFrameContainer;

  @NonNull
  public final TextView viewsTv;

  private ItemVideoNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView btnLike, @NonNull TextView decTv, @NonNull TextView endorsedText,
      @NonNull ImageView imgComment, @NonNull ImageView imgReport, @NonNull ImageView imgShare,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview,
      @NonNull RelativeLayout llActions, @NonNull TextView nameTv, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerView, @NonNull TextView tvCommentCount, @NonNull TextView tvDate,
      @NonNull TextView tvEdit, @NonNull TextView tvLikeCounter,
      @NonNull RelativeLayout videoFrameContainer, @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLike = btnLike;
    this.decTv = decTv;
    this.endorsedText = endorsedText;
    this.imgComment = imgComment;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.llActions = llActions;
    this.nameTv = nameTv;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvLikeCounter = tvLikeCounter;
    this.videoFrameContainer = videoFrameContainer;
    this.viewsTv = viewsTv;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view is left unattached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so the inflater returns
   * the layout's own root rather than the parent, and that root is what bind receives. parent is
   * still passed so that its LayoutParams type is used for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID, in alphabetical order of field name, and id
   * always holds the ID currently being looked up. A failed lookup breaks out of the labelled
   * block and skips the return, so the first missing view ends the search. For example, if both
   * tvDate and viewsTv were absent, only tvDate would be reported. Because the local variables are
   * typed, a view whose class does not match its field throws ClassCastException at that lookup
   * rather than the missing-view error.
   */
  @NonNull
  public static ItemVideoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.decTv;
      TextView decTv = ViewBindings.findChildViewById(rootView, id);
      if (decTv == null) {
        break missingId;
      }

      id = R.id.endorsedText;
      TextView endorsedText = ViewBindings.findChildViewById(rootView, id);
      if (endorsedText == null) {
        break missingId;
      }

      id = R.id.imgComment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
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

      id = R.id.llActions;
      RelativeLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLikeCounter;
      TextView tvLikeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCounter == null) {
        break missingId;
      }

      id = R.id.videoFrameContainer;
      RelativeLayout videoFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.viewsTv;
      TextView viewsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemVideoNewBinding((LinearLayout) rootView, adContainer, btnLike, decTv,
          endorsedText, imgComment, imgReport, imgShare, imgVideoPlay, imgVideoPreview, llActions,
          nameTv, pbLoading, playerView, tvCommentCount, tvDate, tvEdit, tvLikeCounter,
          videoFrameContainer, viewsTv);
    }
    // Reached only through break, with id still set to the first ID that was not found.
    // getResourceName gives its full package:type/entry name, so the message ends in something
    // like id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
