/*
 * Static helpers that send the Vimeo API requests for a streaming upload, each one blocking the
 * calling thread until the reply arrives. The task calls them in a fixed order:
 * checkSpaceAndGetTicket POSTs for an upload ticket, uploadVideoFile PUTs the file to the ticket's
 * link, verifyUploadVideoFile asks that link for the upload status, completeUploadVideoFile
 * DELETEs the complete URI to get the video's Location, and addMetadataVideo PATCHes the name and
 * description. Every request builds its own DefaultHttpClient and sends the same Accept header and
 * a bearer Authorization header, so the methods share no state beyond constants. Each method
 * returns a response body or status code as a string, and returns an empty string when an
 * exception is caught.
 */
package com.at.botw.vimeo.utils;

import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.methods.HttpDelete;
import cz.msebera.android.httpclient.client.methods.HttpPatch;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.methods.HttpPut;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.FileEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VimeoAPIRequest {
    /**
     * Log tag used by every method's entry and result messages.
     */
    private static final String TAG = "VimeoAPIRequest";

    private static final String GRANT_TYPE_VALUE = "authorization_code";
    private static final String ACCESS_TOKEN_QUERY_FORMAT = "grant_type=%s&code=%s&redirect_uri=%s";
    private static final String ACCESS_TOKEN_CLIENT_QUERY_FORMAT = "grant_type=%s&scope=%s";

    private static final String VIDEO_TICKET_QUERY_FORMAT = "type=%s&upgrade_to_1080=%s";
    private static final String CHECK_SPACE_QUERY_FORMAT = "method=%s";

    private static final Integer SUCCESSFUL_STATUS_CODE_MIN = 200;
    private static final Integer SUCCESSFUL_STATUS_CODE_MAX = 300;
    // Ten minutes of 30-second waits for a video that never gets two files.
    private static final int TRANSCODE_CHECKS = 20;

    /* Header Details */
    private static final String GET_METHOD = "GET";
    private static final String POST_METHOD = "POST";
    private static final String UPLOAD_TYPE_POST = "POST";
    private static final String AUTHORIZATION = "Authorization";
    private static final String AUTHORIZATION_BASIC = "Basic ";
    /**
     * Lowercase prefix with a trailing space; it is joined straight onto the raw access token, so
     * callers pass the token without any prefix.
     */
    private static final String AUTHORIZATION_BEARER = "bearer ";
    private static final String ACCEPT = "Accept";
    private static final String ACCEPT_CHARSET = "Accept-Charset";
    /**
     * Sent as Accept on every request so the API answers with version 3.2 JSON.
     */
    private static final String ACCEPT_VALUE = "application/vnd.vimeo.*+json;version=3.2";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_URL_ENCODED = "application/x-www-form-urlencoded";
    private static final String CHARSET = "charset";
    private static final String CHARSET_UTF = "UTF-8";
    private static final String UPLOAD_TYPE_VALUE = "type";
    private static final String UPLOAD_TYPE_STREAMING = "streaming";

    /**
     * Joins the pairs as name=value separated by "&", URL-encoding each name and value as UTF-8;
     * for example (a, "x y") and (b, "1") give "a=x+y&b=1", and an empty list gives "".
     */
    private static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // The flag keeps a "&" from being written before the first pair.
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * use this method to get VideoTicket Request
     */
    public static String checkSpaceAndGetTicket(String url, String AccessToken) {
        // Stays empty if a request step throws or the entity has no stream; the task treats an
        // empty ticket as EC001.
        String result = "";

        try {
            HttpResponse responseTicket = null;

            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost postVideoTicket = new HttpPost(url);
            String bearerToken = AUTHORIZATION_BEARER + AccessToken;

            postVideoTicket.setHeader(ACCEPT, ACCEPT_VALUE);
            // The body is JSON, so the form-encoded content type defined above is not used here.
            postVideoTicket.setHeader(CONTENT_TYPE, "application/json");
            postVideoTicket.setHeader(AUTHORIZATION, bearerToken);

            JSONObject json = new JSONObject();
            // Body sent is {"type":"streaming","upgrade_to_1080":false}, asking for a streaming
            // upload ticket.
            json.put(UPLOAD_TYPE_VALUE, UPLOAD_TYPE_STREAMING);
            json.put("upgrade_to_1080", false);

            postVideoTicket.setEntity(new StringEntity(json.toString(), "UTF-8"));
            // The body is read whatever the status code, so an error reply comes back as its JSON
            // text and the task checks it for an "error" key.
            responseTicket = client.execute(postVideoTicket);

            HttpEntity entity = responseTicket.getEntity();
            InputStream inputStream = entity.getContent();

            if (inputStream != null) {
                StringBuilder builder = new StringBuilder();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    // Lines are rejoined with "\n", so the result ends in a newline; JSON parsing
                    // of the result ignores this trailing whitespace.
                    for (String line; (line = bufferedReader.readLine()) != null; ) {
                        builder.append(line).append("\n");
                    }
                } finally {
                    inputStream.close();
                }
                result = builder.toString();
            }
            client.getConnectionManager().shutdown();

        } catch (UnsupportedEncodingException e) {
            // Every catch in this method only logs, so any failure falls through to return
            // whatever result holds, usually "".
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("ATEK", "SocketTimeoutException " + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "checkSpaceAndGetTicket " + result);
        return result;
    }

    /**
     * Returns the PUT's HTTP status code as text, for example "200", or "" when the file is
     * missing or an exception is caught; the body of the reply is never read.
     */
    public static String uploadVideoFile(String upload_link, String filePath, String AccessToken) {
        String uploadVideo = "";
        Log.d(TAG, "uploadVideoFile");
        try {
            HttpResponse responseVideoUpload = null;
            File existVideo = new File(filePath);
            // A missing file sends no request and leaves the result empty, which the task reports
            // as EC005.
            if (existVideo.exists()) {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpPut putVideoUpload = new HttpPut(upload_link);
                String bearerToken = AUTHORIZATION_BEARER + AccessToken;

                putVideoUpload.setHeader(ACCEPT, ACCEPT_VALUE);
                putVideoUpload.setHeader(CONTENT_TYPE, "video/mp4");
                putVideoUpload.setHeader(AUTHORIZATION, bearerToken);

                // setHeader replaces the value set above, so only one Content-Type header goes
                // out.
                putVideoUpload.setHeader("Content-Type", "video/mp4");

                // The whole file is streamed as the request body, with its length taken from the
                // file.
                FileEntity file = new FileEntity(existVideo, "video/mp4");
                putVideoUpload.setEntity(file);

                responseVideoUpload = client.execute(putVideoUpload);
                uploadVideo = String.valueOf(responseVideoUpload.getStatusLine().getStatusCode());
                client.getConnectionManager().shutdown();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("ATEK", "SocketTimeoutException " + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "uploadVideoFile " + uploadVideo);
        return uploadVideo;
    }

    /**
     * Returns the status code of a body-less PUT to the upload link, or "" on any exception; the
     * task accepts only "308" here.
     */
    public static String verifyUploadVideoFile(String upload_link, String AccessToken) {
        String verifyVideo = "";
        Log.d(TAG, "verifyUploadVideoFile");
        try {
            HttpResponse responseverify = null;
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPut putVideoUpload = new HttpPut(upload_link);
            String bearerToken = AUTHORIZATION_BEARER + AccessToken;

            putVideoUpload.setHeader(ACCEPT, ACCEPT_VALUE);
            putVideoUpload.setHeader(CONTENT_TYPE, "application/json");
            putVideoUpload.setHeader(AUTHORIZATION, bearerToken);

            // A PUT with no body and an unknown range asks the server how many bytes it holds,
            // instead of sending data.
            putVideoUpload.addHeader("Content-Range", "bytes */*");
            responseverify = client.execute(putVideoUpload);
            verifyVideo = String.valueOf(responseverify.getStatusLine().getStatusCode());
            client.getConnectionManager().shutdown();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("ATEK", "SocketTimeoutException " + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "verifyUploadVideoFile " + verifyVideo);
        return verifyVideo;
    }

    /**
     * Sends a DELETE to the complete URI and returns the Location header value on a 201 reply,
     * "201" when that reply has no Location, and "" for any other status or exception.
     */
    public static String completeUploadVideoFile(String complete_link, String AccessToken) {
        String completeVideo = "";
        Log.d(TAG, "completeUploadVideoFile");
        try {
            HttpResponse responseComplete = null;
            DefaultHttpClient client = new DefaultHttpClient();
            HttpDelete DeleteVideoUpload = new HttpDelete(complete_link);
            String bearerToken = AUTHORIZATION_BEARER + AccessToken;

            DeleteVideoUpload.setHeader(ACCEPT, ACCEPT_VALUE);
            DeleteVideoUpload.setHeader(CONTENT_TYPE, "application/json");
            DeleteVideoUpload.setHeader(AUTHORIZATION, bearerToken);
            responseComplete = client.execute(DeleteVideoUpload);

            int statusCode = responseComplete.getStatusLine().getStatusCode();
            // The status line and headers are already held in the response object, so they can
            // still be read after the connection manager is shut down.
            client.getConnectionManager().shutdown();
            if (statusCode == 201) {
                Header[] headers = responseComplete.getHeaders("Location");
                // Returns the first header whose name is exactly "Location"; the task then checks
                // this value for "/videos/".
                for (int i = 0; i < headers.length; i++) {
                    if (headers[i].getName().equals("Location")) {
                        return headers[i].getValue();
                    }
                }
                // No Location header found - return the status code instead
                completeVideo = String.valueOf(responseComplete.getStatusLine().getStatusCode());
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("ATEK", "SocketTimeoutException " + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "completeUploadVideoFile " + completeVideo);
        return completeVideo;
    }

    /**
     * PATCHes name and description and returns the response body for any status. While the body's
     * "files" array has fewer than two entries, it waits 30 seconds and sends the same PATCH
     * again, up to TRANSCODE_CHECKS times; then the last body is returned. A body without "files"
     * throws inside the try and is returned as read.
     */
    public static String addMetadataVideo(String videoResponse, String title, String description, String AccessToken) {
        return addMetadataVideo(videoResponse, title, description, AccessToken, TRANSCODE_CHECKS);
    }

    /**
     * Each recursive call passes checksLeft minus one, and at zero the body is returned as it is.
     * Starting from 20 this allows 21 PATCHes and 20 sleeps, about 10 minutes of waiting.
     */
    private static String addMetadataVideo(String videoResponse, String title, String description, String AccessToken, int checksLeft) {
        String videoMetadata = "";
        HttpResponse responseMetadata = null;
        Log.d(TAG, "addMetadataVideo");
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPatch patchVideoMetadata = new HttpPatch(videoResponse);
            String bearerToken = AUTHORIZATION_BEARER + AccessToken;

            patchVideoMetadata.setHeader(ACCEPT, ACCEPT_VALUE);
            patchVideoMetadata.setHeader(CONTENT_TYPE, "application/json");
            patchVideoMetadata.setHeader(AUTHORIZATION, bearerToken);

            JSONObject json = new JSONObject();
            json.put("name", title);
            json.put("description", description);

            patchVideoMetadata.setEntity(new StringEntity(json.toString(), "UTF-8"));
            responseMetadata = client.execute(patchVideoMetadata);

            if (responseMetadata.getStatusLine().getStatusCode() == 200) {
                // The status text is only a placeholder; it is replaced by the body whenever the
                // entity has a stream.
                videoMetadata = String.valueOf(responseMetadata.getStatusLine().getStatusCode());

                HttpEntity entity = responseMetadata.getEntity();
                InputStream inputStream = entity.getContent();

                if (inputStream != null) {
                    StringBuilder builder = new StringBuilder();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        for (String line; (line = bufferedReader.readLine()) != null; ) {
                            builder.append(line).append("\n");
                        }
                    } finally {
                        inputStream.close();
                    }

                    videoMetadata = builder.toString();
                    // The client is shut down before the 30-second sleep, so each level of
                    // recursion holds no open connection while it waits.
                    client.getConnectionManager().shutdown();
                    JSONObject obj = new JSONObject(videoMetadata);
                    JSONArray files = obj.getJSONArray("files");
                    // Fewer than two entries in "files" is taken as transcoding still in progress.
                    if (files.length() < 2 && checksLeft > 0) {
                        // transcoding not finished yet - wait 30 seconds and check again
                        try {
                            Thread.sleep(30000);
                            // The body from the deeper call replaces this one, so the caller gets
                            // the reply from the last check.
                            videoMetadata = addMetadataVideo(videoResponse, title, description, AccessToken, checksLeft - 1);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                            // Restores the interrupt flag so the thread still reads as
                            // interrupted; this level's body is returned instead of waiting again.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                // A non-200 reply is read and returned as it is, with no retry.
                HttpEntity entity = responseMetadata.getEntity();
                InputStream inputStream = entity.getContent();

                if (inputStream != null) {
                    StringBuilder builder = new StringBuilder();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        for (String line; (line = bufferedReader.readLine()) != null; ) {
                            builder.append(line).append("\n");
                        }
                    } finally {
                        inputStream.close();
                    }

                    videoMetadata = builder.toString();
                    client.getConnectionManager().shutdown();
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("ATEK", "SocketTimeoutException " + e.getMessage());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "addMetadataVideo " + videoMetadata);
        return videoMetadata;
    }
}
