/*
 * Opens the sign-in URL passed in EXTRA_URL in a JavaScript-enabled WebView and watches its
 * navigations. When the page redirects to the configured callback URL, the verifier query
 * parameter is returned with RESULT_OK and the screen closes.
 */
package com.at.botw;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.at.botw.utils.TwitterConfig;

public class VimeoWebViewActivity extends BaseActivity{

    class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith(TwitterConfig.callbackURL)) { // the sign-in's verifier goes back to the activity that asked
                setResult(RESULT_OK, new Intent().putExtra(TwitterConfig.oAuthVerifier, Uri.parse(url).getQueryParameter(TwitterConfig.oAuthVerifier)));
                finish();
                return true;
            }
            // Returning false lets the WebView load every other URL itself.
            return false;
        }
    }

    private Context mContext;
    public static String EXTRA_URL = "extra_url";
    private WebView webView;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The action bar is hidden when present, so the page fills the screen.
        if(getSupportActionBar() != null) getSupportActionBar().hide();
        mContext = this;


        setTitle("Login");
        String url = getIntent().getStringExtra(EXTRA_URL);

        if (url == null) {
            Log.e("Twitter", "URL cannot be null");
            finish();
        }

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
    }
}
