/*
 * Wraps an inflated view_content_loader layout, a FrameLayout holding a single
 * ContentLoadingProgressBar. inflate builds the tree and passes it to bind, which requires the
 * progress bar to be present and otherwise throws with its resource name.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * Class representing a binding model for {@link FrameLayout Views} present in the
 * {@code view_content_loader.xml} layout file.
 */
@SuppressWarnings("unused")
public final class ViewContentLoaderBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	/**
	 * The only child exposed; it is non-null in every instance because bind checks it before
	 * calling the constructor.
	 */
	@NonNull
	public final ContentLoadingProgressBar progressMain;

	private ViewContentLoaderBinding(@NonNull FrameLayout rootView, @NonNull ContentLoadingProgressBar progressMain) {
		this.rootView = rootView;
		this.progressMain = progressMain;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewContentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewContentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only; the view is added to it below when attachToParent is
		// true, which requires a non-null parent.
		View root = inflater.inflate(R.layout.view_content_loader, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewContentLoaderBinding bind(@NonNull View rootView) {
		int id = R.id.progressMain;
		ContentLoadingProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
		if (progressMain == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// The root cast throws ClassCastException if the layout root is not a FrameLayout.
		return new ViewContentLoaderBinding((FrameLayout) rootView, progressMain);
	}
}
