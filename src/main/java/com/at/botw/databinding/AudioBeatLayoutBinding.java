/*
 * Binds the ConstraintLayout inflated from R.layout.audio_beat_layout to eighteen typed view
 * fields: text views, image views, an EqualizerView, a CircularProgressBar, a plain ProgressBar, a
 * Guideline and nested containers. inflate builds the hierarchy and hands it to bind. bind looks
 * up seventeen children by ID one at a time, stops at the first one not found and throws;
 * otherwise it passes every reference to the private constructor. musicCL is not looked up but
 * taken from the root itself, so musicCL and getRoot return the same object.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import eu.gsottbauer.equalizerview.EqualizerView;

/**
 * A view binding for the `audio_beat_layout.xml` layout.
 */
public final class AudioBeatLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView audioFullNameTxt;

    @NonNull
    public final ImageView audioPlayImage;

    @NonNull
    public final TextView audioTitleTv;

    @NonNull
    public final ImageView btnLike;

    @NonNull
    public final EqualizerView equalizer;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final RelativeLayout llActions;

    /**
     * Same object as rootView, because bind assigns it by casting the root rather than by a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout musicCL;

    @NonNull
    public final ProgressBar musicLoaderProgressBar;

    @NonNull
    public final CircularProgressBar musicProgressBar;

    @NonNull
    public final RelativeLayout musicRL;

    @NonNull
    public final ImageView playStroke;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCounter;

    @NonNull
    public final ImageView uploadImage;

    @NonNull
    public final RelativeLayout uploadRL;

    @NonNull
    public final TextView viewsTv;

    /**
     * Arguments must arrive in the order bind collects them. Several share a type, such as
     * audioFullNameTxt, audioTitleTv and viewsTv, all TextView, so swapping two of them would
     * still compile but would bind the wrong views.
     */
    private AudioBeatLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView audioFullNameTxt, @NonNull ImageView audioPlayImage,
            @NonNull TextView audioTitleTv, @NonNull ImageView btnLike,
            @NonNull EqualizerView equalizer, @NonNull Guideline guideline1,
            @NonNull ImageView imgComment, @NonNull RelativeLayout llActions,
            @NonNull ConstraintLayout musicCL, @NonNull ProgressBar musicLoaderProgressBar,
            @NonNull CircularProgressBar musicProgressBar, @NonNull RelativeLayout musicRL,
            @NonNull ImageView playStroke, @NonNull TextView tvCommentCount,
            @NonNull TextView tvLikeCounter, @NonNull ImageView uploadImage,
            @NonNull RelativeLayout uploadRL, @NonNull TextView viewsTv) {
        this.rootView = rootView;
        this.audioFullNameTxt = audioFullNameTxt;
        this.audioPlayImage = audioPlayImage;
        this.audioTitleTv = audioTitleTv;
        this.btnLike = btnLike;
        this.equalizer = equalizer;
        this.guideline1 = guideline1;
        this.imgComment = imgComment;
        this.llActions = llActions;
        this.musicCL = musicCL;
        this.musicLoaderProgressBar = musicLoaderProgressBar;
        this.musicProgressBar = musicProgressBar;
        this.musicRL = musicRL;
        this.playStroke = playStroke;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCounter = tvLikeCounter;
        this.uploadImage = uploadImage;
        this.uploadRL = uploadRL;
        this.viewsTv = viewsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioBeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioBeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params; passing false defers
        // attachment to the explicit addView below. That call throws when attachToParent is true
        // but parent is null.
        View root = inflater.inflate(R.layout.audio_beat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioBeatLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        // The lookups run in a fixed order, so when several views are missing the exception names
        // the first in that order. For example, with btnLike and viewsTv both absent, the message
        // names btnLike and viewsTv is never checked.
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants rather than the root
            // itself and returns null when no view carries the ID. A view of another type under
            // the ID fails with ClassCastException at this assignment instead.
            TextView audioFullNameTxt = ViewBindings.findChildViewById(rootView, R.id.audioFullNameTxt);
            if (audioFullNameTxt == null) {
                id = R.id.audioFullNameTxt;
                break missingId;
            }

            ImageView audioPlayImage = ViewBindings.findChildViewById(rootView, R.id.audioPlayImage);
            if (audioPlayImage == null) {
                id = R.id.audioPlayImage;
                break missingId;
            }

            TextView audioTitleTv = ViewBindings.findChildViewById(rootView, R.id.audioTitleTv);
            if (audioTitleTv == null) {
                id = R.id.audioTitleTv;
                break missingId;
            }

            ImageView btnLike = ViewBindings.findChildViewById(rootView, R.id.btnLike);
            if (btnLike == null) {
                id = R.id.btnLike;
                break missingId;
            }

            EqualizerView equalizer = ViewBindings.findChildViewById(rootView, R.id.equalizer);
            if (equalizer == null) {
                id = R.id.equalizer;
                break missingId;
            }

            // A Guideline is still a child view with an ID, so its absence aborts binding like any
            // other missing view.
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
            if (guideline1 == null) {
                id = R.id.guideline1;
                break missingId;
            }

            ImageView imgComment = ViewBindings.findChildViewById(rootView, R.id.imgComment);
            if (imgComment == null) {
                id = R.id.imgComment;
                break missingId;
            }

            RelativeLayout llActions = ViewBindings.findChildViewById(rootView, R.id.llActions);
            if (llActions == null) {
                id = R.id.llActions;
                break missingId;
            }

            // Needs no null check because it is the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout musicCL = (ConstraintLayout) rootView;

            ProgressBar musicLoaderProgressBar = ViewBindings.findChildViewById(rootView, R.id.musicLoaderProgressBar);
            if (musicLoaderProgressBar == null) {
                id = R.id.musicLoaderProgressBar;
                break missingId;
            }

            // Typed as the library's CircularProgressBar, so a plain ProgressBar under this ID
            // would fail the cast rather than be accepted.
            CircularProgressBar musicProgressBar = ViewBindings.findChildViewById(rootView, R.id.musicProgressBar);
            if (musicProgressBar == null) {
                id = R.id.musicProgressBar;
                break missingId;
            }

            RelativeLayout musicRL = ViewBindings.findChildViewById(rootView, R.id.musicRL);
            if (musicRL == null) {
                id = R.id.musicRL;
                break missingId;
            }

            ImageView playStroke = ViewBindings.findChildViewById(rootView, R.id.playStroke);
            if (playStroke == null) {
                id = R.id.playStroke;
                break missingId;
            }

            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, R.id.tvCommentCount);
            if (tvCommentCount == null) {
                id = R.id.tvCommentCount;
                break missingId;
            }

            TextView tvLikeCounter = ViewBindings.findChildViewById(rootView, R.id.tvLikeCounter);
            if (tvLikeCounter == null) {
                id = R.id.tvLikeCounter;
                break missingId;
            }

            ImageView uploadImage = ViewBindings.findChildViewById(rootView, R.id.uploadImage);
            if (uploadImage == null) {
                id = R.id.uploadImage;
                break missingId;
            }

            RelativeLayout uploadRL = ViewBindings.findChildViewById(rootView, R.id.uploadRL);
            if (uploadRL == null) {
                id = R.id.uploadRL;
                break missingId;
            }

            TextView viewsTv = ViewBindings.findChildViewById(rootView, R.id.viewsTv);
            if (viewsTv == null) {
                id = R.id.viewsTv;
                break missingId;
            }

            // This cast is applied to the same object already cast for musicCL, so it cannot fail
            // at this point.
            return new AudioBeatLayoutBinding((ConstraintLayout) rootView, audioFullNameTxt,
                    audioPlayImage, audioTitleTv, btnLike, equalizer, guideline1, imgComment,
                    llActions, musicCL, musicLoaderProgressBar, musicProgressBar, musicRL,
                    playStroke, tvCommentCount, tvLikeCounter, uploadImage, uploadRL, viewsTv);
        }
        // Reached only through a break; id holds the first missing view's ID, converted to its
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so nothing forces callers of bind or inflate to handle a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
