package com.at.botw.pinnedlistview;

import com.at.botw.models.Beat;

/** One row of the winners gallery: a month header (isSection, title = month) or a winner (beat). */
public class ListItemInfo {
    public boolean isSection;
    public String title;
    private Beat beat;

    public Beat getBeat() {
        return beat;
    }

    public void setBeat(Beat beat) {
        this.beat = beat;
    }
}
