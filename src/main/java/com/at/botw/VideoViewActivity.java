/*
 * Plays an online video inside a WebView by wrapping the last path segment of the VIDEO_URL extra
 * in a Vimeo player iframe. onCreate keeps the intent and calls init, which sets up the toolbar,
 * shows a progress dialog and builds the page. The WebViewClient closes that dialog once the page
 * starts loading or reports an error. onResume and onPause forward to the WebView so the player
 * follows the activity's state.
 */
package com.at.botw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.utils.MultiClickBouncerListener;
import com.at.botw.utils.UtilsBotw;

public class VideoViewActivity extends BaseActivity {
    private static final String TAG = VideoViewActivity.class.getSimpleName();
    private Context mContext;
    private Intent intent;
    private BOTWApp botwApp;
    private WebView wvVideoPlay;
    /**
     * Done closes the screen, and the home icon returns to HomeActivity, clearing the activities
     * above it.
     */
    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700) {
        @Override
        public void onMultibouncedClick(View v) {
            if(v.getId()==R.id.tvDone){
                finish();
            }
            if (v.getId() == R.id.imgHome) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        mContext = this;
        botwApp = (BOTWApp) getApplication();
        botwApp.getFirebaseAnalytics().logEvent("video_player_screen", null);
        intent =  getIntent();
        init();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        wvVideoPlay.onResume();
    }

    @Override
    protected void onPause()
    {
        // The WebView is paused before super.onPause so the player stops as the activity leaves
        // the foreground.
        wvVideoPlay.onPause();
        super.onPause();
    }

    private void init() {
        setUpToolBar();
        wvVideoPlay = findViewById(R.id.wvVideoPlay);
        // The WebViewClient closes this dialog when loading starts or an error is reported;
        // onPageFinished does nothing.
        UtilsBotw.showProgressDialog((Activity) mContext);
        playVideo(intent.getStringExtra("VIDEO_URL"));
    }

    private void setUpToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.my_toolbar);
            toolbar.setVisibility(View.VISIBLE);
            ImageView imgBack = toolbar.findViewById(R.id.imgBack);
            TextView tvDone = toolbar.findViewById(R.id.tvDone);
            ImageView imgHome = toolbar.findViewById(R.id.imgHome);
            // INVISIBLE rather than GONE keeps the back icon's space, so the toolbar layout does
            // not shift.
            imgBack.setVisibility(View.INVISIBLE);
            tvDone.setOnClickListener(mCommonClickListener);
            imgHome.setOnClickListener(mCommonClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo(String videoPath)
    {
        Log.d(TAG, videoPath);
        StringBuilder html = new StringBuilder("<html>");
        html.append("<head>");
        html.append("<title></title>");
        html.append("</head>");
        html.append("<body>");
        html.append(
            "<iframe allowfullscreen=\"YES\" frameborder=\"0\" height=\"100%%\" mozallowfullscreen=\"YES\" src=\"https://player.vimeo.com/video/#@#\" webkitallowfullscreen=\"YES\" width=\"100%%\" autoplay=\"1\" loop=\"1\"></iframe>");
        html.append("</body>");
        html.append("</html>");
        // The video id is the last path segment of the given URL
        String videoCode = html.toString()
            .replace("#@#", TextUtils.htmlEncode(videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length())));
        wvVideoPlay.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UtilsBotw.stopProgressDialog();
            }

            public void onPageFinished(WebView view, String url) {
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                UtilsBotw.stopProgressDialog();
            }
        });
        // The embedded player page relies on JavaScript inside the iframe.
        wvVideoPlay.getSettings().setJavaScriptEnabled(true);
        wvVideoPlay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // loadData renders the built string as an HTML page in UTF-8, without a base URL.
        wvVideoPlay.loadData(videoCode, "text/html", "UTF-8");
    }
}
