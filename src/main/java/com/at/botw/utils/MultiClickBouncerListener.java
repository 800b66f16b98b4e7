package com.at.botw.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that passes on a click only when interval ms have gone by since the last one it passed on. */
public abstract class MultiClickBouncerListener implements View.OnClickListener {

    private final long interval;
    private long lastClick;

    public MultiClickBouncerListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) return;
        lastClick = now;
        onMultibouncedClick(v);
    }

    public abstract void onMultibouncedClick(View v);
}
