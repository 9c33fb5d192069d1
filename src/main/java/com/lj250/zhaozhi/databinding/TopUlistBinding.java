/*
 * Gives typed access to the views of layout sy_layout_top_ulist: an ImageView, an AvatarView and a
 * TextView under a FrameLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the three ids in order and builds the binding only when all are present;
 * otherwise it throws with the missing id's name.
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

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class TopUlistBinding implements ViewBinding {
	/**
	 * bind casts the view it receives to FrameLayout, so the layout's root must be of that type.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView rankBadgeIv;

	@NonNull
	public final AvatarView userAvatar;

	@NonNull
	public final TextView userCoin;

	private TopUlistBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankBadgeIv,
	    @NonNull AvatarView userAvatar, @NonNull TextView userCoin) {
		this.rootView = rootView;
		this.rankBadgeIv = rankBadgeIv;
		this.userAvatar = userAvatar;
		this.userCoin = userCoin;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TopUlistBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attachToRoot false, then attaches the root to parent only when
	 * attachToParent is true; parent must be non-null in that case.
	 */
	@NonNull
	public static TopUlistBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_layout_top_ulist, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TopUlistBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		// Each lookup stores its id first, so when one fails, the code after the block knows which
		// id to report; for example, a missing userCoin leaves id as R.id.userCoin.
		missingId: {
			id = R.id.rankBadgeIv;
			ImageView rankBadgeIv = ViewBindings.findChildViewById(rootView, id);
			if (rankBadgeIv == null) {
				break missingId;
			}

			id = R.id.userAvatar;
			AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
			if (userAvatar == null) {
				break missingId;
			}

			id = R.id.userCoin;
			TextView userCoin = ViewBindings.findChildViewById(rootView, id);
			if (userCoin == null) {
				break missingId;
			}

			// Built only after all three views are found, which keeps the @NonNull fields true.
			return new TopUlistBinding((FrameLayout) rootView, rankBadgeIv, userAvatar, userCoin);
		}
		// Resolves the failing id to its "package:id/name" resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
