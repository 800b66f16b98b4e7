/*
 * Runs the Vimeo upload off the UI thread when action is "VimeoIntegrationAction": it fetches a
 * ticket, checks that the file exists and fits the free quota, then uploads, verifies, completes
 * and adds metadata by calling VimeoAPIRequest in that order. Each step must succeed before the
 * next starts; when one fails, doInBackground returns one of the codes EC001 to EC007 instead. A
 * ticket reply with an "error" key is returned as its JSON text. onPostExecute, on the UI thread,
 * shows the same failure alert for any error code and then hands the result to the callback,
 * whether it is an error code, error JSON or the final response.
 */
package com.at.botw.vimeo.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.at.botw.R;
import com.at.botw.utils.UtilsBotw;
import com.at.botw.vimeo.interfaces.VimeoIntegrationResponse;

import java.io.File;

import org.json.JSONObject;

/**
 * Uploads a video to Vimeo in the background: gets an upload ticket, checks the free space,
 * uploads, verifies and completes the upload and then adds the video metadata.
 */
public class VimeoAysncTask extends AsyncTask<String, Void, String> {
    private String url;
    /**
     * Selects the flow; both doInBackground and onPostExecute act only when it equals
     * "VimeoIntegrationAction".
     */
    private String action;


    private Context context;
    private VimeoIntegrationResponse vimeoIntegrationResponse = null;
    private String videoName ;
    private String videoDescription;
    private String videoFilePath;
    private String accessToken;

    /**
     * Status strings expected from VimeoAPIRequest: "200" after the file PUT and "308" after the
     * verify PUT.
     */
    private static final String STATUS_CODE_UPLOAD_VIDEO = "200";
    private static final String STATUS_CODE_VERIFY_VIDEO = "308";

    /**
     * Codes returned in place of a response body; onPostExecute matches on them to decide whether
     * to show the alert.
     */
    private static final String ERROR_TICKET_FAILED = "EC001";
    private static final String ERROR_NOT_FOUND_TICKET_ID = "EC002";
    private static final String ERROR_SPACE_INSUFFICIENT = "EC003";
    private static final String ERROR_FILE_NOT_FOUND = "EC004";
    private static final String ERROR_UPLOAD_VIDEO = "EC005";
    private static final String ERROR_VERIFY_VIDEO = "EC006";
    private static final String ERROR_COMPLETE_VIDEO = "EC007";

    /**
     * constructor is used initialize context, action, callback and video details.
     */
    public VimeoAysncTask(Context context, String action, VimeoIntegrationResponse vimeoIntegrationResponse, String videoName, String videoDescription, String videoFilePath, String accessToken) {
        this.context = context;
        this.action = action;
        this.vimeoIntegrationResponse = vimeoIntegrationResponse;
        this.videoName = videoName;
        this.videoDescription = videoDescription;
        this.videoFilePath = videoFilePath;
        this.accessToken = accessToken;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        String response = null;
        String uploadTicket = null;
        JSONObject ticketJsonObject;
        try {
            if (action.equals("VimeoIntegrationAction")) {
                uploadTicket = VimeoAPIRequest.checkSpaceAndGetTicket(context.getString(R.string.video_ticket_address), accessToken);
                Log.d("VIMEO TAG", "uploadTicket : " + uploadTicket);
                // An empty ticket means the ticket request threw or returned no body.
                if (uploadTicket != null && !uploadTicket.equalsIgnoreCase("")) {
                    ticketJsonObject = new JSONObject(uploadTicket);
                    // An API error reply is passed back as its JSON text, which matches no error
                    // code, so no alert is shown for it.
                    if (ticketJsonObject.has("error")){
                        uploadTicket = ticketJsonObject.toString();
                        return uploadTicket;
                    }
                    if (ticketJsonObject.has("ticket_id")) {
                        File fileUpload = new File(videoFilePath);
                        boolean existVideo = fileUpload.exists();
                        if (existVideo) {
                            // If any key on this path is missing, a JSONException is caught below
                            // and EC001 is returned.
                            long availableSpace = ticketJsonObject.getJSONObject("user").getJSONObject("upload_quota").getJSONObject("space").getLong("free");
                            // The comparison is strict: with 1000 bytes free, a 1000-byte file
                            // gets EC003.
                            if (fileUpload.length() < availableSpace) {
                                String ticketId = ticketJsonObject.getString("ticket_id");
                                String uploadLink = ticketJsonObject.getString("upload_link_secure");
                                // complete_uri is a path, so the API host is put in front of it.
                                String completeUri = "https://api.vimeo.com" + ticketJsonObject.getString("complete_uri");
                                uploadTicket = VimeoAPIRequest.uploadVideoFile(uploadLink, videoFilePath, accessToken);
                                Log.d("VIMEO TAG", "uploadVideo : " + uploadTicket);
                                // uploadVideoFile returns "" on failure, which fails this check
                                // and gives EC005.
                                if (uploadTicket.equals(STATUS_CODE_UPLOAD_VIDEO)) {
                                    uploadTicket = VimeoAPIRequest.verifyUploadVideoFile(uploadLink, accessToken);
                                    Log.d("VIMEO TAG", "verifyVideo : " + uploadTicket);
                                    if (uploadTicket.equals(STATUS_CODE_VERIFY_VIDEO)) {
                                        uploadTicket = VimeoAPIRequest.completeUploadVideoFile(completeUri, accessToken);
                                        Log.d("VIMEO TAG", "completeVideo : " + uploadTicket);
                                        // An empty value means the DELETE did not return 201 or
                                        // threw.
                                        if (uploadTicket == null || uploadTicket.equalsIgnoreCase("")) {
                                            return ERROR_COMPLETE_VIDEO;
                                        }
                                        // Only a Location containing "/videos/" leads to the
                                        // metadata PATCH; any other non-empty value, such as
                                        // "201", is returned unchanged.
                                        if (uploadTicket != null && uploadTicket.contains("/videos/")) {
                                            String apiServerVideoResonse;
                                            apiServerVideoResonse = "https://api.vimeo.com" + uploadTicket;
                                            uploadTicket = VimeoAPIRequest.addMetadataVideo(apiServerVideoResonse, videoName, videoDescription, accessToken);
                                        }
                                        // On the metadata path this is the PATCH response body,
                                        // which can take about 10 minutes while transcoding is
                                        // polled.
                                        return uploadTicket;

                                    } else {
                                        return ERROR_VERIFY_VIDEO;
                                    }
                                } else {
                                    return ERROR_UPLOAD_VIDEO;
                                }
                            } else {
                                return ERROR_SPACE_INSUFFICIENT;
                            }
                        } else {
                            return ERROR_FILE_NOT_FOUND;
                        }
                    } else {
                        return ERROR_NOT_FOUND_TICKET_ID;
                    }
                }else{
                    return ERROR_TICKET_FAILED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure thrown by a step is reported as a failed upload.
            return ERROR_TICKET_FAILED;
        }
        // Reached only for other actions, so they return null.
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            String title = "";
            if (action.equals("VimeoIntegrationAction")) {
                // One alert title is used for every error code.
                title = context.getString(R.string.alertVimeoVideoUploadFailed);
                // A null result is treated as a failed ticket, so the alert and callback still run.
                if (result == null) {
                    result = ERROR_TICKET_FAILED;
                }
                // Results that match no case, such as a response body or error JSON, skip the
                // alert but still reach the callback.
                switch (result) {
                    case ERROR_TICKET_FAILED:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_NOT_FOUND_TICKET_ID:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_SPACE_INSUFFICIENT:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_FILE_NOT_FOUND:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_UPLOAD_VIDEO:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_VERIFY_VIDEO:
                        UtilsBotw.handleValidation(context,title);
                        break;
                    case ERROR_COMPLETE_VIDEO:
                        UtilsBotw.handleValidation(context,title);
                        break;
                }
                // Runs on the UI thread with the final error code or response.
                vimeoIntegrationResponse.resultVimeoIntegration(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
