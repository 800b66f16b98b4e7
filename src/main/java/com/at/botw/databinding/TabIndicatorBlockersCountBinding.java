/*
 * Gives typed access to the tab_indicator_blockers_count layout: a LinearLayout root with two
 * TextViews, tvBlockerCounter and tvBlockerTitle. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent and pass the root to bind. bind looks up both text
 * views in turn and throws on the first one missing.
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

public final class TabIndicatorBlockersCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBlockerCounter;

    @NonNull
    public final TextView tvBlockerTitle;

    private TabIndicatorBlockersCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlockerCounter,
            @NonNull TextView tvBlockerTitle) {
        this.rootView = rootView;
        this.tvBlockerCounter = tvBlockerCounter;
        this.tvBlockerTitle = tvBlockerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorBlockersCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorBlockersCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attachment happens by hand below, so the value given to
        // bind is always the inflated root.
        View root = inflater.inflate(R.layout.tab_indicator_blockers_count, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorBlockersCountBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves id on that
        // view for the message.
        missingId: {
            id = R.id.tvBlockerCounter;
            TextView tvBlockerCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockerCounter == null) {
                break missingId;
            }

            // Checked second, so if both text views are missing, only tvBlockerCounter is
            // reported.
            id = R.id.tvBlockerTitle;
            TextView tvBlockerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockerTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast fails with ClassCastException if
            // the root is not a LinearLayout.
            return new TabIndicatorBlockersCountBinding((LinearLayout) rootView, tvBlockerCounter, tvBlockerTitle);
        }
        // For example, a missing tvBlockerTitle produces a message ending in its resource name,
        // id/tvBlockerTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
