// A small stand-in for the unserved library vimeoextractor, written from this app's calls.
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final Map<String, String> streams;

    public VimeoVideo(Map<String, String> streams) {
        this.streams = streams;
    }

    /** Stream URL by quality, e.g. "360p". */
    public Map<String, String> getStreams() {
        return streams;
    }
}
