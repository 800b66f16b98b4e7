// A small stand-in for the unserved library ViewPagerIndicator (com.viewpagerindicator), written from this app's calls.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator {
    void setViewPager(ViewPager view);
}
