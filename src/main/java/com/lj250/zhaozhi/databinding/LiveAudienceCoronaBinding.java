/*
 * Gives typed access to the views of layout sy_cell_live_audience_corona, whose root is a
 * CardView. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * the five children in declaration order, stops at the first missing one with a
 * NullPointerException that names its id, and otherwise builds the binding through the private
 * constructor. Callers then use the public final fields and getRoot.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class LiveAudienceCoronaBinding implements ViewBinding {
	/**
	 * Set from the view passed to bind, cast to CardView; a different root type fails with a
	 * ClassCastException before the constructor runs.
	 */
	@NonNull
	private final CardView rootView;

	@NonNull
	public final TextView addCoronaBtn;

	/**
	 * findChildViewById is generic, so its result is cast to AvatarView at this assignment; if the
	 * layout declares another view type under this id, bind throws a ClassCastException rather
	 * than the missing-view error.
	 */
	@NonNull
	public final AvatarView avatar;

	@NonNull
	public final TextView coinValueTv;

	@NonNull
	public final TextView indexTv;

	@NonNull
	public final TextView userNameTv;

	private LiveAudienceCoronaBinding(@NonNull CardView rootView, @NonNull TextView addCoronaBtn,
	    @NonNull AvatarView avatar, @NonNull TextView coinValueTv, @NonNull TextView indexTv,
	    @NonNull TextView userNameTv) {
		this.rootView = rootView;
		this.addCoronaBtn = addCoronaBtn;
		this.avatar = avatar;
		this.coinValueTv = coinValueTv;
		this.indexTv = indexTv;
		this.userNameTv = userNameTv;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static LiveAudienceCoronaBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater is always called with attachToRoot false, and the root is added to parent only
	 * when attachToParent is true; parent must then be non-null.
	 */
	@NonNull
	public static LiveAudienceCoronaBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_cell_live_audience_corona, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LiveAudienceCoronaBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		// Lookups run in the same order as the fields, so when several views are missing, only the
		// first one in this order is reported.
		missingId: {
			id = R.id.addCoronaBtn;
			TextView addCoronaBtn = ViewBindings.findChildViewById(rootView, id);
			if (addCoronaBtn == null) {
				break missingId;
			}

			id = R.id.avatar;
			AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = R.id.coinValueTv;
			TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
			if (coinValueTv == null) {
				break missingId;
			}

			id = R.id.indexTv;
			TextView indexTv = ViewBindings.findChildViewById(rootView, id);
			if (indexTv == null) {
				break missingId;
			}

			id = R.id.userNameTv;
			TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
			if (userNameTv == null) {
				break missingId;
			}

			return new LiveAudienceCoronaBinding((CardView) rootView, addCoronaBtn, avatar,
			    coinValueTv, indexTv, userNameTv);
		}
		// getResourceName turns the failing id into its "package:id/name" form; for example, if
		// avatar is absent, the message names the avatar id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
