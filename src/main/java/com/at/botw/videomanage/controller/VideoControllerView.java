/*
 * Overlay view that drives playback through MediaPlayerControlListener and is attached to or
 * removed from the anchor ViewGroup given to Builder.build. show adds it and starts two
 * main-thread timers: a one-second progress refresh and a hide after HIDE_TIMEOUT. hide cancels
 * both and removes the view. Touches from the video view and from the overlay both go through
 * onGestureTouch. There a GestureDetector turns taps into show or hide, and drags into one gesture
 * kind that startGesture fixes and onGesture applies step by step. Seek drags change only the time
 * label until the finger lifts, when the position is sent once.
 */
package com.at.botw.videomanage.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.at.botw.databinding.LayoutMediaControllerBinding;

import java.util.Locale;

/**
 * Media controls laid over a playing video (layout_media_controller): back, title, play/pause,
 * seek bar with times and full screen. A tap on the video shows them, they hide after 3 s. Drags
 * on the video change brightness (left half), volume (right half) or position (sideways) when the
 * Builder allows it.
 */
public class VideoControllerView extends FrameLayout {

    public interface MediaPlayerControlListener {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean isComplete();

        boolean isFullScreen();

        void toggleFullScreen();

        void exit();
    }

    private static final int HIDE_TIMEOUT = 3000;
    /**
     * mGesture holds one of these while a drag runs; GESTURE_NONE also means the kind is not
     * decided yet.
     */
    private static final int GESTURE_NONE = 0, GESTURE_BRIGHTNESS = 1, GESTURE_VOLUME = 2, GESTURE_SEEK = 3;

    private final Activity mActivity;
    private final MediaPlayerControlListener mListener;
    private final Builder mBuilder;
    private final LayoutMediaControllerBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private ViewGroup mAnchor;
    private boolean mShowing;
    private boolean mDragging;
    private int mGesture = GESTURE_NONE;
    /**
     * Position or volume at the start of the current drag, so later steps are measured from a
     * fixed start.
     */
    private int mGestureStart;
    private int mSeekTarget;

    /**
     * A single instance, so removeCallbacks in show and hide can cancel the pending hide.
     */
    private final Runnable mHideRunnable = this::hide;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            setProgress();
            // Stops rescheduling itself while the controls are hidden or the seek bar is being
            // dragged; show() starts it again.
            if (mShowing && !mDragging) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private VideoControllerView(Builder builder) {
        super(builder.activity);
        mBuilder = builder;
        mActivity = builder.activity;
        mListener = builder.listener;
        // Inflated with this view as parent and attached, so the layout's views become the
        // overlay's content.
        mBinding = LayoutMediaControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.topTitle.setText(builder.title);
        // An icon id of 0 means none was given, and the layout's own image stays.
        if (builder.exitIcon != 0) {
            mBinding.topBack.setImageResource(builder.exitIcon);
        }
        mBinding.topBack.setOnClickListener(v -> mListener.exit());
        mBinding.bottomPause.setOnClickListener(v -> {
            doPauseResume();
            show();
        });
        mBinding.bottomFullscreen.setOnClickListener(v -> {
            mListener.toggleFullScreen();
            updateFullScreen();
        });
        // A range of 1000 gives the bar per-mille resolution regardless of the video's length.
        mBinding.bottomSeekbar.setMax(1000);
        mBinding.bottomSeekbar.setEnabled(builder.canSeekVideo);
        mBinding.bottomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The long product avoids int overflow on long videos: a duration of 3,600,000
                    // ms times 1000 exceeds int range. Example: a duration of 200,000 ms and
                    // progress 250 give 50,000 ms, shown as 00:50.
                    int position = (int) ((long) mListener.getDuration() * progress / 1000L);
                    mListener.seekTo(position);
                    mBinding.bottomTimeCurrent.setText(stringForTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Keeps the controls up for the whole drag; onStopTrackingTouch restarts the
                // countdown through show().
                mHandler.removeCallbacks(mHideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                show();
            }
        });
        mBinding.layoutCenter.setVisibility(GONE);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new touch starts undecided, so each drag chooses its own kind.
                mGesture = GESTURE_NONE;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector can pass a null first event, and without an anchor there is no size
                // to measure against.
                if (e1 == null || mAnchor == null) {
                    return false;
                }
                // The kind is chosen on the first scroll step. If startGesture returns
                // GESTURE_NONE, it is asked again on later steps, so a drag in a disallowed
                // direction can still turn into an allowed one.
                if (mGesture == GESTURE_NONE) {
                    mGesture = startGesture(e1, e2);
                }
                onGesture(e1, e2, distanceY);
                return true;
            }
        });
        if (builder.videoView != null) {
            // The listener consumes every touch on the video view, so that view's own click
            // handling no longer runs.
            builder.videoView.setOnTouchListener((v, event) -> onGestureTouch(event));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onGestureTouch(event);
    }

    private boolean onGestureTouch(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // A seek drag is committed only here, once, at release; a cancelled touch also commits it.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mGesture == GESTURE_SEEK) {
                mListener.seekTo(mSeekTarget);
            }
            mGesture = GESTURE_NONE;
            mBinding.layoutCenter.setVisibility(GONE);
        }
        return true;
    }

    private int startGesture(MotionEvent e1, MotionEvent e2) {
        // Compares the whole movement since the touch began: 40 px across and 10 px down picks a
        // seek.
        if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
            if (mBuilder.canSeekVideo) {
                mGestureStart = mSeekTarget = mListener.getCurrentPosition();
                show();
                return GESTURE_SEEK;
            }
        } else if (e1.getX() < mAnchor.getWidth() / 2f) {
            if (mBuilder.canControlBrightness) {
                return GESTURE_BRIGHTNESS;
            }
        } else if (mBuilder.canControlVolume) {
            mGestureStart = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
            return GESTURE_VOLUME;
        }
        return GESTURE_NONE;
    }

    private void onGesture(MotionEvent e1, MotionEvent e2, float distanceY) {
        if (mGesture == GESTURE_SEEK) {
            int duration = mListener.getDuration();
            // A drag across the anchor's full width moves by the whole duration. Example: width
            // 1000 px, duration 600,000 ms, start 100,000 ms and 250 px to the right give 250,000
            // ms, shown as 04:10. The result is clamped to 0..duration.
            float moved = (e2.getX() - e1.getX()) / mAnchor.getWidth();
            mSeekTarget = Math.max(0, Math.min(duration, mGestureStart + (int) (moved * duration)));
            mBinding.bottomTimeCurrent.setText(stringForTime(mSeekTarget));
        } else if (mGesture == GESTURE_BRIGHTNESS) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // A negative value means the window follows the system setting, so the drag starts
            // from half brightness.
            float brightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
            // distanceY is the step since the last scroll event and is positive when the finger
            // moves up, so brightness builds up step by step; 80 px up on an 800 px anchor adds
            // 0.1. The floor of 0.01 keeps the screen from going fully dark.
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + distanceY / mAnchor.getHeight()));
            mActivity.getWindow().setAttributes(lp);
            showCenter((int) (lp.screenBrightness * 100));
        } else if (mGesture == GESTURE_VOLUME) {
            AudioManager audio = audioManager();
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Unlike brightness, volume is computed from the start of the drag. Example: max 15,
            // height 900 px and 300 px up give 5 steps, so 7 becomes 12 and the indicator shows
            // 80.
            int volume = mGestureStart + Math.round((e1.getY() - e2.getY()) / mAnchor.getHeight() * max);
            volume = Math.max(0, Math.min(max, volume));
            // Flag 0 changes the volume without showing the system volume panel.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showCenter(max > 0 ? volume * 100 / max : 0);
        }
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void showCenter(int percent) {
        mBinding.layoutCenter.setVisibility(VISIBLE);
        mBinding.progressCenter.setMax(100);
        mBinding.progressCenter.setProgress(percent);
    }

    private void doPauseResume() {
        if (mListener.isPlaying()) {
            mListener.pause();
        } else {
            // A finished video restarts from the beginning rather than starting at its end.
            if (mListener.isComplete()) {
                mListener.seekTo(0);
            }
            mListener.start();
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        int icon = mListener.isPlaying() ? mBuilder.pauseIcon : mBuilder.playIcon;
        if (icon != 0) {
            mBinding.bottomPause.setImageResource(icon);
        }
    }

    private void updateFullScreen() {
        int icon = mListener.isFullScreen() ? mBuilder.shrinkIcon : mBuilder.stretchIcon;
        if (icon != 0) {
            mBinding.bottomFullscreen.setImageResource(icon);
        }
    }

    private void setProgress() {
        int position = mListener.getCurrentPosition();
        int duration = mListener.getDuration();
        // Skipped while the duration is unknown or 0, to avoid dividing by zero. Example: 30,000
        // ms of 120,000 ms sets 250.
        if (duration > 0) {
            mBinding.bottomSeekbar.setProgress((int) (1000L * position / duration));
        }
        // The buffer percentage of 0..100 is scaled to the bar's 0..1000 range.
        mBinding.bottomSeekbar.setSecondaryProgress(mListener.getBufferPercentage() * 10);
        mBinding.bottomTime.setText(stringForTime(duration));
        mBinding.bottomTimeCurrent.setText(stringForTime(position));
    }

    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        // Example: 3,725,000 ms give 1:02:05, while 65,000 ms give 01:05. Locale.US keeps the
        // digits ASCII.
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /** Shows the controls over the anchor for 3 seconds. */
    public void show() {
        // The view is added only once. Without an anchor nothing is shown, but the timers are
        // still reset.
        if (!mShowing && mAnchor != null) {
            mAnchor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mShowing = true;
        }
        updatePausePlay();
        updateFullScreen();
        // Removing before posting keeps a single progress loop, and each call restarts the hide
        // countdown.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, HIDE_TIMEOUT);
    }

    public void showWithTitle(String title) {
        mBinding.topTitle.setText(title);
        show();
    }

    public void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.removeCallbacks(mProgressRunnable);
        // mShowing is cleared even without an anchor, so a later show() tries to add the view
        // again.
        if (mShowing && mAnchor != null) {
            mAnchor.removeView(this);
        }
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Collects the controller's options. Brightness, volume and seeking are allowed by default,
     * and icon ids left at 0 keep the layout's images.
     */
    public static class Builder {
        private final Activity activity;
        private final MediaPlayerControlListener listener;
        private String title = "";
        private View videoView;
        private boolean canControlBrightness = true;
        private boolean canControlVolume = true;
        private boolean canSeekVideo = true;
        private int exitIcon, pauseIcon, playIcon, shrinkIcon, stretchIcon;

        public Builder(Activity activity, MediaPlayerControlListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder withVideoTitle(String title) {
            this.title = title;
            return this;
        }

        /** The view showing the video; taps and drags on it reach the controller. */
        public Builder withVideoView(View videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder canControlBrightness(boolean canControlBrightness) {
            this.canControlBrightness = canControlBrightness;
            return this;
        }

        public Builder canControlVolume(boolean canControlVolume) {
            this.canControlVolume = canControlVolume;
            return this;
        }

        public Builder canSeekVideo(boolean canSeekVideo) {
            this.canSeekVideo = canSeekVideo;
            return this;
        }

        public Builder exitIcon(int exitIcon) {
            this.exitIcon = exitIcon;
            return this;
        }

        public Builder pauseIcon(int pauseIcon) {
            this.pauseIcon = pauseIcon;
            return this;
        }

        public Builder playIcon(int playIcon) {
            this.playIcon = playIcon;
            return this;
        }

        public Builder shrinkIcon(int shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
            return this;
        }

        public Builder stretchIcon(int stretchIcon) {
            this.stretchIcon = stretchIcon;
            return this;
        }

        /** Makes the controller for the given anchor, which it is laid over while shown. */
        public VideoControllerView build(ViewGroup anchor) {
            VideoControllerView controller = new VideoControllerView(this);
            // The anchor is set after construction; show() and the drag gestures rely on it.
            controller.mAnchor = anchor;
            return controller;
        }
    }
}
