/*
 * Wraps the tab_indicator_about layout: a LinearLayout root with the single TextView tvAboutTitle.
 * Both inflate overloads go through bind, which resolves that one view by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class TabIndicatorAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAboutTitle;

    private TabIndicatorAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutTitle) {
        this.rootView = rootView;
        this.tvAboutTitle = tvAboutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller adds it to a container, for example as a tab's
        // custom view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_indicator_about, parent, false);
        // addView needs a non-null parent, so passing true with null throws NullPointerException
        // before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvAboutTitle;
            // findChildViewById searches the views below rootView, so the root itself is not
            // matched even if it carries this id.
            TextView tvAboutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAboutTitle == null) {
                break missingId;
            }

            return new TabIndicatorAboutBinding((LinearLayout) rootView, tvAboutTitle);
        }
        // Resolves the numeric id to its resource name for the message, which then ends in
        // id/tvAboutTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
