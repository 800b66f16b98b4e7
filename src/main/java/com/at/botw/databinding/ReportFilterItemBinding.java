/*
 * Holds a typed reference to the txtReportReason TextView of the report_filter_item layout, whose
 * root is a LinearLayout. Either inflate overload builds that tree and hands it to bind. bind
 * returns a binding when txtReportReason is found under the root; if it is missing, bind throws a
 * NullPointerException whose message gives the resource name of its ID.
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

public final class ReportFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtReportReason;

  private ReportFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtReportReason) {
    this.rootView = rootView;
    this.txtReportReason = txtReportReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching, when it is wanted, is done
    // by the separate addView call.
    View root = inflater.inflate(R.layout.report_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFilterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.txtReportReason;
      TextView txtReportReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReportReason == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ReportFilterItemBinding((LinearLayout) rootView, txtReportReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view. Callers
    // catching by type should expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
