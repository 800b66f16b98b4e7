/*
 * Builds a fresh MediaPlayerWrapper on each open and draws it on this TextureView. The surface and
 * the player can come in either order: open hands over the surface if the texture already exists,
 * and otherwise onSurfaceTextureAvailable does it later. Size events store the video dimensions
 * and refit the picture with a scale matrix centred on the view, and a resize of the view refits
 * it too.
 */
package com.at.botw.videomanage.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextureView that shows the video of its current MediaPlayerWrapper, fitted inside the view with
 * its aspect ratio kept. getMediaPlayer() is null while nothing plays.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * This same list object goes to every wrapper that open creates, so a listener added once also
     * hears all later videos.
     */
    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> mListeners = new ArrayList<>();
    private MediaPlayerWrapper mMediaPlayer;
    private Surface mSurface;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public MediaPlayerWrapper getMediaPlayer() {
        return mMediaPlayer;
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        mListeners.add(listener);
    }

    /** Stops what plays and starts the video at url. */
    public void open(String url) {
        stop();
        mMediaPlayer = new MediaPlayerWrapper(mListeners);
        mMediaPlayer.setVideoSizeListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            fitVideo();
        });
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.open(url);
    }

    public void stop() {
        if (mMediaPlayer != null) {
            // The field is cleared before release, so when release sends the stopped event,
            // getMediaPlayer() already returns null.
            MediaPlayerWrapper player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    private void fitVideo() {
        // Nothing can be fitted until both the video size and the laid-out size are known, and
        // this check also avoids dividing by zero.
        if (mVideoWidth == 0 || mVideoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080x600 view and a 1920x1080 video give scale = min(0.5625, 0.5556) =
        // 0.5556, so the video fits in 1066x600. That gives sx ≈ 0.987 and sy = 1, which narrows
        // the texture that otherwise stretches to fill the whole view.
        float scale = Math.min((float) getWidth() / mVideoWidth, (float) getHeight() / mVideoHeight);
        float sx = mVideoWidth * scale / getWidth();
        float sy = mVideoHeight * scale / getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitVideo();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        // Returning true lets TextureView release the SurfaceTexture, now that the player no
        // longer draws to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
