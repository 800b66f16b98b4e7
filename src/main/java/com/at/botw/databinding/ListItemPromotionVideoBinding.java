/*
 * Binds a post row rooted at a LinearLayout to eleven typed child references, two of which are
 * bindings rather than views: the btnComment and btnLike children are found as plain Views and
 * then passed to BtnCommentViewBinding.bind and BtnLikeViewBinding.bind. Both inflate overloads
 * inflate list_item_promotion_video and funnel into bind, which constructs the object only after
 * all eleven lookups succeed. An absent child ends binding with a NullPointerException carrying
 * that child's resource name.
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
import com.at.botw.widgets.CircularImageView;

public final class ListItemPromotionVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the object returned by BtnCommentViewBinding.bind for the btnComment child, not the
   * child view itself.
   */
  @NonNull
  public final BtnCommentViewBinding btnComment;

  /**
   * Likewise holds the result of BtnLikeViewBinding.bind for the btnLike child.
   */
  @NonNull
  public final BtnLikeViewBinding btnLike;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  private ListItemPromotionVideoBinding(@NonNull LinearLayout rootView,
      @NonNull BtnCommentViewBinding btnComment, @NonNull BtnLikeViewBinding btnLike,
      @NonNull TextView btnReport, @NonNull TextView btnShare, @NonNull ImageView imgVideoPlay,
      @NonNull ImageView imgVideoPreview, @NonNull CircularImageView ivProfilePicture,
      @NonNull LinearLayout llInfoHeader, @NonNull TextView tvDate, @NonNull TextView tvEdit,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoPreview = imgVideoPreview;
    this.ivProfilePicture = ivProfilePicture;
    this.llInfoHeader = llInfoHeader;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout parameters are built and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout parameters match it, while the
    // insertion is done separately just below.
    View root = inflater.inflate(R.layout.list_item_promotion_video, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnComment;
      // Typed as plain View because only the nested bind call needs it; the null check comes first
      // so that call never receives null.
      View btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }
      // This runs before the later lookups, so an exception thrown inside
      // BtnCommentViewBinding.bind surfaces ahead of a missing-view error for btnLike or anything
      // after it.
      BtnCommentViewBinding binding_btnComment = BtnCommentViewBinding.bind(btnComment);

      id = R.id.btnLike;
      View btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }
      // If any later child turns out to be missing, this nested binding and the btnComment one are
      // dropped when the exception is thrown.
      BtnLikeViewBinding binding_btnLike = BtnLikeViewBinding.bind(btnLike);

      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.ivProfilePicture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llInfoHeader;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or a ClassCastException is thrown
      // after all lookups passed.
      return new ListItemPromotionVideoBinding((LinearLayout) rootView, binding_btnComment,
          binding_btnLike, btnReport, btnShare, imgVideoPlay, imgVideoPreview, ivProfilePicture,
          llInfoHeader, tvDate, tvEdit, tvName);
    }
    // Example: if every child up to tvDate is found but tvEdit and tvName are both absent, id
    // holds R.id.tvEdit, so only tvEdit is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
