/*
 * Binds the views of layout sy_song_order_item, whose root is a ConstraintLayout containing nine
 * required children. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each child id in the order the fields are declared and gives up at the first one it
 * cannot find. It throws a NullPointerException naming that id, or passes every view to the
 * private constructor. After that, callers use the public final fields, and getRoot returns the
 * root that was passed in.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class SongOrderItemBinding implements ViewBinding {
	/**
	 * Cast from the view passed to bind; a layout whose root is not a ConstraintLayout fails there
	 * with a ClassCastException.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AvatarView clientAvatar;

	@NonNull
	public final TextView clientSongTv;

	/**
	 * A ConstraintLayout nested inside the root, distinct from the root itself; getRoot never
	 * returns this one.
	 */
	@NonNull
	public final ConstraintLayout contentGrp;

	@NonNull
	public final TextView endSongBtn;

	@NonNull
	public final TextView indexTv;

	@NonNull
	public final TextView singerSongTv;

	@NonNull
	public final TextView startSongBtn;

	/**
	 * clientAvatar and userAvatar have the same AvatarView type but different ids, so swapping
	 * their R.id constants in bind would compile and silently bind the wrong view.
	 */
	@NonNull
	public final AvatarView userAvatar;

	@NonNull
	public final TextView userNameTv;

	private SongOrderItemBinding(@NonNull ConstraintLayout rootView,
	    @NonNull AvatarView clientAvatar, @NonNull TextView clientSongTv,
	    @NonNull ConstraintLayout contentGrp, @NonNull TextView endSongBtn,
	    @NonNull TextView indexTv, @NonNull TextView singerSongTv, @NonNull TextView startSongBtn,
	    @NonNull AvatarView userAvatar, @NonNull TextView userNameTv) {
		this.rootView = rootView;
		this.clientAvatar = clientAvatar;
		this.clientSongTv = clientSongTv;
		this.contentGrp = contentGrp;
		this.endSongBtn = endSongBtn;
		this.indexTv = indexTv;
		this.singerSongTv = singerSongTv;
		this.startSongBtn = startSongBtn;
		this.userAvatar = userAvatar;
		this.userNameTv = userNameTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SongOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attachToRoot false so the parent only supplies LayoutParams, and adds the root
	 * by hand when attachToParent is true; parent must be non-null then.
	 */
	@NonNull
	public static SongOrderItemBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_song_order_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SongOrderItemBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		// Up to nine lookups run; for example, if startSongBtn is missing, the first six succeed,
		// id is left as R.id.startSongBtn, and the last two are never tried.
		missingId: {
			id = R.id.clientAvatar;
			AvatarView clientAvatar = ViewBindings.findChildViewById(rootView, id);
			if (clientAvatar == null) {
				break missingId;
			}

			id = R.id.clientSongTv;
			TextView clientSongTv = ViewBindings.findChildViewById(rootView, id);
			if (clientSongTv == null) {
				break missingId;
			}

			id = R.id.contentGrp;
			ConstraintLayout contentGrp = ViewBindings.findChildViewById(rootView, id);
			if (contentGrp == null) {
				break missingId;
			}

			id = R.id.endSongBtn;
			TextView endSongBtn = ViewBindings.findChildViewById(rootView, id);
			if (endSongBtn == null) {
				break missingId;
			}

			id = R.id.indexTv;
			TextView indexTv = ViewBindings.findChildViewById(rootView, id);
			if (indexTv == null) {
				break missingId;
			}

			id = R.id.singerSongTv;
			TextView singerSongTv = ViewBindings.findChildViewById(rootView, id);
			if (singerSongTv == null) {
				break missingId;
			}

			id = R.id.startSongBtn;
			TextView startSongBtn = ViewBindings.findChildViewById(rootView, id);
			if (startSongBtn == null) {
				break missingId;
			}

			id = R.id.userAvatar;
			AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
			if (userAvatar == null) {
				break missingId;
			}

			id = R.id.userNameTv;
			TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
			if (userNameTv == null) {
				break missingId;
			}

			// Reached only when all nine lookups return non-null, so each @NonNull field holds a
			// real view.
			return new SongOrderItemBinding((ConstraintLayout) rootView, clientAvatar, clientSongTv,
			    contentGrp, endSongBtn, indexTv, singerSongTv, startSongBtn, userAvatar,
			    userNameTv);
		}
		// getResourceName yields the "package:id/name" form of the failing id, which goes into the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
