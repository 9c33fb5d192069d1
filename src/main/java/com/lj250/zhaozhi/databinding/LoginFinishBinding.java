/*
 * Holds typed references to the views of layout sy_activity_login_finish, whose root is a
 * FrameLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the two CardViews, the Button, the LinearLayout and the EditText in a fixed order. It
 * throws on the first id that cannot be found; otherwise it passes all the views to the private
 * constructor. Callers read the public final fields and take the root from getRoot.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LoginFinishBinding implements ViewBinding {
	/**
	 * Set from the view passed to bind after a cast to FrameLayout; any other root type fails with
	 * a ClassCastException.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final CardView femaleBtn;

	@NonNull
	public final Button finishBtn;

	@NonNull
	public final LinearLayout formGroup;

	@NonNull
	public final CardView maleBtn;

	@NonNull
	public final EditText nickNameTv;

	private LoginFinishBinding(@NonNull FrameLayout rootView, @NonNull CardView femaleBtn,
	    @NonNull Button finishBtn, @NonNull LinearLayout formGroup, @NonNull CardView maleBtn,
	    @NonNull EditText nickNameTv) {
		this.rootView = rootView;
		this.femaleBtn = femaleBtn;
		this.finishBtn = finishBtn;
		this.formGroup = formGroup;
		this.maleBtn = maleBtn;
		this.nickNameTv = nickNameTv;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoginFinishBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
		// caller places the view.
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attachToRoot false, then attaches the root itself only when
	 * attachToParent is true; parent must be non-null in that case.
	 */
	@NonNull
	public static LoginFinishBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_activity_login_finish, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LoginFinishBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		missingId: {
			id = R.id.femaleBtn;
			CardView femaleBtn = ViewBindings.findChildViewById(rootView, id);
			if (femaleBtn == null) {
				break missingId;
			}

			id = R.id.finishBtn;
			Button finishBtn = ViewBindings.findChildViewById(rootView, id);
			if (finishBtn == null) {
				break missingId;
			}

			// The XML id form_group maps to the field formGroup, unlike the other ids here, which
			// match their field names.
			id = R.id.form_group;
			LinearLayout formGroup = ViewBindings.findChildViewById(rootView, id);
			if (formGroup == null) {
				break missingId;
			}

			id = R.id.maleBtn;
			CardView maleBtn = ViewBindings.findChildViewById(rootView, id);
			if (maleBtn == null) {
				break missingId;
			}

			id = R.id.nickNameTv;
			EditText nickNameTv = ViewBindings.findChildViewById(rootView, id);
			if (nickNameTv == null) {
				break missingId;
			}

			// Reached only when all five lookups succeed, so no public field is ever null.
			return new LoginFinishBinding((FrameLayout) rootView, femaleBtn, finishBtn, formGroup,
			    maleBtn, nickNameTv);
		}
		// For example, if femaleBtn and finishBtn are found but form_group is not, the message
		// carries that resource's "package:id/form_group" name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
