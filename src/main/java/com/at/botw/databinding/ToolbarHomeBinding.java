/*
 * Binds the toolbar_home layout, whose root is an androidx Toolbar, and exposes its 21 required
 * children as typed fields. bind looks them up in declaration order and stops at the first absent
 * one, throwing a NullPointerException that names its resource id; only when every lookup succeeds
 * does it build the instance. Two children, llNotification and tvSearchView, are handed to
 * CustomAlertBellBinding.bind and SearchViewBinding.bind, so those two fields hold bindings, not
 * views. Both inflate overloads create the hierarchy from toolbar_home and pass it to bind, and
 * the instance keeps the same view references afterwards.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CircularImageView;

/** Provides access to a {@link android.view.View} view hierarchy for an XML layout. */
@SuppressWarnings("hiding")
public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout countHolder;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoHighlight;

  @NonNull
  public final ImageView ivLogoWinner;

  @NonNull
  public final CircularImageView ivProfile;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CircularImageView ivUploadBeat;

  /**
   * A nested binding built from the child with id llNotification; views inside it are reached
   * through this field rather than directly.
   */
  @NonNull
  public final CustomAlertBellBinding llNotification;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvBeats;

  @NonNull
  public final ImageView tvFilter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogout;

  /**
   * Like llNotification, this field holds the binding produced from the tvSearchView child, not
   * the view itself.
   */
  @NonNull
  public final SearchViewBinding tvSearchView;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView unreadMessagesTv;

  /**
   * Parameters follow field order and bind passes them positionally. Many share a type, so a
   * mismatched order in that call would still compile while wiring fields to the wrong views.
   */
  private ToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull FrameLayout countHolder,
      @NonNull ImageView ivChat, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivHome,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoHighlight,
      @NonNull ImageView ivLogoWinner, @NonNull CircularImageView ivProfile,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull CircularImageView ivUploadBeat, @NonNull CustomAlertBellBinding llNotification,
      @NonNull ImageView tvBack, @NonNull TextView tvBeats, @NonNull ImageView tvFilter,
      @NonNull TextView tvInfo, @NonNull TextView tvLogout, @NonNull SearchViewBinding tvSearchView,
      @NonNull TextView tvSend, @NonNull TextView unreadMessagesTv) {
    this.rootView = rootView;
    this.countHolder = countHolder;
    this.ivChat = ivChat;
    this.ivCloseSearch = ivCloseSearch;
    this.ivHome = ivHome;
    this.ivLogo = ivLogo;
    this.ivLogoHighlight = ivLogoHighlight;
    this.ivLogoWinner = ivLogoWinner;
    this.ivProfile = ivProfile;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivUploadBeat = ivUploadBeat;
    this.llNotification = llNotification;
    this.tvBack = tvBack;
    this.tvBeats = tvBeats;
    this.tvFilter = tvFilter;
    this.tvInfo = tvInfo;
    this.tvLogout = tvLogout;
    this.tvSearchView = tvSearchView;
    this.tvSend = tvSend;
    this.unreadMessagesTv = unreadMessagesTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, addView on it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so the thrown message always names the child that failed; with
      // both ivChat and tvSend absent, it names ivChat.
      id = com.at.botw.R.id.countHolder;
      FrameLayout countHolder = ViewBindings.findChildViewById(rootView, id);
      if (countHolder == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivCloseSearch;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivLogoHighlight;
      ImageView ivLogoHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHighlight == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivLogoWinner;
      ImageView ivLogoWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWinner == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivProfile;
      // ivProfile and ivUploadBeat are typed as CircularImageView, so the layout must use that
      // class or a subclass for these ids or the assignment throws ClassCastException.
      CircularImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = com.at.botw.R.id.ivUploadBeat;
      CircularImageView ivUploadBeat = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBeat == null) {
        break missingId;
      }

      id = com.at.botw.R.id.llNotification;
      // Fetched as a plain View because it is only passed on to the nested binding's bind below.
      View llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind propagates as is
      // instead of passing through the missingId exit, so id here does not describe that failure.
      CustomAlertBellBinding binding_llNotification = CustomAlertBellBinding.bind(llNotification);

      id = com.at.botw.R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvBeats;
      TextView tvBeats = ViewBindings.findChildViewById(rootView, id);
      if (tvBeats == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvFilter;
      ImageView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = com.at.botw.R.id.tvSearchView;
      View tvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchView == null) {
        break missingId;
      }
      // Same pattern as llNotification: the nested bind runs before the later lookups, so a
      // failure inside it is reported before an absent tvSend or unreadMessagesTv would be.
      SearchViewBinding binding_tvSearchView = SearchViewBinding.bind(tvSearchView);

      id = com.at.botw.R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.unreadMessagesTv;
      TextView unreadMessagesTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesTv == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a Toolbar throws ClassCastException only
      // after all 21 lookups have already succeeded.
      return new ToolbarHomeBinding((Toolbar) rootView, countHolder, ivChat, ivCloseSearch, ivHome,
          ivLogo, ivLogoHighlight, ivLogoWinner, ivProfile, ivRefresh, ivSearch, ivSetting,
          ivUploadBeat, binding_llNotification, tvBack, tvBeats, tvFilter, tvInfo, tvLogout,
          binding_tvSearchView, tvSend, unreadMessagesTv);
    }
    // Reached only through break, so id is the last child attempted. For example, when only
    // unreadMessagesTv is absent, the message ends in :id/unreadMessagesTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
