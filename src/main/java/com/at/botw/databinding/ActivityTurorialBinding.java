/*
 * Binds the tutorial layout: a RelativeLayout root holding a ViewPager, a CirclePageIndicator from
 * the viewpagerindicator library and a skip label. inflate inflates R.layout.activity_turorial and
 * calls bind. bind checks indicator, pager and tvSkip in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.at.botw.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityTurorialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held alongside pager but not linked to it here; any connection between the two is made by
     * the caller.
     */
    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView tvSkip;

    private ActivityTurorialBinding(@NonNull RelativeLayout rootView, @NonNull CirclePageIndicator indicator,
            @NonNull ViewPager pager, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTurorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent; parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_turorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurorialBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The order decides which id is reported: with both pager and tvSkip absent, the break
        // after the pager lookup fires first and the message names pager only.
        missingId: {
            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            return new ActivityTurorialBinding((RelativeLayout) rootView, indicator, pager, tvSkip);
        }
        // Reached only through a break, with id naming the missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
