/*
 * Uploads a recorded video to Vimeo on the IntentService worker thread, then registers it with the
 * app server. onHandleIntent takes the title, description, tags, privacy flag and file path from
 * the start intent, or from PrefsManager when a VIDEO_PATH is already stored, and can first copy
 * the recording into a public BOTW folder. uploadVideo runs the ticket, upload, verify, complete
 * and metadata requests in order and returns either an EC code or a JSON response.
 * resultVimeoIntegration turns the video JSON into a "postvideo" POST sent through AllAysncTask,
 * whose reply reaches resultUploadVideo. clearPref ends a job by posting a status notification,
 * wiping the stored keys and stopping the service.
 */
package com.at.botw.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.at.botw.R;
import com.at.botw.SplashActivity;
import com.at.botw.interfaces.UploadVideoResponse;
import com.at.botw.remote.entities.User;
import com.at.botw.utils.AllAysncTask;
import com.at.botw.utils.PrefsManager;
import com.at.botw.utils.UtilsBotw;
import com.at.botw.vimeo.interfaces.VimeoIntegrationResponse;
import com.at.botw.vimeo.utils.VimeoAPIRequest;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service implements both callback interfaces so it can pass itself as the receiver of the
 * Vimeo result and of the server reply.
 */
public class UploadService extends IntentService implements VimeoIntegrationResponse, UploadVideoResponse {

    private static final String TAG = "UploadService";
    private User currentUser;
    private Context mContext;
    /**
     * Per-job fields set in onHandleIntent and read later by resultVimeoIntegration when it builds
     * the server request.
     */
    private String videoTitle = "", videoDescription = "", videoTags = "", privateVideo = "1", videoFilePath = "", UserId = "";
    /**
     * flagRenameVideo is set only here, to true. flagSaveGallery records whether a gallery copy
     * was made, which decides how resultUploadVideo cleans up.
     */
    private boolean flagRenameVideo = true, flagSaveGallery;
    /**
     * Both fields point at this instance once onHandleIntent has run; results are routed through
     * them.
     */
    private VimeoIntegrationResponse vimeoIntegrationResponse;
    private UploadVideoResponse uploadVideoResponse;
    private String classname = UploadService.class.getName();
    public static String BROADCAST_ACTION = "com.at.botw.broadcast";
    PrefsManager prefManager;
    /**
     * String results that the upload step and the verify step must return exactly for the chain to
     * move on.
     */
    private static final String STATUS_CODE_UPLOAD_VIDEO = "200";
    private static final String STATUS_CODE_VERIFY_VIDEO = "308";
    // Error code
    private static final String ERROR_TICKET_FAILED = "EC001";
    private static final String ERROR_NOT_FOUND_TICKET_ID = "EC002";
    private static final String ERROR_SPACE_INSUFFICIENT = "EC003";
    private static final String ERROR_FILE_NOT_FOUND = "EC004";
    private static final String ERROR_UPLOAD_VIDEO = "EC005";
    private static final String ERROR_VERIFY_VIDEO = "EC006";
    private static final String ERROR_COMPLETE_VIDEO = "EC007";

    public UploadService() {
        // IntentService uses this name for its worker thread.
        super(UploadService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences and the current user are loaded once per service instance, before any
        // intent is handled; the fresh-job branch of onHandleIntent reads the user id from
        // currentUser.
        prefManager = new PrefsManager(getApplicationContext());
        currentUser = prefManager.getUser();
        Log.e(TAG, "service onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass call queues the intent for onHandleIntent. START_STICKY asks the system
        // to recreate the service after it is killed, and the stored-preferences branch lets a new
        // instance resume a saved job.
        super.onStartCommand(intent, flags, startId);
        Log.e(TAG, "service onStartCommand");
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(TAG, "service onHandleIntent");
        // mContext and the callback fields are only set here, so uploadVideo, clearPref and both
        // callbacks depend on onHandleIntent having started.
        mContext = this;
        vimeoIntegrationResponse = this;
        uploadVideoResponse = this;

        // An empty stored VIDEO_PATH means no job is pending, so the details come from the extras
        // and are saved. Otherwise the saved job is reloaded and the extras are not read at all.
        if(prefManager.getString("VIDEO_PATH","").equalsIgnoreCase("")){
            videoTitle = intent.getStringExtra("TITLE");
            videoDescription = intent.getStringExtra("DESCRIPTION");
            videoTags = intent.getStringExtra("TAG");
            privateVideo = intent.getStringExtra("PRIVATE_VIDEO");
            videoFilePath = intent.getStringExtra("VIDEO_PATH");
            flagSaveGallery = intent.getBooleanExtra("SAVE_GALLERY", false);
            UserId = currentUser.getUser_id().toString();
            // The copy is named by getDate, and that name is stored under VIDEOTORENAME so
            // resultUploadVideo can later rename the copy to the server's video id.
            if(flagSaveGallery){
                String videoName = getDate();
                saveVideoToGallery(videoName);
                prefManager.putString("VIDEOTORENAME",videoName);
            }
            prefManager.putString("DESCRIPTION", videoDescription);
            prefManager.putString("TITLE", videoTitle);
            prefManager.putString("TAG", videoTags);
            prefManager.putString("PRIVATE_VIDEO", privateVideo);
            prefManager.putString("VIDEO_PATH", videoFilePath);
            prefManager.putString("USER_ID", currentUser.getUser_id().toString());
            prefManager.putBoolean("SAVE_GALLERY", flagSaveGallery);
        }else{
            videoDescription = prefManager.getString("DESCRIPTION","");
            videoTitle = prefManager.getString("TITLE","");
            videoTags = prefManager.getString("TAG","");
            privateVideo = prefManager.getString("PRIVATE_VIDEO","");
            videoFilePath = prefManager.getString("VIDEO_PATH","");
            UserId = prefManager.getString("USER_ID","");
            flagSaveGallery = prefManager.getBoolean("SAVE_GALLERY",false);
        }

        // Without a file path there is nothing to upload, so the service stops at once.
        if(videoFilePath.equalsIgnoreCase("")){
            Log.d(TAG,"Service Stopping! with no file");
            stopSelf();
            return;
        }
        // The result is one of the EC codes, the ticket's error JSON, the completion or metadata
        // response, or null after an exception.
        String result = uploadVideo(videoTitle, videoDescription, videoFilePath);
        String alertMessage = mContext.getString(R.string.alertVimeoVideoUploadFailed);

        // A switch on a null String throws, so the null that uploadVideo returns after an
        // exception is mapped to "". That matches no case, and resultVimeoIntegration ignores it;
        // uploadVideo has already called clearPref in that case.
        switch (result == null ? "" : result) {
            // Each EC code shows the same generic failure notification, and clearPref also stops
            // the service.
            case ERROR_TICKET_FAILED:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_NOT_FOUND_TICKET_ID:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_SPACE_INSUFFICIENT:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_FILE_NOT_FOUND:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_UPLOAD_VIDEO:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_VERIFY_VIDEO:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
            case ERROR_COMPLETE_VIDEO:
                Log.d(TAG,"Service Stopping! with error");
                clearPref(getString(R.string.video_upload_error), alertMessage);
                return;
        }

        // Any other result, such as the ticket's error JSON or the completion or metadata
        // response, is parsed synchronously on the worker thread.
        vimeoIntegrationResponse.resultVimeoIntegration(result);
    }

    private void notifyStart() {
    }

    /**
     * upload Video to Vimeo method
     *
     * @param title       - String type
     * @param description - String type
     * @param filePath    - String type
     * @return String type
     */
    private String uploadVideo(String title, String description,
                               String filePath) {
        String result = null;
        notifyStart();

        try {
            String accessToken = mContext.getString(R.string.vimeo_client_access_token);
            // The ticket JSON is expected to carry ticket_id, upload_link_secure, complete_uri and
            // user.upload_quota.space.free.
            result = VimeoAPIRequest.checkSpaceAndGetTicket(mContext.getString(R.string.video_ticket_address), accessToken);
            Log.d("VIMEO TAG", "uploadTicket : " + result);

            // Each failure path below empties VIDEO_PATH so the next start does not reload this
            // job.
            if (result == null || result.equalsIgnoreCase("")) {
                prefManager.putString("VIDEO_PATH","");
                return ERROR_TICKET_FAILED;
            }
            // A reply that is not JSON throws here and is handled by the catch block.
            JSONObject jsonObj = new JSONObject(result);

            // Check Error
            if (jsonObj.has("error")) {
                prefManager.putString("VIDEO_PATH","");
                // The error JSON is returned unchanged; it matches no EC case, so
                // resultVimeoIntegration uses its "error" text as the notification body.
                return jsonObj.toString();
            }

            if (jsonObj.has("ticket_id")) {
                File videoFile = new File(filePath);
                if (videoFile.exists()) {

                    // Check Space after calling Ticket API
                    long fileSize = videoFile.length();
                    JSONObject jsonSpace = jsonObj.getJSONObject("user").getJSONObject("upload_quota").getJSONObject("space");
                    long freeSpace = jsonSpace.getLong("free");
                    // The comparison is strict, so a 50,000,000-byte file with 40,000,000 bytes
                    // free, or with exactly 50,000,000 free, gives EC003.
                    if (fileSize < freeSpace) {
                        String ticket_id = jsonObj.getString("ticket_id");
                        String upload_link = jsonObj.getString("upload_link_secure");
                        // The ticket's complete_uri is a path, so it is prefixed with the API
                        // host.
                        String complete_uri = "https://api.vimeo.com" + jsonObj.getString("complete_uri");

                        // STEP - 1 (Upload Video)
                        result = VimeoAPIRequest.uploadVideoFile(upload_link, filePath, accessToken);
                        Log.d("VIMEO TAG", "uploadVideo : " + result);

                        // A null result from the upload call throws here and ends in the catch
                        // block.
                        if (result.equals(STATUS_CODE_UPLOAD_VIDEO)) {

                            // STEP - 2 (Verify Video)
                            result = VimeoAPIRequest.verifyUploadVideoFile(upload_link, accessToken);
                            Log.d("VIMEO TAG", "verifyVideo : " + result);

                            if (result.equals(STATUS_CODE_VERIFY_VIDEO)) {
                                // STEP - 3 (Complete Video)
                                result = VimeoAPIRequest.completeUploadVideoFile(complete_uri, accessToken);
                                Log.d("VIMEO TAG", "completeVideo : " + result);
                                if (result == null || result.equalsIgnoreCase("")) {
                                    prefManager.putString("VIDEO_PATH","");
                                    return ERROR_COMPLETE_VIDEO;
                                }

                                // STEP - 4 (Add Metadata video)
                                if (result != null && result.contains("/videos/"))
                                    result = VimeoAPIRequest.addMetadataVideo("https://api.vimeo.com" + result, title, description, accessToken);
                            } else {
                                prefManager.putString("VIDEO_PATH","");
                                return ERROR_VERIFY_VIDEO;
                            }
                        } else {
                            prefManager.putString("VIDEO_PATH","");
                            return ERROR_UPLOAD_VIDEO;
                        }
                    } else {
                        prefManager.putString("VIDEO_PATH","");
                        return ERROR_SPACE_INSUFFICIENT;
                    }
                } else {
                    prefManager.putString("VIDEO_PATH","");
                    return ERROR_FILE_NOT_FOUND;
                }
            } else {
                prefManager.putString("VIDEO_PATH","");
                return ERROR_NOT_FOUND_TICKET_ID;
            }
        } catch (Exception e) {
            prefManager.putString("VIDEO_PATH","");
            // After an exception the job is ended and the user is notified here, and null is
            // returned so onHandleIntent does nothing further.
            clearPref(getString(R.string.video_upload_error), getString(R.string.unexpected_video_upload_error));
            e.printStackTrace();
            return null;
        }
        // On success this is the metadata response, or the completion response if the metadata
        // step was skipped.
        return result;
    }

    @Override
    public void resultVimeoIntegration(String result) {
        try {
            if (result != null && !result.equalsIgnoreCase("")){
                // The video JSON must contain uri, duration, pictures.sizes and files; a missing
                // key throws and leads to the generic error in the catch block.
                JSONObject resp = new JSONObject(result);
                if (resp.has("uri")) {
                    String uri = resp.getString("uri");
                    if (uri.startsWith("/videos/")) {
                        // The id is the text after the last slash; for example "/videos/12345"
                        // gives "12345".
                        String video_id = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
                        String duration = "" + resp.getInt("duration");

                        JSONObject image_sizes = resp.getJSONObject("pictures");
                        JSONArray image_array = image_sizes.getJSONArray("sizes");
                        String image_path = "";
                        // The last entry in sizes is taken as the thumbnail link; an empty array
                        // leaves image_path as "".
                        if (image_array.length()>0){
                            JSONObject image_obj = image_array.getJSONObject(image_array.length()-1);
                            image_path = image_obj.getString("link");
                        }

                        JSONArray files = resp.getJSONArray("files");
                        JSONArray jsArray = new JSONArray();
                        // Each file entry is reduced to its quality and link, then serialised as a
                        // JSON array string, such as [{"quality":"hd","link":"..."}].
                        for (int idx=0;idx<files.length();idx++){
                            JSONObject jsObj = new JSONObject();
                            jsObj.put("quality", files.getJSONObject(idx).getString("quality"));
                            jsObj.put("link", files.getJSONObject(idx).getString("link"));
                            jsArray.put(jsObj);
                        }
                        String video_urls = jsArray.toString();

                        ArrayList<NameValuePair> parameters = new ArrayList<>();
                        parameters.add(new BasicNameValuePair("action", "postvideo"));
                        parameters.add(new BasicNameValuePair("user_id", UserId));
                        parameters.add(new BasicNameValuePair("video_title", videoTitle));
                        parameters.add(new BasicNameValuePair("video_description", videoDescription));
                        parameters.add(new BasicNameValuePair("private_video", privateVideo));
                        parameters.add(new BasicNameValuePair("tags", videoTags));
                        parameters.add(new BasicNameValuePair("video_id", video_id));
                        parameters.add(new BasicNameValuePair("duration", duration));
                        parameters.add(new BasicNameValuePair("image_path", image_path));
                        parameters.add(new BasicNameValuePair("video_urls", video_urls));

                        //Call for upload video
                        AllAysncTask allAysncTask = new AllAysncTask(mContext, 26, uploadVideoResponse, "https://api.example/sr_beats.php", parameters, "POST");
                        // The request runs asynchronously, and the server's reply arrives later in
                        // resultUploadVideo through uploadVideoResponse.
                        allAysncTask.execute();
                    }else {
                        String alertMessage  = mContext.getString(R.string.alertUnexpectedError);
                        clearPref(getString(R.string.video_upload_error), alertMessage);
                    }
                } else if (resp.has("error")) {
                    String error = resp.getString("error");
                    // An "error" key in the response, for example from the ticket request, becomes
                    // the body of the failure notification.
                    clearPref(getString(R.string.video_upload_error), error);
                }else {
                    String alertMessage  = mContext.getString(R.string.alertUnexpectedError);
                    clearPref(getString(R.string.video_upload_error), alertMessage);
                }
            }
        } catch (Exception e) {
            prefManager.putString("VIDEO_PATH","");
            clearPref(getString(R.string.video_upload_error), getString(R.string.unexpected_video_upload_error));
            e.printStackTrace();
        }
    }

    @Override
    public void resultUploadVideo(String result) {
        Log.d(TAG, result);
        //Check API response
        try {
            // The progress dialog is stopped before the reply is examined, whatever the reply
            // turns out to be.
            UtilsBotw.stopProgressDialog();
            if (result != null && !result.equalsIgnoreCase("")) {
                JSONObject jsonObj = new JSONObject(result);
                // The server reply must contain status and message; status 1 counts as success,
                // and any other value shows the server's message as an error.
                int status = jsonObj.getInt("status");
                String message = jsonObj.getString("message");
                if (status == 1) {
                    if (flagRenameVideo) {
                        JSONObject jsonObject = jsonObj.getJSONObject("data");
                        String video_id = jsonObject.getString("video_id");
                        // The gallery copy is renamed from its date-based name to the server video
                        // id. Without a gallery copy the local recording is deleted directly,
                        // otherwise only if the rename succeeded.
                        if(!flagSaveGallery || renameFile(prefManager.getString("VIDEOTORENAME",""),video_id)){
                            //Delete File
                            deleteVideoFile();
                        }
                        // The "uploaded" notification with the server's message is posted even if
                        // the rename failed and the local file was kept.
                        clearPref(getString(R.string.video_uploaded), message);
                    } else {
                        //Delete File
                        deleteVideoFile();
                    }
                } else {
                    clearPref(getString(R.string.video_upload_error), message);
                }
            }
            Log.d(TAG,"Service Stopping! with no success");
        } catch (Exception e) {
            Log.d(TAG,"Service Stopping! with no error");
            clearPref(getString(R.string.video_upload_error), getString(R.string.unexpected_video_upload_error));
            e.printStackTrace();
        }
    }
    private void deleteVideoFile() {
        // The file deleted is the app's video output path from UtilsBotw, not videoFilePath; any
        // failure is only printed.
        try {
            String pathFile = UtilsBotw.getVideoOutputMediaFilePath(mContext);
            File videoFile = new File(pathFile);
            if (videoFile.exists())
                videoFile.delete();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getDate() {
        // The name is the app name followed by the date with colon separators and the time in
        // hours and minutes, in the default locale. Two names made within the same minute are
        // identical.
        String datePattern = "yyyy:MM:dd";
        SimpleDateFormat simpleDate = new SimpleDateFormat(datePattern);
        String date = simpleDate.format(Calendar.getInstance().getTime());
        SimpleDateFormat simpletime = new SimpleDateFormat("HH:mm");
        String time = simpletime.format(Calendar.getInstance().getTime());
        return getString(R.string.app_name)+" "+ date +" "+time;
    }

    /**
     * Returns false when the BOTW folder or the old file is missing; otherwise it returns the
     * result of renameTo, so "<old name>.mp4" becomes "<video_id>.mp4".
     */
    private boolean renameFile(String oldVideo, String video_id){
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.MEDIA_MOUNTED).toString();
        File myDir = new File(root+"/BOTW");
        String fileExtn = ".mp4";
        if(myDir.exists()){
            File file = new File(myDir,oldVideo+fileExtn);
            File fileRename = new File(myDir,video_id+fileExtn);
            if(file.exists()){
                return file.renameTo(fileRename);
            }
        }
        return false;
    }
    /**
     * Copies the app's video output file, not videoFilePath, into the public BOTW folder under the
     * given name. It returns true when the source is missing, and false only after an exception,
     * which also empties VIDEO_PATH.
     */
    private boolean saveVideoToGallery(String videoname) {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.MEDIA_MOUNTED).toString();
        try {
            File myDir = new File(root+"/BOTW");
            if(!myDir.exists())
                myDir.mkdirs();
            String pathFile = UtilsBotw.getVideoOutputMediaFilePath(mContext);
            File videoFile = new File(pathFile);
            if (videoFile.exists()){
                String newPath = Environment.getExternalStoragePublicDirectory(
                        Environment.MEDIA_MOUNTED).toString()+
                        "/BOTW/"+videoname+".mp4";
                File newFile = new File(newPath);
                newFile.createNewFile();
                // try-with-resources closes both streams even when the copy fails; the data is
                // copied in 1 KB chunks.
                try (FileInputStream in = new FileInputStream(videoFile);
                     FileOutputStream out = new FileOutputStream(newFile)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1){
                        out.write(buf, 0, len);
                    }
                    out.flush();
                }
                // The scan makes the new file visible to the media store; its callback only logs
                // the path and uri.
                MediaScannerConnection.scanFile(this, new String[] { newFile.toString() }, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
                return true;
            }
            return true;
        } catch (Exception e) {
            prefManager.putString("VIDEO_PATH","");
            e.printStackTrace();
        }
        return false;
    }
    private void publishError(String error) {
        try {
            Intent localIntent = new Intent();
            // Listeners registered for BROADCAST_ACTION receive the error text in the RESULT_ERROR
            // extra.
            localIntent.setAction(BROADCAST_ACTION);
            localIntent.putExtra("RESULT_ERROR", error);
            sendBroadcast(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "Service Destroy");
        // Emptying VIDEO_PATH on destroy means the next start reads its details from the intent
        // instead of resuming.
        prefManager.putString("VIDEO_PATH","");
        super.onDestroy();
    }

    NotificationChannel mChannel = null;
    /**
     * Ends a job by showing a status notification that opens SplashActivity and then wiping every
     * stored job key. Notification id 0 is fixed, so each status notification replaces the
     * previous one.
     */
    public void clearPref(String title, String msg){
        prefManager.putString("VIDEO_PATH","");
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setChannelId("channel_01")
                .setContentIntent(PendingIntent.getActivity(mContext, 0, new Intent(mContext, SplashActivity.class), 0));
        // The channel must exist on API 26 and later before posting; it is the same "channel_01"
        // channel used for push messages.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {//Oreo
            NotificationChannel channel = new NotificationChannel("channel_01", "\u0441\u04401", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(0, builder.build());

        prefManager.putString("DESCRIPTION", "");
        prefManager.putString("TITLE", "");
        prefManager.putString("TAG", "");
        prefManager.putString("PRIVATE_VIDEO", "");
        prefManager.putString("VIDEO_PATH", "");
        prefManager.putString("USER_ID", "");
        prefManager.putBoolean("SAVE_GALLERY", false);
        prefManager.putString("VIDEOTORENAME", "");
        // stopSelf() without a start id stops the whole service, not just the current job.
        stopSelf();
    }
}
