/*
 * Wraps one inflated top_fan_point_item layout, a ConstraintLayout holding a star image and a
 * title and value text pair. inflate builds the view tree and hands it to bind, which must find
 * all three children by ID before the constructor runs; the first absent one stops the lookup and
 * is reported by resource name in a NullPointerException.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;

/**
 * Class representing a binding model for {@link ConstraintLayout Views} present in the
 * {@code top_fan_point_item.xml} layout file.
 */
@SuppressWarnings("unused")
public final class TopFanPointItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * These three fields are final and set only from views bind has already found.
	 */
	@NonNull
	public final ImageView ivStar;
	@NonNull
	public final TextView tvTopFanPointTitle;
	@NonNull
	public final TextView tvTopFanPointValue;

	private TopFanPointItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar, @NonNull TextView tvTopFanPointTitle, @NonNull TextView tvTopFanPointValue) {
		this.rootView = rootView;
		this.ivStar = ivStar;
		this.tvTopFanPointTitle = tvTopFanPointTitle;
		this.tvTopFanPointValue = tvTopFanPointValue;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TopFanPointItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TopFanPointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here; when attachToParent is true the view is added by
		// addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.top_fan_point_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TopFanPointItemBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// Lookups run in field order, so with both tvTopFanPointTitle and tvTopFanPointValue
			// missing the error names only the title.
			id = R.id.ivStar;
			ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
			if (ivStar == null) {
				break missingId;
			}

			id = R.id.tvTopFanPointTitle;
			TextView tvTopFanPointTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTopFanPointTitle == null) {
				break missingId;
			}

			id = R.id.tvTopFanPointValue;
			TextView tvTopFanPointValue = ViewBindings.findChildViewById(rootView, id);
			if (tvTopFanPointValue == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a ConstraintLayout.
			return new TopFanPointItemBinding((ConstraintLayout) rootView, ivStar, tvTopFanPointTitle, tvTopFanPointValue);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
