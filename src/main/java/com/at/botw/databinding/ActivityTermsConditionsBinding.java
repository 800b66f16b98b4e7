/*
 * Binds the terms screen layout: a RelativeLayout root holding an included toolbar and a WebView
 * for the content. inflate inflates R.layout.activity_terms_conditions, optionally attaches it,
 * and calls bind. bind finds the toolbar and wraps it in its own ToolbarTermsPolicyBinding, then
 * finds the WebView, and throws a NullPointerException naming the first of the two that is
 * missing.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityTermsConditionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding, so the toolbar's children are reached through this field rather than by id.
     */
    @NonNull
    public final ToolbarTermsPolicyBinding tbHeader;

    @NonNull
    public final WebView webViewContent;

    private ActivityTermsConditionsBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarTermsPolicyBinding tbHeader,
            @NonNull WebView webViewContent) {
        this.rootView = rootView;
        this.tbHeader = tbHeader;
        this.webViewContent = webViewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root instead of the parent; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // If tbHeader is absent, id is R.id.tbHeader at the break and the WebView is never looked
        // up.
        missingId: {
            id = R.id.tbHeader;
            View tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }
            ToolbarTermsPolicyBinding binding_tbHeader = ToolbarTermsPolicyBinding.bind(tbHeader);

            id = R.id.webViewContent;
            WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
            if (webViewContent == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a layout with a different root type fails here
            // with ClassCastException.
            return new ActivityTermsConditionsBinding((RelativeLayout) rootView, binding_tbHeader, webViewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
