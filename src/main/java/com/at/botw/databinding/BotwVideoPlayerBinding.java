/*
 * Holds typed references into the RelativeLayout inflated from R.layout.botw_video_player: a
 * loading ProgressBar, a FrameLayout container and the ResizeSurfaceView. bind looks up those
 * three children in order and throws on the first one missing. videoContainer is not looked up but
 * cast from the root, so videoContainer and getRoot return the same view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.videoview.ResizeSurfaceView;

/**
 * A view binding for the `botw_video_player.xml` layout.
 */
public final class BotwVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RelativeLayout videoContainer;

    @NonNull
    public final ResizeSurfaceView videoSurface;

    @NonNull
    public final FrameLayout videoSurfaceContainer;

    private BotwVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
            @NonNull RelativeLayout videoContainer, @NonNull ResizeSurfaceView videoSurface,
            @NonNull FrameLayout videoSurfaceContainer) {
        this.rootView = rootView;
        this.loading = loading;
        this.videoContainer = videoContainer;
        this.videoSurface = videoSurface;
        this.videoSurfaceContainer = videoSurfaceContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BotwVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BotwVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root gets layout params from parent, then attaches it
        // manually only when asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.botw_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BotwVideoPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            // Checked first, so if it is missing the exception names loading even when the surface
            // views are absent too.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                id = R.id.loading;
                break missingId;
            }

            // The root itself, with no null check needed. A root that is not a RelativeLayout
            // throws ClassCastException here, after loading has already been found.
            RelativeLayout videoContainer = (RelativeLayout) rootView;

            // Must be a ResizeSurfaceView; a plain SurfaceView under this ID fails with
            // ClassCastException at this assignment instead of returning null.
            ResizeSurfaceView videoSurface = ViewBindings.findChildViewById(rootView, R.id.videoSurface);
            if (videoSurface == null) {
                id = R.id.videoSurface;
                break missingId;
            }

            FrameLayout videoSurfaceContainer = ViewBindings.findChildViewById(rootView, R.id.videoSurfaceContainer);
            if (videoSurfaceContainer == null) {
                id = R.id.videoSurfaceContainer;
                break missingId;
            }

            return new BotwVideoPlayerBinding((RelativeLayout) rootView, loading, videoContainer,
                    videoSurface, videoSurfaceContainer);
        }
        // Only the break paths reach this point, with id naming the first child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
