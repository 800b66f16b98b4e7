// A small stand-in for the unserved library android-upload-service 4.x, written from this app's calls.
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Sends one multipart/form-data request on a background thread (parameters first, then files) and reports
 * progress, the outcome and completion on the main looper while the subscribed lifecycle is alive.
 * An I/O failure is retried up to maxRetries times; an HTTP answer other than 2xx is an error.
 */
public class MultipartUploadRequest {
    private final String serverUrl;
    private String method = "POST";
    private int maxRetries = 3;
    private String uploadId = UUID.randomUUID().toString();
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> parameters = new ArrayList<>();
    private final List<String[]> files = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context observerContext;
    private LifecycleOwner lifecycleOwner;
    private RequestObserverDelegate delegate;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public MultipartUploadRequest setMaxRetries_2(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setUploadID(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) throws FileNotFoundException {
        if (!new File(filePath).isFile()) throw new FileNotFoundException(filePath);
        files.add(new String[]{parameterName, filePath});
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new String[]{name, value});
        return this;
    }

    public void subscribe(Context context, LifecycleOwner lifecycleOwner, RequestObserverDelegate delegate) {
        this.observerContext = context;
        this.lifecycleOwner = lifecycleOwner;
        this.delegate = delegate;
    }

    public String startUpload() {
        // A plain thread runs the request here, so there is no progress notification and the
        // constructor's context goes unused, whereas the library hands the upload to its own
        // upload service.
        new Thread(this::upload).start();
        return uploadId;
    }

    private void upload() {
        long[] progress = new long[2];
        for (int attempt = 0; ; attempt++) {
            try {
                HttpURLConnection connection = send(progress);
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ServerResponse response = new ServerResponse(readAll(in));
                connection.disconnect();
                UploadInfo info = new UploadInfo(progress[0], progress[1]);
                // For an answer other than 2xx the library reports an UploadError that carries the
                // server response, while this stub passes a plain IOException naming only the
                // status code.
                if (code / 100 == 2) deliver(d -> d.onSuccess(observerContext, info, response));
                else deliver(d -> d.onError(observerContext, info, new IOException("Upload failed with HTTP " + code)));
                break;
            } catch (IOException e) {
                // The retry starts at once; the library waits between attempts as its retry policy
                // sets, with delays that grow by a multiplier.
                if (attempt < maxRetries) continue;
                UploadInfo info = new UploadInfo(progress[0], progress[1]);
                deliver(d -> d.onError(observerContext, info, e));
                break;
            }
        }
        UploadInfo info = new UploadInfo(progress[0], progress[1]);
        deliver(d -> d.onCompleted(observerContext, info));
    }

    private HttpURLConnection send(long[] progress) throws IOException {
        String boundary = "-------UploadService" + System.nanoTime();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (String[] p : parameters) {
            head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n"
                    + p[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        List<byte[]> fileHeads = new ArrayList<>();
        long total = head.size();
        for (String[] f : files) {
            File file = new File(f[1]);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            byte[] fileHead = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            fileHeads.add(fileHead);
            total += fileHead.length + file.length() + 2;
        }
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        total += tail.length;
        progress[0] = 0;
        progress[1] = total;

        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        for (String[] h : headers) connection.setRequestProperty(h[0], h[1]);
        try (OutputStream out = connection.getOutputStream()) {
            write(out, head.toByteArray(), progress);
            for (int i = 0; i < files.size(); i++) {
                write(out, fileHeads.get(i), progress);
                try (InputStream in = new FileInputStream(files.get(i)[1])) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        advance(progress, n);
                    }
                }
                write(out, "\r\n".getBytes(StandardCharsets.UTF_8), progress);
            }
            write(out, tail, progress);
        }
        return connection;
    }

    private void write(OutputStream out, byte[] bytes, long[] progress) throws IOException {
        out.write(bytes);
        advance(progress, bytes.length);
    }

    private void advance(long[] progress, int n) {
        int before = new UploadInfo(progress[0], progress[1]).getProgressPercent();
        progress[0] += n;
        UploadInfo info = new UploadInfo(progress[0], progress[1]);
        if (info.getProgressPercent() != before) deliver(d -> d.onProgress(observerContext, info));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in == null) return body.toByteArray();
        try (InputStream stream = in) {
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) body.write(buffer, 0, n);
        }
        return body.toByteArray();
    }

    private void deliver(Consumer<RequestObserverDelegate> event) {
        mainHandler.post(() -> {
            // Events reaching a destroyed lifecycle are dropped, and onCompletedWhileNotObserving
            // is never called here, while the library calls it when an observer for one upload ID
            // subscribes after that upload has finished.
            if (delegate != null && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                event.accept(delegate);
            }
        });
    }
}
