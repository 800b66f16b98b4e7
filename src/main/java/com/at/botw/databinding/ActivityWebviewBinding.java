/*
 * Binds the web view layout, a LinearLayout root that contains a WebView. bind needs just one
 * lookup, so it skips the labelled block used by the other bindings and throws right away, naming
 * the WebView's resource, if the view is absent.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind stores the root view here, so urlContainer and getRoot() return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout urlContainer;

    @NonNull
    public final WebView webView;

    private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout urlContainer,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.urlContainer = urlContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the new root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // The root is cast before the WebView lookup, so a root that is not a LinearLayout fails
        // with ClassCastException before any missing-view check.
        LinearLayout urlContainer = (LinearLayout) rootView;

        int id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityWebviewBinding((LinearLayout) rootView, urlContainer, webView);
    }
}
