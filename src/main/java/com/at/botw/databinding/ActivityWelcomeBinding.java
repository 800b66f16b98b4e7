/*
 * Binds the welcome screen layout, a FrameLayout root with a logo image and three text labels, to
 * typed fields. inflate inflates R.layout.activity_welcome, optionally adds it to a parent, and
 * passes it to bind. bind looks up ivLogo, lblGetStarted, lblInfo and lblWelcome in that order and
 * builds the instance only when all four are present.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView lblGetStarted;

    @NonNull
    public final TextView lblInfo;

    @NonNull
    public final TextView lblWelcome;

    /**
     * Private, so an instance can only be obtained through bind or inflate, after every view has
     * been found.
     */
    private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView lblGetStarted, @NonNull TextView lblInfo, @NonNull TextView lblWelcome) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.lblGetStarted = lblGetStarted;
        this.lblInfo = lblInfo;
        this.lblWelcome = lblWelcome;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so it returns the new root rather than parent; the root is
        // then added by hand when attachToParent is true, and parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // If lblInfo is the first absent view, id equals R.id.lblInfo at the break and lblWelcome
        // is never looked up.
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lblGetStarted;
            TextView lblGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (lblGetStarted == null) {
                break missingId;
            }

            id = R.id.lblInfo;
            TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
            if (lblInfo == null) {
                break missingId;
            }

            id = R.id.lblWelcome;
            TextView lblWelcome = ViewBindings.findChildViewById(rootView, id);
            if (lblWelcome == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the root has another type.
            return new ActivityWelcomeBinding((FrameLayout) rootView, ivLogo, lblGetStarted, lblInfo, lblWelcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
