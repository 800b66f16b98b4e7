/*
 * Binds the tab_indicator_badge layout, a LinearLayout root holding the TextView tvBadgeCount.
 * Inflation always happens unattached and the root then goes through bind, which fails with a
 * NullPointerException naming the id when tvBadgeCount cannot be found.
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

public final class TabIndicatorBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBadgeCount;

    private TabIndicatorBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadgeCount) {
        this.rootView = rootView;
        this.tvBadgeCount = tvBadgeCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for attaching the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done below instead of by the inflater, so bind gets the inflated root and
        // not the parent.
        View root = inflater.inflate(R.layout.tab_indicator_badge, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvBadgeCount;
            // This is the only lookup, so a null result leads straight to the exception after the
            // block, naming tvBadgeCount.
            TextView tvBadgeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TabIndicatorBadgeBinding((LinearLayout) rootView, tvBadgeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
