/*
 * Binds a video post row rooted at a LinearLayout to eighteen typed child references, among them
 * an ExoPlayer PlayerView, a ProgressBar and two RelativeLayout containers. Both inflate overloads
 * inflate list_item_raps and pass the result to bind, which looks each child up in a fixed order
 * and constructs the binding only once all eighteen are present. The first absent child ends
 * binding with a NullPointerException naming its resource, so every field of a returned instance
 * is non-null.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemRapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, matching its lookup in bind, so only ImageView methods are available on
   * it.
   */
  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final TextView decTv;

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
  public final ImageView imgVideoPreviewDate;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only the reference is held; nothing in this class attaches a player to the view.
   */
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

  /**
   * Takes the root plus the eighteen children in the order bind finds them; being private, it
   * leaves bind as the only way to obtain an instance.
   */
  private ListItemRapsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLike,
      @NonNull TextView decTv, @NonNull ImageView imgComment, @NonNull ImageView imgReport,
      @NonNull ImageView imgShare, @NonNull ImageView imgVideoPlay,
      @NonNull ImageView imgVideoPreview, @NonNull ImageView imgVideoPreviewDate,
      @NonNull RelativeLayout llActions, @NonNull TextView nameTv, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerView, @NonNull TextView tvCommentCount, @NonNull TextView tvDate,
      @NonNull TextView tvEdit, @NonNull TextView tvLikeCounter,
      @NonNull RelativeLayout videoFrameContainer, @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.decTv = decTv;
    this.imgComment = imgComment;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.imgVideoPreviewDate = imgVideoPreviewDate;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout parameters are built and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // it, while adding the view is done separately.
    View root = inflater.inflate(R.layout.list_item_raps, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRapsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels and variables apart; on a break, id holds the id whose lookup just
    // failed.
    missingId: {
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

      id = R.id.imgVideoPreviewDate;
      ImageView imgVideoPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreviewDate == null) {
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
      // The generic lookup casts to the declared type at this call site, so a view with this id
      // that is not a PlayerView raises a ClassCastException here instead of the missing-view
      // error.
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

      // The root must itself be a LinearLayout; any other root type throws a ClassCastException
      // after every child was found.
      return new ListItemRapsBinding((LinearLayout) rootView, btnLike, decTv, imgComment, imgReport,
          imgShare, imgVideoPlay, imgVideoPreview, imgVideoPreviewDate, llActions, nameTv,
          pbLoading, playerView, tvCommentCount, tvDate, tvEdit, tvLikeCounter, videoFrameContainer,
          viewsTv);
    }
    // Example: with only viewsTv absent, all seventeen earlier lookups run before the break and
    // the message names viewsTv; with pbLoading absent, playerView and every later child are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
