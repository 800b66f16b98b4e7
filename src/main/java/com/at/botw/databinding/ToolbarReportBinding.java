/*
 * Wraps an inflated toolbar_report layout whose root is a Toolbar and exposes its logo image, back
 * image and submit text as non-null fields. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind looks up each child by ID in turn and either builds
 * the instance or throws, naming the first ID it could not find.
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
 * {@code toolbar_report.xml} layout file.
 */
@SuppressWarnings("unused")
public final class ToolbarReportBinding implements ViewBinding {

	@NonNull
	private final Toolbar rootView;

	@NonNull
	public final ImageView ivLogo;
	@NonNull
	public final Toolbar tbHeader;
	@NonNull
	public final ImageView tvBack;
	@NonNull
	public final TextView tvSubmit;

	private ToolbarReportBinding(@NonNull Toolbar rootView, @NonNull ImageView ivLogo, @NonNull Toolbar tbHeader, @NonNull ImageView tvBack, @NonNull TextView tvSubmit) {
		this.rootView = rootView;
		this.ivLogo = ivLogo;
		this.tbHeader = tbHeader;
		this.tvBack = tvBack;
		this.tvSubmit = tvSubmit;
	}

	@Override
	@NonNull
	public Toolbar getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// LayoutInflater uses parent only to build layout params here; attaching is done below, so
		// parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.toolbar_report, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarReportBinding bind(@NonNull View rootView) {
		int id;
		// id keeps the ID of the latest lookup, so a break leaves it naming the missing view; for
		// example, if tvBack is absent the message ends with its resource name.
		missingId:
		{
			id = R.id.ivLogo;
			ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivLogo == null) {
				break missingId;
			}

			Toolbar tbHeader = (Toolbar) rootView;

			id = R.id.tvBack;
			ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
			if (tvBack == null) {
				break missingId;
			}

			id = R.id.tvSubmit;
			TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
			if (tvSubmit == null) {
				break missingId;
			}

			return new ToolbarReportBinding((Toolbar) rootView, ivLogo, tbHeader, tvBack, tvSubmit);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
