/*
 * Wraps the views of layout sy_frg_deco_detail_frd in typed final fields so callers need no
 * findViewById calls or casts. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child id in a fixed order and throws on the first one that is
 * absent; otherwise it passes the root and all five children to the private constructor. getRoot
 * returns that same root, and the object holds no other state.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lj250.zhaozhi.R;

public final class DecoDetailFrdBinding implements ViewBinding {
	/**
	 * Root of the layout; bind casts the given view to FrameLayout, so a layout whose root is
	 * another type fails there with a ClassCastException.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout backToMainFrgBtn;

	@NonNull
	public final LinearLayout contentGrp;

	@NonNull
	public final RecyclerView frdList;

	@NonNull
	public final TextInputEditText idTv;

	@NonNull
	public final TextView searchBtn;

	private DecoDetailFrdBinding(@NonNull FrameLayout rootView,
	    @NonNull FrameLayout backToMainFrgBtn, @NonNull LinearLayout contentGrp,
	    @NonNull RecyclerView frdList, @NonNull TextInputEditText idTv,
	    @NonNull TextView searchBtn) {
		this.rootView = rootView;
		this.backToMainFrgBtn = backToMainFrgBtn;
		this.contentGrp = contentGrp;
		this.frdList = frdList;
		this.idTv = idTv;
		this.searchBtn = searchBtn;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DecoDetailFrdBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root's layout_ attributes get no LayoutParams until the caller
		// adds the view to a container.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attachToRoot false so the parent only supplies LayoutParams, then adds the
	 * root itself when attachToParent is true; parent must be non-null in that case.
	 */
	@NonNull
	public static DecoDetailFrdBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_frg_deco_detail_frd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DecoDetailFrdBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		missingId: {
			id = R.id.backToMainFrgBtn;
			FrameLayout backToMainFrgBtn = ViewBindings.findChildViewById(rootView, id);
			if (backToMainFrgBtn == null) {
				break missingId;
			}

			// The XML id content_grp maps to the field contentGrp, and search_btn below maps to
			// searchBtn, so renaming an id in the layout changes which R.id constant is needed
			// here.
			id = R.id.content_grp;
			LinearLayout contentGrp = ViewBindings.findChildViewById(rootView, id);
			if (contentGrp == null) {
				break missingId;
			}

			id = R.id.frdList;
			RecyclerView frdList = ViewBindings.findChildViewById(rootView, id);
			if (frdList == null) {
				break missingId;
			}

			id = R.id.idTv;
			TextInputEditText idTv = ViewBindings.findChildViewById(rootView, id);
			if (idTv == null) {
				break missingId;
			}

			id = R.id.search_btn;
			TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
			if (searchBtn == null) {
				break missingId;
			}

			return new DecoDetailFrdBinding((FrameLayout) rootView, backToMainFrgBtn, contentGrp,
			    frdList, idTv, searchBtn);
		}
		// id still holds the constant of the lookup that failed; for example, with
		// backToMainFrgBtn found but content_grp absent, the message ends with that resource's
		// "package:id/content_grp" name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
