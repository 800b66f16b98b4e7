/*
 * Wraps an inflated view_error_empty layout, a ConstraintLayout with one text view for the empty
 * state and one for the error state. bind checks emptyTv first and errorTv second, throwing a
 * NullPointerException named for the first missing one, and only then builds the binding.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * Class representing a binding model for {@link ConstraintLayout Views} present in the
 * {@code view_error_empty.xml} layout file.
 */
@SuppressWarnings("unused")
public final class ViewErrorEmptyBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Both text views are public final fields, set once from views bind found.
	 */
	@NonNull
	public final TextView emptyTv;
	@NonNull
	public final TextView errorTv;

	private ViewErrorEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv, @NonNull TextView errorTv) {
		this.rootView = rootView;
		this.emptyTv = emptyTv;
		this.errorTv = errorTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewErrorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewErrorEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so inflate returns the layout root itself, which bind expects;
		// attaching happens through addView and needs a non-null parent.
		View root = inflater.inflate(R.layout.view_error_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewErrorEmptyBinding bind(@NonNull View rootView) {
		int id = R.id.emptyTv;
		TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
		if (emptyTv == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// id is reused for the second lookup so the error path names errorTv rather than emptyTv.
		id = R.id.errorTv;
		TextView errorTv = ViewBindings.findChildViewById(rootView, id);
		if (errorTv == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new ViewErrorEmptyBinding((ConstraintLayout) rootView, emptyTv, errorTv);
	}
}
