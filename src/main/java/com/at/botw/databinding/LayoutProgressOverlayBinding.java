/*
 * Binds the progress overlay layout: a RelativeLayout root and one GifImageView child found by id
 * and held in a final field. The inflate overloads inflate the layout and pass its root to bind,
 * which throws if the child is missing.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView givSpinningLogo;

  /**
   * Private so instances are built only by bind after the GifImageView lookup has succeeded.
   */
  private LayoutProgressOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView givSpinningLogo) {
    this.rootView = rootView;
    this.givSpinningLogo = givSpinningLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout params from a container; the caller adds getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below so that the returned
    // view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_progress_overlay, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.giv_spinning_logo;
      GifImageView givSpinningLogo = ViewBindings.findChildViewById(rootView, id);
      if (givSpinningLogo == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout at the top of this layout; any other
      // view type throws ClassCastException.
      return new LayoutProgressOverlayBinding((RelativeLayout) rootView, givSpinningLogo);
    }
    // Converts the id that failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
