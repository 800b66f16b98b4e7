// A small stand-in for the unserved library InsLoadingView (com.qintong), written from this app's calls.
package com.qintong.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InsLoadingView extends ImageView {
    public InsLoadingView(Context context) {
        super(context);
    }

    public InsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
