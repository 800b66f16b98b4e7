// A small stand-in for the unserved library CoolViewPager (com.huanhailiuxin), written from this app's calls.
package com.huanhailiuxin.coolviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CoolViewPager extends ViewPager {
    public CoolViewPager(Context context) {
        super(context);
    }

    public CoolViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
