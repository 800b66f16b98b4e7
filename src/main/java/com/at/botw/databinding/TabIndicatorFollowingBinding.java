/*
 * Gives typed access to the tab_indicator_following layout, a LinearLayout root with the TextView
 * tvFollowingTitle. Each inflate overload inflates the layout without attaching, adds it to a
 * parent on request, and hands the root to bind. bind finds tvFollowingTitle or throws a
 * NullPointerException with its resource name.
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

public final class TabIndicatorFollowingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFollowingTitle;

    private TabIndicatorFollowingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollowingTitle) {
        this.rootView = rootView;
        this.tvFollowingTitle = tvFollowingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so the call returns the layout root that bind needs rather than the
        // parent.
        View root = inflater.inflate(R.layout.tab_indicator_following, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before
            // bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorFollowingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvFollowingTitle;
            // The lookup covers only views below rootView, and a null result breaks to the
            // exception that names tvFollowingTitle.
            TextView tvFollowingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingTitle == null) {
                break missingId;
            }

            // Succeeds only if the root is a LinearLayout; otherwise ClassCastException.
            return new TabIndicatorFollowingBinding((LinearLayout) rootView, tvFollowingTitle);
        }
        // Turns the id into its resource name, ending in id/tvFollowingTitle, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
