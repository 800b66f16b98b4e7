/*
 * Binds a LinearLayout inflated from R.layout.btn_share_view to an imgShare ImageView and a
 * tvShare TextView. bind looks up both children, imgShare first, and throws naming the first one
 * missing. Otherwise it builds a binding whose fields are all non-null, with getRoot returning the
 * view that was bound.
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
 * A view binding for the `btn_share_view.xml` layout.
 */
public final class BtnShareViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final TextView tvShare;

    /**
     * Only bind constructs instances, after confirming neither child is null.
     */
    private BtnShareViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShare,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imgShare = imgShare;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnShareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the view is added to it below when
        // attachToParent is true, which throws if parent is null.
        View root = inflater.inflate(R.layout.btn_share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnShareViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            ImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
            if (imgShare == null) {
                id = R.id.imgShare;
                break missingId;
            }

            // Typed as TextView, so any subclass is accepted, while an unrelated view type under
            // this ID throws ClassCastException here.
            TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tvShare);
            if (tvShare == null) {
                id = R.id.tvShare;
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw, even though both children
            // were found.
            return new BtnShareViewBinding((LinearLayout) rootView, imgShare, tvShare);
        }
        // id is set only by the break paths, so it always names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
