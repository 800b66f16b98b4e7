/*
 * Collects a title, description, tags and a privacy choice for a recorded video whose path arrives
 * in the VIDEO_PATH extra, shows a preview frame, and uploads the file as a multipart POST. The
 * play icon and the toolbar views all go through one debounced listener, which checks the title
 * and the network, may copy the recorded output into a public BOTW folder, and then starts the
 * upload. The upload observer and the two response callbacks each close the progress dialog, then
 * either finish with result code 107 and a MESSAGE extra or show the server's error. onCreate must
 * load currentUser before init, because init reads the user's privacy flag.
 */
package com.at.botw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.at.botw.interfaces.UploadVideoResponse;
import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.remote.entities.User;
import com.at.botw.utils.AllAysncTask;
import com.at.botw.utils.MultiClickBouncerListener;
import com.at.botw.utils.PrefsManager;
import com.at.botw.utils.UtilsBotw;
import com.at.botw.vimeo.interfaces.VimeoIntegrationResponse;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.ProtocolException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONObject;

/**
 * Implements both callback interfaces so this activity can be handed to AllAysncTask and can
 * receive the Vimeo reply; uploadVideoResponse simply holds this.
 */
public class UploadVideoActivity extends BaseActivity implements VimeoIntegrationResponse, UploadVideoResponse {
    private static final String TAG = UploadVideoActivity.class.getSimpleName();
    /**
     * Empty until init reads VIDEO_PATH; while it is empty, init skips the preview and playVideo
     * does nothing.
     */
    private String videoFilePath = "";
    private EditText etTitle, etDescription, etTags;
    private ToggleButton chkMakeVideoPublicPrivate, chkMakeSaveVideoGallery;
    private Context mContext;
    private ImageView imgVideoPreview, imgVideoPlay;
    private User currentUser;
    private UploadVideoResponse uploadVideoResponse;
    /**
     * Gallery file name, built once in onCreate by getDate and also stored in preferences under
     * VIDEOTORENAME.
     */
    private String filename;
    /**
     * One listener is shared by the play icon and the three toolbar views, and it branches on the
     * clicked view's id.
     */
    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700) {
        @Override
        public void onMultibouncedClick(View v) {

            if (v.getId() == R.id.imgVideoPlay) {
                playVideo();
            }

            if (v.getId() == R.id.tvFinish) {
                UtilsBotw.hideSoftKeyboard(mContext, v);
                // Only the title is required; when it is missing, validation shows its own alert.
                if (isValidParamsForUploadVideo()) {
                    if (UtilsBotw.isNetworkAvailable(mContext)) {
                        File audioFile = new File(videoFilePath);
                        // The value compared is the file's lastModified time, which File returns
                        // as 0 for a missing file, so a missing file takes the warning branch and
                        // nothing is uploaded.
                        long length = audioFile.lastModified();
                        if (length < 35000000) {
                            Toast.makeText(UploadVideoActivity.this, getResources().getString(R.string.video_small_warning), Toast.LENGTH_LONG).show();
                        } else {
                            // The gallery copy runs before the upload starts, and its result does
                            // not stop the upload.
                            if (chkMakeSaveVideoGallery.isChecked()) {
                                saveVideoToGallery(filename);
                            }
                            newUploadVideo();
                        }
                    } else {
                        UtilsBotw.handleErrorCode(mContext, 9001, mContext.getString(R.string.app_name));
                    }
                }
            }

            if (v.getId() == R.id.imgBack) {
                UtilsBotw.hideSoftKeyboard(mContext, v);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UploadVideoActivity.this);
                    builder.setTitle(R.string.cancel_uploading);
                    builder.setMessage(R.string.sure_leave_screen);
                    // The dialog is not cancelable, so back or an outside tap cannot dismiss it;
                    // the user has to pick Stay or Leave.
                    builder.setCancelable(false);
                    builder.setNegativeButton(R.string.stay,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                    builder.setPositiveButton(R.string.leave,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (v.getId() == R.id.imgHome) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity forward and removes the activities
                // above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    };
    private BOTWApp botwApp;
    PrefsManager prefManager;
    /**
     * Holds the last percentage reported by onProgress; onError reads it to tell a failure after
     * the whole file went out from an earlier one.
     */
    int progressPercent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_upload_video);
            mContext = this;
            // Kept so the metadata post in resultVimeoIntegration can pass this activity as its
            // UploadVideoResponse callback.
            uploadVideoResponse = this;
            prefManager = new PrefsManager(getApplicationContext());

            botwApp = (BOTWApp) getApplication();
            // Loaded before init, which reads the user's privacy flag to preset the toggle; if
            // this throws, the catch below skips the rest of setup.
            currentUser = botwApp.getPrefs().getUser();
            botwApp.getFirebaseAnalytics().logEvent("add_meta_data_screen", null);

            init();
            setUpToolBar();

            // Computed once per screen, so the gallery copy uses the same name that is saved to
            // preferences here.
            filename = getDate();

            prefManager.putString("VIDEOTORENAME",filename);

            botwApp.fbLogPageView(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void newUploadVideo() {
        // Reset so that a 100 left over from an earlier attempt cannot make a new failure look
        // like a finished upload.
        progressPercent = 0;
        UtilsBotw.showProgressDialog((Activity) mContext);

        String videoTitle = etTitle.getText().toString().trim();
        String videoDescription = etDescription.getText().toString().trim();
        String videoTags = etTags.getText().toString().trim();
        boolean private_video = chkMakeVideoPublicPrivate.isChecked();

        MultipartUploadRequest request = null;
        try {
            // The data part is hand-built JSON. Each text field goes through escapeJava so quotes
            // and backslashes are escaped; for example, the title say "hi" becomes say \"hi\" and
            // the string stays well-formed. is_private is written bare as true or false. The
            // upload ID is the current time in milliseconds, and the token header comes from
            // preferences.
            request = new MultipartUploadRequest(this, "https://api.video-upload.example/video")
                .setMethod("POST")
                .setMaxRetries_2(0)
                .setUploadID(String.valueOf(System.currentTimeMillis()))
                .addFileToUpload(videoFilePath, "video")
                .addHeader("X-AUTH-TOKEN", prefManager.getToken())
                .addParameter("data", "{\"title\":\"" + StringEscapeUtils.escapeJava(videoTitle) + "\", \"description\":\"" + StringEscapeUtils.escapeJava(videoDescription) + "\", \"tags\":\"" + StringEscapeUtils.escapeJava(videoTags) + "\", \"is_private\":"+ private_video+"}");

        } catch (FileNotFoundException e) {
            Log.d(TAG, "catch: "+ e);
            e.printStackTrace();
        }
        // The observer is tied to this activity. onSuccess and onError both close the progress
        // dialog before doing anything else.
        request.subscribe(this, this, new RequestObserverDelegate() {
            @Override
            public void onProgress(Context context, UploadInfo uploadInfo) {
                progressPercent  = uploadInfo.getProgressPercent();
            }

            @Override
            public void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                UtilsBotw.stopProgressDialog();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("MESSAGE", getString(R.string.video_uploaded_and_will_be_available_soon));
                // The caller receives result code 107, with the MESSAGE text to show.
                setResult(107, returnIntent);
                finish();
            }

            @Override
            public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {

                // A protocol error after the whole file was sent is treated as a successful upload
                if (exception instanceof ProtocolException && progressPercent == 100) {
                    UtilsBotw.stopProgressDialog();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("MESSAGE", getString(R.string.video_uploaded_and_will_be_available_soon));
                    setResult(107, returnIntent);
                    finish();
                }
                else {
                    UtilsBotw.stopProgressDialog();
                    // Any other error, including a protocol error before progress reached 100,
                    // keeps the user on this screen and shows the exception message.
                    UtilsBotw.handleServerMessage(mContext, exception.getMessage());
                    Log.d(TAG, "onError: " + exception);
                }
            }

            @Override
            public void onCompleted(Context context, UploadInfo uploadInfo) {

            }

            @Override
            public void onCompletedWhileNotObserving() {

            }
        });

        request.startUpload();
    }

    private void init() {
        try {
            imgVideoPreview = findViewById(R.id.imgVideoPreview);
            imgVideoPlay = findViewById(R.id.imgVideoPlay);
            etDescription = findViewById(R.id.etDescription);
            etTitle = findViewById(R.id.etTitle);
            etTags = findViewById(R.id.etTags);
            chkMakeVideoPublicPrivate = findViewById(R.id.chkMakeVideoPublicPrivate);
            chkMakeSaveVideoGallery = findViewById(R.id.chkMakeSaveVideoGallery);
            // A null privacy flag counts as public and leaves the toggle unchecked.
            if (currentUser.is_private() == null) {
                chkMakeVideoPublicPrivate.setChecked(false);
            } else {
                if (currentUser.is_private()) {
                    chkMakeVideoPublicPrivate.setChecked(true);
                } else {
                    chkMakeVideoPublicPrivate.setChecked(false);
                }
            }

            // Only the play icon is wired here; the toolbar views get the same listener in
            // setUpToolBar.
            imgVideoPlay.setOnClickListener(mCommonClickListener);

            if (getIntent().hasExtra("VIDEO_PATH")) {
                videoFilePath = getIntent().getStringExtra("VIDEO_PATH");
            } else {
                videoFilePath = "";
            }
            if (videoFilePath.length() > 0) {
                File videoFile = new File(videoFilePath);
                // A preview is only attempted for a file that exists and is not empty.
                if (videoFile.exists() && videoFile.length() > 0) {
                    MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                    try {
                        mMMR.setDataSource(videoFile.getPath());
                        // The time is in microseconds, so 1000000 takes the frame at one second.
                        Bitmap bMap = mMMR.getFrameAtTime(1000000);
                        imgVideoPreview.setImageBitmap(bMap);
                    } finally {
                        // Released in finally so the retriever is freed even when decoding throws;
                        // the outer catch then prints the exception.
                        mMMR.release();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.my_toolbar);
            ImageView imgBack = toolbar.findViewById(R.id.imgBack);
            TextView tvFinish = toolbar.findViewById(R.id.tvFinish);
            ImageView imgHome = toolbar.findViewById(R.id.imgHome);

            imgBack.setOnClickListener(mCommonClickListener);
            tvFinish.setOnClickListener(mCommonClickListener);
            imgHome.setOnClickListener(mCommonClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo() {
        try {
            if (videoFilePath.length() > 0) {
                File videoFile = new File(videoFilePath);
                // The file is made readable by every user before the player activity is given its
                // path.
                videoFile.setReadable(true, false);
                if (videoFile.exists() && videoFile.length() > 0) {
                    Intent intent = new Intent(mContext, BOTWVideoPLayer.class);
                    intent.putExtra("VIDEO_PATH", videoFilePath);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValidParamsForUploadVideo() {
        Log.d(TAG, "Click");
        boolean flag = false;
        try {
            String title = etTitle.getText().toString().trim();
            // The text was trimmed, so a title of only spaces counts as empty, and the field is
            // cleared.
            if (title.length() == 0) {
                UtilsBotw.showAlertDialog(mContext, getString(R.string.alert_video_err_title),getString(R.string.alert_app_title), getString(R.string.alert_audio_bt));
                etTitle.setText("");
                return flag;
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the Vimeo reply. A uri such as /videos/12345 yields a video page address ending in
     * 12345. The local output files are then deleted, and the metadata is posted with action
     * postvideo and request code 26, with this activity as the response callback.
     */
    @Override
    public void resultVimeoIntegration(String jsonString) {
        try {
            UtilsBotw.stopProgressDialog();
            // A null or empty reply only closes the progress dialog.
            if (jsonString != null && !jsonString.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("uri")) {
                    String uri = jsonObject.getString("uri");
                    if (uri.startsWith("/videos/")) {
                        deleteVideoFile();
                        StringBuilder vimeoURI = new StringBuilder("https://vimeo.com/");
                        vimeoURI.append(uri.substring(uri.lastIndexOf("/") + 1, uri.length()));
                        String videoTitle = etTitle.getText().toString().trim();
                        String videoDescription = etDescription.getText().toString().trim();
                        String videoTags = etTags.getText().toString().trim();
                        // Sent here as 1 or 0, while the multipart upload sends true or false.
                        String private_video = chkMakeVideoPublicPrivate.isChecked() ? "1" : "0";
                        ArrayList<NameValuePair> postParamsArrayList = new ArrayList<>();
                        postParamsArrayList.add(new BasicNameValuePair("action", "postvideo"));
                        postParamsArrayList.add(new BasicNameValuePair("user_id", currentUser.getUser_id().toString()));
                        postParamsArrayList.add(new BasicNameValuePair("video_title", videoTitle));
                        postParamsArrayList.add(new BasicNameValuePair("video_description", videoDescription));
                        postParamsArrayList.add(new BasicNameValuePair("video_uri", vimeoURI.toString()));
                        postParamsArrayList.add(new BasicNameValuePair("private_video", private_video));
                        postParamsArrayList.add(new BasicNameValuePair("tags", videoTags));
                        new AllAysncTask(mContext, 26, uploadVideoResponse, "https://api-server.example/sr_beats.php", postParamsArrayList, "POST").execute();
                    } else {
                        String alternativeErrMsg =  mContext.getString(R.string.alertUnexpectedError);
                        UtilsBotw.handleServerMessage(mContext, alternativeErrMsg);
                    }
                } else if (jsonObject.has("error")) {
                    String errorMsg = jsonObject.getString("error");
                    UtilsBotw.handleServerMessage(mContext, errorMsg);
                } else {
                    String alternativeErrMsg =  mContext.getString(R.string.alertUnexpectedError);
                    UtilsBotw.handleServerMessage(mContext, alternativeErrMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultUploadVideo(String jsonString) {
        Log.d(TAG, jsonString);
        try {
            UtilsBotw.stopProgressDialog();
            if (jsonString != null && !jsonString.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(jsonString);
                int status = jsonObject.getInt("status");
                String message = jsonObject.getString("message");
                if (status == 1) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("MESSAGE", message);
                    setResult(107, returnIntent);
                    finish();
                } else {
                    UtilsBotw.handleServerMessage(mContext, message);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Removes both the plain output video and the watermarked copy at the paths UtilsBotw gives. A
     * missing file is skipped, and a failed delete is not reported.
     */
    private void deleteVideoFile() {
        try {
            String finalVideoPath = UtilsBotw.getVideoOutputMediaFilePath(mContext);
            File videoFile1 = new File(finalVideoPath);
            if (videoFile1.exists()) {
                videoFile1.delete();
            }
            String finalVideoPathWithWatermark = UtilsBotw.getWatermarkVideoMediaFilePath(mContext);
            File videoFile2 = new File(finalVideoPathWithWatermark);
            if (videoFile2.exists()) {
                videoFile2.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the name from the app name, the date as year:month:day and the time as hour:minute,
     * joined by spaces. Because it has minute precision, two screens opened in the same minute get
     * the same name.
     */
    private String getDate()
    {
        String mydate1 = new SimpleDateFormat("yyyy:MM:dd").format(Calendar.getInstance().getTime());
        String mydate2 = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        return getString(R.string.app_name) + " " + mydate1 + " " + mydate2;
    }

    /**
     * Copies the file at UtilsBotw's video output path into a BOTW folder under the public
     * directory obtained with Environment.MEDIA_MOUNTED as its type, then asks the media scanner
     * to index it. Returns true unless an exception is thrown, including when the source file is
     * absent.
     */
    private boolean saveVideoToGallery(String filename)
    {
        String fileName = Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED) + "/BOTW";
        try
        {
            File file = new File(fileName);
            // mkdirs also creates missing parents; its result is not checked, so a failure only
            // shows up when the copy opens the destination.
            if(!file.exists())
                file.mkdirs();

            String finalVideoPath = UtilsBotw.getVideoOutputMediaFilePath(mContext);
            File rawVideo = new File(finalVideoPath);
            if (rawVideo.exists())
            {
                String rawDestPath = Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED) + "/BOTW/" + filename + ".mp4";
                File rawDest = new File(rawDestPath);
                // createNewFile does nothing if the file already exists; FileOutputStream then
                // truncates it, so an earlier copy with the same name is replaced.
                rawDest.createNewFile();
                // Try-with-resources closes both streams even if the copy throws; 1024-byte chunks
                // are written until read returns -1.
                try (FileInputStream is = new FileInputStream(rawVideo);
                     FileOutputStream os = new FileOutputStream(rawDest)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        os.write(buffer, 0, length);
                    }
                    os.flush();
                }

                // The scan makes the new file visible to gallery apps; its callback only logs the
                // path and the content URI.
                MediaScannerConnection.scanFile(this, new String[] {rawDest.toString()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

}
