/*
 * Binds the video upload form layout, whose root is a LinearLayout, to typed fields: two toggle
 * buttons, three text inputs, two images, three status labels and an included toolbar. inflate
 * inflates R.layout.activity_upload_video, optionally attaches it to a parent, and hands the root
 * to bind. bind looks up each required view by id in the same order as the fields are declared and
 * wraps the toolbar in its own ToolbarUploadAudioBinding. It then builds the instance; any absent
 * view ends with a NullPointerException naming its resource.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

public final class ActivityUploadVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; unlike the other fields it is not looked
     * up by id but is the view bind receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleButton chkMakeSaveVideoGallery;

    @NonNull
    public final ToggleButton chkMakeVideoPublicPrivate;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTags;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView imgVideoPlay;

    @NonNull
    public final ImageView imgVideoPreview;

    @NonNull
    public final TextView lblStatus1;

    @NonNull
    public final TextView lblStatus2;

    @NonNull
    public final TextView lblStatus3;

    /**
     * Exposed as a ToolbarUploadAudioBinding rather than a View, so the toolbar's own children are
     * reached through this object.
     */
    @NonNull
    public final ToolbarUploadAudioBinding tbHeader;

    /**
     * Private: bind is the only caller, and it passes only views it has confirmed are non-null.
     */
    private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleButton chkMakeSaveVideoGallery, @NonNull ToggleButton chkMakeVideoPublicPrivate,
            @NonNull EditText etDescription, @NonNull EditText etTags, @NonNull EditText etTitle,
            @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoPreview, @NonNull TextView lblStatus1,
            @NonNull TextView lblStatus2, @NonNull TextView lblStatus3,
            @NonNull ToolbarUploadAudioBinding tbHeader) {
        this.rootView = rootView;
        this.chkMakeSaveVideoGallery = chkMakeSaveVideoGallery;
        this.chkMakeVideoPublicPrivate = chkMakeVideoPublicPrivate;
        this.etDescription = etDescription;
        this.etTags = etTags;
        this.etTitle = etTitle;
        this.imgVideoPlay = imgVideoPlay;
        this.imgVideoPreview = imgVideoPreview;
        this.lblStatus1 = lblStatus1;
        this.lblStatus2 = lblStatus2;
        this.lblStatus3 = lblStatus3;
        this.tbHeader = tbHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is created without parent layout params and left
     * unattached.
     */
    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root, not parent, which bind needs;
        // attaching is done afterwards by hand. Passing attachToParent true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // id is assigned before each lookup, so at any break it holds the resource id of the view
        // just found missing. For example, if etDescription and etTags are present but etTitle is
        // absent, the break leaves id as R.id.etTitle and the image, label and toolbar lookups
        // never run.
        missingId: {
            id = R.id.chkMakeSaveVideoGallery;
            ToggleButton chkMakeSaveVideoGallery = ViewBindings.findChildViewById(rootView, id);
            if (chkMakeSaveVideoGallery == null) {
                break missingId;
            }

            id = R.id.chkMakeVideoPublicPrivate;
            ToggleButton chkMakeVideoPublicPrivate = ViewBindings.findChildViewById(rootView, id);
            if (chkMakeVideoPublicPrivate == null) {
                break missingId;
            }

            id = R.id.etDescription;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etTags;
            EditText etTags = ViewBindings.findChildViewById(rootView, id);
            if (etTags == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.imgVideoPlay;
            ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoPlay == null) {
                break missingId;
            }

            id = R.id.imgVideoPreview;
            ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoPreview == null) {
                break missingId;
            }

            id = R.id.lblStatus1;
            TextView lblStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (lblStatus1 == null) {
                break missingId;
            }

            id = R.id.lblStatus2;
            TextView lblStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (lblStatus2 == null) {
                break missingId;
            }

            id = R.id.lblStatus3;
            TextView lblStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (lblStatus3 == null) {
                break missingId;
            }

            id = R.id.tbHeader;
            // The toolbar is first found as a plain View; only after the null check is it passed
            // to ToolbarUploadAudioBinding.bind to map its children.
            View tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }
            ToolbarUploadAudioBinding binding_tbHeader = ToolbarUploadAudioBinding.bind(tbHeader);

            // The root cast fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ActivityUploadVideoBinding((LinearLayout) rootView, chkMakeSaveVideoGallery,
                    chkMakeVideoPublicPrivate, etDescription, etTags, etTitle, imgVideoPlay, imgVideoPreview,
                    lblStatus1, lblStatus2, lblStatus3, binding_tbHeader);
        }
        // Converts the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
