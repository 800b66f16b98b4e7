/*
 * Wraps the sat_item_cr layout, whose root is itself the only bound view, a TextView. Both inflate
 * overloads inflate the layout and hand the root to bind, which needs no id lookup and only casts
 * the root.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.botw.R;

public final class SatItemCrBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView satItemText;

    private SatItemCrBinding(@NonNull TextView rootView, @NonNull TextView satItemText) {
        this.rootView = rootView;
        this.satItemText = satItemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SatItemCrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SatItemCrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sat_item_cr, parent, false);
        // addView needs a parent, so true combined with a null parent throws NullPointerException
        // at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SatItemCrBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null root is rejected here
        // explicitly, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // satItemText and rootView end up as the same TextView; a root of any other type throws
        // ClassCastException.
        TextView satItemText = (TextView) rootView;

        return new SatItemCrBinding((TextView) rootView, satItemText);
    }
}
