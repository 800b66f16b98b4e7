/*
 * Wraps the tab_indicator_follower layout, a LinearLayout root with one TextView, tvFollowTitle.
 * The inflate overloads create the view tree unattached, optionally add it to a parent, and pass
 * the root to bind, which resolves tvFollowTitle by id and fails with a NullPointerException
 * naming that id when it is missing.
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

public final class TabIndicatorFollowerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFollowTitle;

    private TabIndicatorFollowerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollowTitle) {
        this.rootView = rootView;
        this.tvFollowTitle = tvFollowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's result the layout root, which is what bind expects.
        View root = inflater.inflate(R.layout.tab_indicator_follower, parent, false);
        if (attachToParent) {
            // addView with a null parent throws NullPointerException, so true needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorFollowerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvFollowTitle;
            // Returns null if no view below the root has this id, which leads to the exception
            // after the block.
            TextView tvFollowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new TabIndicatorFollowerBinding((LinearLayout) rootView, tvFollowTitle);
        }
        // The message carries the resource name, ending in id/tvFollowTitle, rather than the raw
        // int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
