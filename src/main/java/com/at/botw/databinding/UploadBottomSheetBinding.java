/*
 * Wraps an inflated upload_bottom_sheet layout whose root is a LinearLayout, exposing title and
 * description inputs, audio image and name texts, and an upload container. Inflation hands the
 * root to bind, which looks up six children by ID in a fixed order and then builds the binding;
 * the first absent ID breaks out of the labeled block and is reported in a NullPointerException.
 * fragmentHistoryMenuBottom is not looked up but is the root itself.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * Class representing a binding model for {@link LinearLayout Views} present in the
 * {@code upload_bottom_sheet.xml} layout file.
 */
@SuppressWarnings("unused")
public final class UploadBottomSheetBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final EditText descEt;
	/**
	 * Refers to the same LinearLayout as rootView, assigned from the root in bind.
	 */
	@NonNull
	public final LinearLayout fragmentHistoryMenuBottom;
	@NonNull
	public final ImageView ivAudio;
	@NonNull
	public final EditText titleEt;
	@NonNull
	public final TextView tvAudioFileName;
	@NonNull
	public final TextView tvAudioName;
	@NonNull
	public final LinearLayout uploadBtn;

	private UploadBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull EditText descEt, @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ImageView ivAudio, @NonNull EditText titleEt, @NonNull TextView tvAudioFileName, @NonNull TextView tvAudioName, @NonNull LinearLayout uploadBtn) {
		this.rootView = rootView;
		this.descEt = descEt;
		this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
		this.ivAudio = ivAudio;
		this.titleEt = titleEt;
		this.tvAudioFileName = tvAudioFileName;
		this.tvAudioName = tvAudioName;
		this.uploadBtn = uploadBtn;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// inflate itself never attaches the view; attachToParent triggers addView below, which
		// needs parent to be non-null.
		View root = inflater.inflate(R.layout.upload_bottom_sheet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UploadBottomSheetBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// Lookups run in field order, so if titleEt and uploadBtn were both absent the
			// exception would name titleEt.
			id = R.id.descEt;
			EditText descEt = ViewBindings.findChildViewById(rootView, id);
			if (descEt == null) {
				break missingId;
			}

			// Taken by casting the root, so a non-LinearLayout root throws ClassCastException
			// here, after descEt has been found.
			LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

			id = R.id.ivAudio;
			ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
			if (ivAudio == null) {
				break missingId;
			}

			id = R.id.titleEt;
			EditText titleEt = ViewBindings.findChildViewById(rootView, id);
			if (titleEt == null) {
				break missingId;
			}

			id = R.id.tvAudioFileName;
			TextView tvAudioFileName = ViewBindings.findChildViewById(rootView, id);
			if (tvAudioFileName == null) {
				break missingId;
			}

			id = R.id.tvAudioName;
			TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
			if (tvAudioName == null) {
				break missingId;
			}

			id = R.id.uploadBtn;
			// The generic return type of findChildViewById lets this be typed as LinearLayout; a
			// view with this ID of another type would fail a cast at this assignment.
			LinearLayout uploadBtn = ViewBindings.findChildViewById(rootView, id);
			if (uploadBtn == null) {
				break missingId;
			}

			return new UploadBottomSheetBinding((LinearLayout) rootView, descEt, fragmentHistoryMenuBottom, ivAudio, titleEt, tvAudioFileName, tvAudioName, uploadBtn);
		}
		// Reached only via break; id then holds the ID whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
