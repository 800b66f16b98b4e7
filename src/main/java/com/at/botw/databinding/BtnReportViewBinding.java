/*
 * Binds a LinearLayout inflated from R.layout.btn_report_view to an imgReport ImageView and a
 * TextView field named tvShare. bind requires both children, checking imgReport first and throwing
 * on the first missing one. A successful call returns a binding with every field non-null and the
 * root available through getRoot.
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

/**
 * A view binding for the `btn_report_view.xml` layout.
 */
public final class BtnReportViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgReport;

    @NonNull
    public final TextView tvShare;

    /**
     * Private; bind is the only caller and passes already-checked references.
     */
    private BtnReportViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReport,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imgReport = imgReport;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnReportViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attachment follows
        // explicitly when asked, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.btn_report_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnReportViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            ImageView imgReport = ViewBindings.findChildViewById(rootView, R.id.imgReport);
            if (imgReport == null) {
                id = R.id.imgReport;
                break missingId;
            }

            // Looked up under R.id.tvShare; a view of a type other than TextView under this ID
            // throws ClassCastException here.
            TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tvShare);
            if (tvShare == null) {
                id = R.id.tvShare;
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws after both lookups succeed.
            return new BtnReportViewBinding((LinearLayout) rootView, imgReport, tvShare);
        }
        // Converts the failing ID to its resource name so the exception shows a readable name
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
