/*
 * Binds the tab_indicator_edit_profile layout: a LinearLayout root that contains the TextView
 * tvEditProfile. Both inflate forms inflate without attaching, optionally add the root to a
 * parent, and then call bind, which looks up tvEditProfile and throws with its resource name if it
 * is not there.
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

public final class TabIndicatorEditProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEditProfile;

    private TabIndicatorEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEditProfile) {
        this.rootView = rootView;
        this.tvEditProfile = tvEditProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no layout params come from a parent and the root
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The return value here is the layout root only because attach is false; bind depends on
        // that.
        View root = inflater.inflate(R.layout.tab_indicator_edit_profile, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorEditProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvEditProfile;
            // The single lookup, so a failure always names tvEditProfile in the exception after
            // the block.
            TextView tvEditProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEditProfile == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new TabIndicatorEditProfileBinding((LinearLayout) rootView, tvEditProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
