/*
 * Binds a LinearLayout inflated from R.layout.btn_comment_view to an ImageView and an
 * AutoResizeTextView. Both children are required. bind looks up imgComment first, then
 * tvCommentCount, and throws naming the first one missing; otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.AutoResizeTextView;

/**
 * A view binding for the `btn_comment_view.xml` layout.
 */
public final class BtnCommentViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final AutoResizeTextView tvCommentCount;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private BtnCommentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgComment,
            @NonNull AutoResizeTextView tvCommentCount) {
        this.rootView = rootView;
        this.imgComment = imgComment;
        this.tvCommentCount = tvCommentCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnCommentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the view while still using parent for layout
        // params. Attachment is done explicitly below, which throws if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.btn_comment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnCommentViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        missingId: {
            ImageView imgComment = ViewBindings.findChildViewById(rootView, R.id.imgComment);
            if (imgComment == null) {
                id = R.id.imgComment;
                break missingId;
            }

            // Typed as AutoResizeTextView, so a plain TextView under this ID fails with
            // ClassCastException at this assignment rather than yielding null.
            AutoResizeTextView tvCommentCount = ViewBindings.findChildViewById(rootView, R.id.tvCommentCount);
            if (tvCommentCount == null) {
                id = R.id.tvCommentCount;
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after both
            // children were found.
            return new BtnCommentViewBinding((LinearLayout) rootView, imgComment, tvCommentCount);
        }
        // id here is whichever lookup failed first, imgComment taking precedence over
        // tvCommentCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
