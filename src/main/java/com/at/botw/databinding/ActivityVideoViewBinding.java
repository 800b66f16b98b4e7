/*
 * Binds the video view layout: a RelativeLayout root with an included toolbar, exposed as a
 * ToolbarCommentBinding, and a WebView. inflate inflates R.layout.activity_video_view, optionally
 * attaches it, and calls bind. bind checks the toolbar first and the WebView second, and throws a
 * NullPointerException naming whichever is found missing first.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityVideoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ToolbarCommentBinding tbHeader;

    @NonNull
    public final WebView wvVideoPlay;

    private ActivityVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarCommentBinding tbHeader,
            @NonNull WebView wvVideoPlay) {
        this.rootView = rootView;
        this.tbHeader = tbHeader;
        this.wvVideoPlay = wvVideoPlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root matching layout params while still
        // returning the root itself, which bind requires.
        View root = inflater.inflate(R.layout.activity_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoViewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tbHeader;
            View tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }
            // The toolbar binding is built before the WebView is checked, so
            // ToolbarCommentBinding.bind runs even when the WebView turns out to be missing.
            ToolbarCommentBinding binding_tbHeader = ToolbarCommentBinding.bind(tbHeader);

            id = R.id.wvVideoPlay;
            WebView wvVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (wvVideoPlay == null) {
                break missingId;
            }

            return new ActivityVideoViewBinding((RelativeLayout) rootView, binding_tbHeader, wvVideoPlay);
        }
        // id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
