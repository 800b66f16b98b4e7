// A small stand-in for the unserved library ViewPagerIndicator (com.viewpagerindicator), written from this app's calls.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
