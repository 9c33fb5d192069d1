/*
 * Binds one sy_live_bonus_item tree, rooted in a ConstraintLayout, to three text view fields.
 * inflate creates the tree and delegates to bind. bind looks up bonusNameTv, bonusTimeTv and
 * bonusValueTv in that order and throws on the first absent one instead of returning a partly
 * filled holder.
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

import com.lj250.zhaozhi.R;

public final class LiveBonusItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusNameTv;

    @NonNull
    public final TextView bonusTimeTv;

    @NonNull
    public final TextView bonusValueTv;

    private LiveBonusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusNameTv,
            @NonNull TextView bonusTimeTv, @NonNull TextView bonusValueTv) {
        this.rootView = rootView;
        this.bonusNameTv = bonusNameTv;
        this.bonusTimeTv = bonusTimeTv;
        this.bonusValueTv = bonusValueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBonusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout parameters without adding it. The manual addView below then attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.sy_live_bonus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBonusItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Example: if bonusNameTv and bonusTimeTv are found but bonusValueTv is not, id equals
            // R.id.bonusValueTv at the break, and the thrown message names that id.
            id = R.id.bonusNameTv;
            TextView bonusNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusNameTv == null) {
                break missingId;
            }

            id = R.id.bonusTimeTv;
            TextView bonusTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusTimeTv == null) {
                break missingId;
            }

            id = R.id.bonusValueTv;
            TextView bonusValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusValueTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new LiveBonusItemBinding((ConstraintLayout) rootView, bonusNameTv, bonusTimeTv,
                    bonusValueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
