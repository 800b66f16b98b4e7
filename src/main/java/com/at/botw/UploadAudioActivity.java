/*
 * Plays back a local audio recording, collects a title and description, and posts them to an
 * upload service through AllAysncTask. The server reply comes back through the UploadAudioResponse
 * callback implemented here. A status of "1" returns result code 103 to the caller and closes the
 * screen; any other status shows the server message and keeps the screen open. Playback state is
 * shared through the mediaPlayer field and the isPlaying flag. The play button toggles them,
 * playAudio and resetPlayback rebuild or tear down the player, and onPause stops any running
 * playback.
 */
package com.at.botw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.at.botw.interfaces.UploadAudioResponse;
import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.remote.entities.User;
import com.at.botw.utils.AllAysncTask;
import com.at.botw.utils.MultiClickBouncerListener;
import com.at.botw.utils.UtilsBotw;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadAudioActivity extends BaseActivity implements UploadAudioResponse {
    private static final String TAG = UploadAudioActivity.class.getSimpleName();

    private EditText etDescription, etTitle;
    private Context mContext;
    /**
     * Holds this activity itself, handed to AllAysncTask so the reply reaches resultUploadAudio.
     */
    private UploadAudioResponse uploadAudioResponse;
    private ImageView imgAudioPlay;
    private MediaPlayer mediaPlayer;
    private String audioPath;
    /**
     * True while idle, meaning the next tap on the play image starts playback; false while
     * playback has been started.
     */
    private boolean isPlaying = true;
    private User currentUser;

    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700) {

        @Override
        public void onMultibouncedClick(View v) {
            // CLEAR_TOP with NEW_TASK brings up the home screen and clears any activities above an
            // existing one; this branch does not call finish itself.
            if (v.getId() == R.id.imgBack) {
                Intent i = new Intent(mContext, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            // Closes without setting a result, unlike a successful upload.
            if (v.getId() == R.id.imgBackBtnMain) {
                UtilsBotw.hideSoftKeyboard(mContext, v);
                finish();
            }
            // Upload runs only after the title check in isValidParamsForUploadAudio passes.
            if (v.getId() == R.id.tvFinish) {
                UtilsBotw.hideSoftKeyboard(mContext, v);
                uploadAudio();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_upload_audio);
        BOTWApp mBOTWApp = (BOTWApp) getApplication();
        currentUser = mBOTWApp.getPrefs().getUser();
        // setUpToolBar runs before init assigns mContext, which is safe because the listeners read
        // mContext only when clicked.
        setUpToolBar();
        // init must precede the file check because it assigns audioPath.
        init();
        File file_audiofile = new File(audioPath);
        // A missing recording only shows an alert; the screen stays open and upload is still
        // possible.
        if (!file_audiofile.exists()) {
            UtilsBotw.showAlertDialog(mContext, getResources().getString(R.string.alert_error_audio_message), getResources().getString(R.string.alert_error_audio_title), getResources().getString(R.string.alert_audio_bt));
        }
    }

    private void init() {
        mContext = this;
        // This first player is never prepared; playAudio releases it on the first tap.
        mediaPlayer = new MediaPlayer();
        uploadAudioResponse = this;
        imgAudioPlay = (ImageView) findViewById(R.id.imgAudioPlay);
        etDescription = (EditText) findViewById(R.id.etDescription);
        etTitle = (EditText) findViewById(R.id.etTitle);
        audioPath = UtilsBotw.getAudioRecordingMediaFilePath(mContext);
    }

    private void setUpToolBar() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            ImageView back = (ImageView) toolbar
                    .findViewById(R.id.imgBackBtnMain);
            TextView tvFinish = (TextView) toolbar.findViewById(R.id.tvFinish);
            ImageView imgBack = (ImageView) toolbar.findViewById(R.id.imgBack);
            imgBack.setOnClickListener(mCommonClickListener);
            back.setOnClickListener(mCommonClickListener);
            tvFinish.setOnClickListener(mCommonClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is reattached on every resume, replacing the earlier one.
        imgAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap one finds isPlaying true, so it flips to false and plays. Tap two finds
                // false, so it flips to true and shows the play icon.
                if (isPlaying) {
                    isPlaying = false;
                    playAudio();
                } else {
                    isPlaying = true;
                    imgAudioPlay.setImageDrawable(getResources().getDrawable(R.drawable.play));
                    // After natural completion isPlaying() is false, so the player is not released
                    // here; the next playAudio releases it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // resetPlayback releases and nulls the player and restores the idle flag and icon, so
            // a resumed screen starts from idle.
            resetPlayback();
        }
    }

    /*
     * Validates that a title was entered before uploading the audio
     */
    private boolean isValidParamsForUploadAudio() {
        Log.d(TAG, "Click");
        try {
            // A whitespace-only title counts as empty, and the field is cleared.
            if (etTitle.getText().toString().trim().length() == 0) {
                UtilsBotw.showAlertDialog(mContext, getString(R.string.alert_video_err_title), getString(R.string.alert_app_title), getString(R.string.alert_audio_bt));
                etTitle.setText("");
                return false;
            } else return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception blocks the upload by returning false.
            return false;
        }
    }

    /*
     * Method to call uploading of audio
     */
    private void uploadAudio() {
        if (isValidParamsForUploadAudio()) {
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair(
                    "action", "postaudio"));
            nameValuePairs.add(new BasicNameValuePair("user_id",
                    currentUser.getUser_id().toString()));
            nameValuePairs.add(new BasicNameValuePair(
                    "audio_description", etDescription.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("audio_title", etTitle.getText().toString().trim()));
            // The audio entry carries the local file path string, not the file contents.
            nameValuePairs.add(new BasicNameValuePair("audio", audioPath));
            // The progress dialog stays up until resultUploadAudio stops it.
            UtilsBotw.showProgressDialog((Activity) mContext);
            AllAysncTask mAllAysncTask = new AllAysncTask(mContext,
                    25, uploadAudioResponse,
                    "https://upload-api.example/sr_audio.php", nameValuePairs,
                    "POST");
            mAllAysncTask.execute();
        }
    }

    /*
     * Method to play audio
     */
    private void playAudio() {
        // Each tap builds a fresh player; any previous one is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // The pause icon is set before loading; if loading fails, resetPlayback restores the play
        // icon and the idle flag.
        imgAudioPlay.setImageDrawable(getResources().getDrawable(R.drawable.pause));
        try {
            mediaPlayer.setDataSource(audioPath);
        } catch (IOException e) {
            e.printStackTrace();
            resetPlayback();
            return;
        }
        try {
            // prepare() is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            resetPlayback();
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // When playback completes, reset the play state and icon
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = true;
                imgAudioPlay.setImageDrawable(getResources().getDrawable(R.drawable.play));
            }
        });
    }

    private void resetPlayback() {
        // Requires a non-null player; both callers ensure one exists.
        mediaPlayer.release();
        mediaPlayer = null;
        isPlaying = true;
        imgAudioPlay.setImageDrawable(getResources().getDrawable(R.drawable.play));
    }

    @Override
    public void resultUploadAudio(String result) {
        UtilsBotw.stopProgressDialog();
        // A null or empty reply only dismisses the progress dialog.
        if (result != null && !result.equalsIgnoreCase("")) {
            try {
                JSONObject mJsonObject = new JSONObject(result);
                // The status is compared as the string "1".
                if (mJsonObject.getString("status").equals("1")) {
                    Intent _intent = new Intent();
                    _intent.putExtra("status", "1");
                    _intent.putExtra("msg", mJsonObject.getString("message"));
                    // The caller receives code 103 with "status" and "msg" extras.
                    setResult(103, _intent);
                    finish();
                } else {
                    // Any other status shows the server's message and leaves the form open for
                    // another try.
                    UtilsBotw.handleServerMessage(mContext, mJsonObject.getString("message"));
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing "status" or "message" key, is only printed, with
                // nothing shown to the user.
                e.printStackTrace();
            }
        }
    }
}
