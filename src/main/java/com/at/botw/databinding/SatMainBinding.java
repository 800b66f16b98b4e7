/*
 * Binds two ImageViews, sat_main and sat_main_menu, found under a parent that the caller supplies.
 * Unlike the row bindings, inflate requires a parent, inflates the sat_main layout straight into
 * it and then binds from that parent, so getRoot returns the parent rather than a view created
 * from the layout.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class SatMainBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind accepts any root, including the parent that inflate
     * passes.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView satMain;

    @NonNull
    public final ImageView satMainMenu;

    private SatMainBinding(@NonNull View rootView, @NonNull ImageView satMain, @NonNull ImageView satMainMenu) {
        this.rootView = rootView;
        this.satMain = satMain;
        this.satMainMenu = satMainMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SatMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached to it and then searched from it;
        // null is rejected before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so there is no
        // separate addView step.
        inflater.inflate(R.layout.sat_main, parent);
        return bind(parent);
    }

    @NonNull
    public static SatMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If either image is absent, the break leaves id on that image, with sat_main checked
            // first, and the code after the block names it.
            id = R.id.sat_main;
            ImageView satMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (satMain == null) {
                break missingId;
            }

            id = R.id.sat_main_menu;
            ImageView satMainMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (satMainMenu == null) {
                break missingId;
            }

            // rootView is not cast, so any View that holds both images can be bound.
            return new SatMainBinding(rootView, satMain, satMainMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
