/*
 * Binds the views of layout sy_item_wishlist, an ImageView and two TextViews under a FrameLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind checks the
 * ids icon, name and value in that order, throws on the first one missing and otherwise builds the
 * binding. The fields are final and public, and getRoot returns the root given to bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class WishlistItemBinding implements ViewBinding {
	/**
	 * Cast to FrameLayout in bind; a root of any other type fails there with a ClassCastException.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView name;

	@NonNull
	public final TextView value;

	private WishlistItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
	    @NonNull TextView name, @NonNull TextView value) {
		this.rootView = rootView;
		this.icon = icon;
		this.name = name;
		this.value = value;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attachToRoot false so the parent only shapes the LayoutParams, then adds the
	 * root by hand when attachToParent is true; parent must be non-null then.
	 */
	@NonNull
	public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_item_wishlist, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WishlistItemBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		// If both name and value are missing, only name is reported, because the block is left at
		// the first null.
		missingId: {
			id = R.id.icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.value;
			TextView value = ViewBindings.findChildViewById(rootView, id);
			if (value == null) {
				break missingId;
			}

			return new WishlistItemBinding((FrameLayout) rootView, icon, name, value);
		}
		// getResourceName gives the failing id's "package:id/name" form, which goes into the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
