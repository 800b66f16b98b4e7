// A small stand-in for the unserved library vimeoextractor, written from this app's calls.
package vimeoextractor;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a video's player config from the video host on a background thread and reports its progressive streams
 * (quality to URL) on that thread.
 */
public class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    public void fetchVideoWithURL(String url, String referer, OnVimeoExtractionListener listener) {
        new Thread(() -> {
            try {
                listener.onSuccess(fetch(Uri.parse(url).getLastPathSegment(), referer));
            } catch (IOException | JSONException e) {
                listener.onFailure(e);
            }
        }).start();
    }

    /**
     * Only the progressive streams are read from the player config, so the returned video has no
     * title, duration or thumbnails, which the library's VimeoVideo also carries.
     */
    private VimeoVideo fetch(String id, String referer) throws IOException, JSONException {
        if (id == null) throw new IOException("No video id in the URL");
        HttpURLConnection connection = (HttpURLConnection) new URL("https://player.vimeo.com/video/" + id + "/config").openConnection();
        connection.setRequestProperty("Referer", referer != null ? referer : "https://vimeo.com/" + id);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("Video config request failed with HTTP " + code);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            JSONArray progressive = new JSONObject(body.toString(StandardCharsets.UTF_8.name()))
                    .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            Map<String, String> streams = new HashMap<>();
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject stream = progressive.getJSONObject(i);
                streams.put(stream.getString("quality"), stream.getString("url"));
            }
            return new VimeoVideo(streams);
        } finally {
            connection.disconnect();
        }
    }
}
