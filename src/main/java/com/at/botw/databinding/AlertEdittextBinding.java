/*
 * Wraps a LinearLayout root inflated from R.layout.alert_edittext and keeps a direct reference to
 * its single required EditText child. Callers either use the static inflate methods, which end in
 * bind, or call bind on a view they already hold. bind checks that the child exists before any
 * instance is built, so a returned binding never holds a null field.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * A view binding for the `alert_edittext.xml` layout.
 */
public final class AlertEdittextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edittext;

    /**
     * Private, so bind is the only way to get an instance, and it passes only references it has
     * already checked for null.
     */
    private AlertEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext) {
        this.rootView = rootView;
        this.edittext = edittext;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertEdittextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting it build layout
        // params from parent. Attachment happens below only when asked, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.alert_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertEdittextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            EditText edittext = ViewBindings.findChildViewById(rootView, R.id.edittext);
            if (edittext == null) {
                id = R.id.edittext;
                break missingId;
            }

            return new AlertEdittextBinding((LinearLayout) rootView, edittext);
        }
        // Reached only through the break, with id set to the missing child's ID, which is turned
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
