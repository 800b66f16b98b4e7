/*
 * Gives typed access to the search_view layout: a RelativeLayout root holding an EditText and
 * three ImageViews. Callers inflate through one of the two inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which finds each child by id, stops at the first one
 * missing and otherwise hands all four to the private constructor. All fields are final and
 * non-null once an instance exists.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class SearchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView calcClearTxtPrise;

    @NonNull
    public final ImageView imgClearSearch;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final EditText txtSearchView;

    private SearchViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calcClearTxtPrise,
            @NonNull ImageView imgClearSearch, @NonNull ImageView imgSearch, @NonNull EditText txtSearchView) {
        this.rootView = rootView;
        this.calcClearTxtPrise = calcClearTxtPrise;
        this.imgClearSearch = imgClearSearch;
        this.imgSearch = imgSearch;
        this.txtSearchView = txtSearchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, and
        // attaching the view is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. Attachment happens separately below, so
        // bind always receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.search_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order calc_clear_txt_Prise, imgClearSearch, imgSearch, txtSearchView,
        // and id always holds the one just searched, so a break reports exactly the first missing
        // view.
        missingId: {
            id = R.id.calc_clear_txt_Prise;
            ImageView calcClearTxtPrise = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calcClearTxtPrise == null) {
                break missingId;
            }

            id = R.id.imgClearSearch;
            ImageView imgClearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClearSearch == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.txtSearchView;
            // The cast expects an EditText; a view with this id but of another type throws
            // ClassCastException instead of the missing-id error.
            EditText txtSearchView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtSearchView == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout for this cast to succeed.
            return new SearchViewBinding((RelativeLayout) rootView, calcClearTxtPrise, imgClearSearch, imgSearch,
                    txtSearchView);
        }
        // For example, if imgSearch is absent, id still holds R.id.imgSearch, and the message ends
        // with its resource name, id/imgSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
