/*
 * Wraps an inflated toolbar_upload_audio layout with a Toolbar root, exposing logo and back images
 * plus a finish text view. Callers get an instance from either inflate overload or from bind on an
 * existing root; every path checks each child in bind, so a returned binding never holds a null
 * view.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * Class representing a binding model for {@link Toolbar Views} present in the
 * {@code toolbar_upload_audio.xml} layout file.
 */
@SuppressWarnings("unused")
public final class ToolbarUploadAudioBinding implements ViewBinding {

	@NonNull
	private final Toolbar rootView;

	/**
	 * Each public field is assigned once in the constructor, which is reached only after bind has
	 * verified the view exists.
	 */
	@NonNull
	public final ImageView ivLogo;
	@NonNull
	public final Toolbar tbHeader;
	@NonNull
	public final ImageView tvBack;
	@NonNull
	public final TextView tvFinish;

	private ToolbarUploadAudioBinding(@NonNull Toolbar rootView, @NonNull ImageView ivLogo, @NonNull Toolbar tbHeader, @NonNull ImageView tvBack, @NonNull TextView tvFinish) {
		this.rootView = rootView;
		this.ivLogo = ivLogo;
		this.tbHeader = tbHeader;
		this.tvBack = tvBack;
		this.tvFinish = tvFinish;
	}

	@Override
	@NonNull
	public Toolbar getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarUploadAudioBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no parent-derived layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarUploadAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.toolbar_upload_audio, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarUploadAudioBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.ivLogo;
			ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivLogo == null) {
				break missingId;
			}

			// The header is the root itself, so it is taken before tvBack is searched and cannot
			// be reported as missing.
			Toolbar tbHeader = (Toolbar) rootView;

			id = R.id.tvBack;
			ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
			if (tvBack == null) {
				break missingId;
			}

			id = R.id.tvFinish;
			TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
			if (tvFinish == null) {
				break missingId;
			}

			return new ToolbarUploadAudioBinding((Toolbar) rootView, ivLogo, tbHeader, tvBack, tvFinish);
		}
		// The message names whichever of ivLogo, tvBack or tvFinish was checked last before the
		// break.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
