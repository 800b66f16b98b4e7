/*
 * Wraps an inflated toolbar_terms_policy layout, whose root is a Toolbar, exposing the back image
 * and title text alongside the root. Inflation funnels into bind, which resolves the two children
 * by ID and throws a NullPointerException naming the first missing one.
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
 * {@code toolbar_terms_policy.xml} layout file.
 */
@SuppressWarnings("unused")
public final class ToolbarTermsPolicyBinding implements ViewBinding {

	@NonNull
	private final Toolbar rootView;

	/**
	 * Same object as rootView; bind assigns the root itself here rather than looking up a child.
	 */
	@NonNull
	public final Toolbar tbHeader;
	@NonNull
	public final ImageView tvBack;
	@NonNull
	public final TextView tvTitle;

	private ToolbarTermsPolicyBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbHeader, @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.tbHeader = tbHeader;
		this.tvBack = tvBack;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public Toolbar getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarTermsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarTermsPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.toolbar_terms_policy, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarTermsPolicyBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// Unlike the children, the header is the root cast to Toolbar, so a root of any other
			// type fails with ClassCastException before any lookup.
			Toolbar tbHeader = (Toolbar) rootView;

			id = R.id.tvBack;
			ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
			if (tvBack == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ToolbarTermsPolicyBinding((Toolbar) rootView, tbHeader, tvBack, tvTitle);
		}
		// Reached only by a break; getResourceName turns id into the package:type/entry form used
		// in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
