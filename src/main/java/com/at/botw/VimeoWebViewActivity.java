package com.at.botw;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VimeoWebViewActivity extends BaseActivity{

    class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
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
