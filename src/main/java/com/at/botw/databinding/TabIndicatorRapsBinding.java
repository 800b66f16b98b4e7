/*
 * Binds the tab_indicator_raps layout, a LinearLayout root with two required TextView children, so
 * callers reach them as typed fields. inflate builds the hierarchy and passes it to bind. bind
 * looks each child up and either returns a filled instance or throws, so no instance with an
 * absent view is ever created.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/** Provides access to a {@link android.view.View} view hierarchy for an XML layout. */
@SuppressWarnings("hiding")
public final class TabIndicatorRapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRapCounter;

  @NonNull
  public final TextView tvRapTitle;

  private TabIndicatorRapsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRapCounter,
      @NonNull TextView tvRapTitle) {
    this.rootView = rootView;
    this.tvRapCounter = tvRapCounter;
    this.tvRapTitle = tvRapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorRapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorRapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_indicator_raps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorRapsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each one, so when both children are
      // absent the exception names tvRapCounter, the first one checked.
      id = R.id.tvRapCounter;
      TextView tvRapCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRapCounter == null) {
        break missingId;
      }

      id = R.id.tvRapTitle;
      TextView tvRapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRapTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view exception.
      return new TabIndicatorRapsBinding((LinearLayout) rootView, tvRapCounter, tvRapTitle);
    }
    // For example, with only tvRapTitle absent, the resource name has the form
    // package:id/tvRapTitle and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
