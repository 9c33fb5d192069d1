/*
 * Binds the views of layout sy_dialog_live_send_gift, which has a ConstraintLayout root holding a
 * MagicIndicator, a LinearLayout and a ViewPager. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks the three ids in order and builds the binding only when all
 * are found; otherwise it throws. The fields never change after construction.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveSendGiftBinding implements ViewBinding {
	/**
	 * bind casts the view it is given to ConstraintLayout, so it accepts only a view whose root is
	 * that type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MagicIndicator indicator;

	@NonNull
	public final LinearLayout ruleBtn;

	@NonNull
	public final ViewPager vpContent;

	private LiveSendGiftBinding(@NonNull ConstraintLayout rootView,
	    @NonNull MagicIndicator indicator, @NonNull LinearLayout ruleBtn,
	    @NonNull ViewPager vpContent) {
		this.rootView = rootView;
		this.indicator = indicator;
		this.ruleBtn = ruleBtn;
		this.vpContent = vpContent;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LiveSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates without attaching so the parent only shapes the LayoutParams, and adds the root to
	 * parent by hand when attachToParent is true; parent must be non-null then.
	 */
	@NonNull
	public static LiveSendGiftBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sy_dialog_live_send_gift, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LiveSendGiftBinding bind(@NonNull View rootView) {
		// Each lookup breaks out with its id when the view is missing.
		int id;
		// With three lookups, a layout that lacks both ruleBtn and vpContent reports only ruleBtn,
		// because the block is left at the first null.
		missingId: {
			id = R.id.indicator;
			MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
			if (indicator == null) {
				break missingId;
			}

			id = R.id.ruleBtn;
			LinearLayout ruleBtn = ViewBindings.findChildViewById(rootView, id);
			if (ruleBtn == null) {
				break missingId;
			}

			id = R.id.vpContent;
			ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
			if (vpContent == null) {
				break missingId;
			}

			// Reached only after all three lookups return non-null, which keeps the @NonNull
			// fields true.
			return new LiveSendGiftBinding((ConstraintLayout) rootView, indicator, ruleBtn,
			    vpContent);
		}
		// Resolves the failing id to its resource name so the exception says which view the layout
		// lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
