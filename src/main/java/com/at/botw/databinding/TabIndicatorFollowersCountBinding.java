/*
 * Binds the tab_indicator_followers_count layout: a LinearLayout root with the TextView
 * tvFollowerCounter. Whether the view comes from an inflate overload or is passed in directly,
 * bind performs a single id lookup and either builds the instance or throws a NullPointerException
 * naming the missing id.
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

public final class TabIndicatorFollowersCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFollowerCounter;

    private TabIndicatorFollowersCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollowerCounter) {
        this.rootView = rootView;
        this.tvFollowerCounter = tvFollowerCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorFollowersCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params; attaching is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorFollowersCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled below rather than here, so the root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.tab_indicator_followers_count, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorFollowersCountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvFollowerCounter;
            // Only one child is required, so a failed lookup always reports tvFollowerCounter.
            TextView tvFollowerCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerCounter == null) {
                break missingId;
            }

            // The layout root is cast to LinearLayout; any other root type throws
            // ClassCastException.
            return new TabIndicatorFollowersCountBinding((LinearLayout) rootView, tvFollowerCounter);
        }
        // getResourceName yields a package:type/entry name, so the message ends in
        // id/tvFollowerCounter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
