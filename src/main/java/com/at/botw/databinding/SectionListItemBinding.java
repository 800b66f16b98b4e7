/*
 * Binds the section_list_item layout, a LinearLayout root with one TextView, tvSectionView. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and hand the
 * root to bind, which looks the text view up once and builds the instance.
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

public final class SectionListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSectionView;

    private SectionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionView) {
        this.rootView = rootView;
        this.tvSectionView = tvSectionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the return value the layout root, which bind needs;
        // with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.section_list_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvSectionView;
            // There is only one required child, so a null result here always reports tvSectionView
            // in the exception after the block.
            TextView tvSectionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSectionView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new SectionListItemBinding((LinearLayout) rootView, tvSectionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
