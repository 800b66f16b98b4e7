/*
 * Binds a LinearLayout inflated from R.layout.btn_like_view to its imgLike ImageView and
 * tvLikeCount AutoResizeTextView. bind checks the two children in that order and throws on the
 * first missing one. A returned binding therefore always has both fields set, and getRoot gives
 * back the same root view passed to bind.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.AutoResizeTextView;

/**
 * A view binding for the `btn_like_view.xml` layout.
 */
public final class BtnLikeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final AutoResizeTextView tvLikeCount;

    /**
     * Reachable only from bind, which supplies references already checked for null.
     */
    private BtnLikeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLike,
            @NonNull AutoResizeTextView tvLikeCount) {
        this.rootView = rootView;
        this.imgLike = imgLike;
        this.tvLikeCount = tvLikeCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnLikeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, using parent only for layout params; the explicit addView below
        // attaches it when asked and throws on a null parent.
        View root = inflater.inflate(R.layout.btn_like_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnLikeViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            ImageView imgLike = ViewBindings.findChildViewById(rootView, R.id.imgLike);
            if (imgLike == null) {
                id = R.id.imgLike;
                break missingId;
            }

            // Declared as AutoResizeTextView, so a view of another type with this ID causes
            // ClassCastException here rather than a null result.
            AutoResizeTextView tvLikeCount = ViewBindings.findChildViewById(rootView, R.id.tvLikeCount);
            if (tvLikeCount == null) {
                id = R.id.tvLikeCount;
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout; anything else
            // throws ClassCastException.
            return new BtnLikeViewBinding((LinearLayout) rootView, imgLike, tvLikeCount);
        }
        // Reached only through a break, with id naming the first of the two children not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
