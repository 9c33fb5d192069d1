/*
 * Wraps one inflated sy_vh_bonus_rain tree and exposes its closeBtn image and emitter frame as
 * typed fields. Callers can inflate the layout through inflate, which hands the new tree to bind.
 * They can also pass an existing tree straight to bind. bind looks up each child by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class BonusRainItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final FrameLayout emitter;

    private BonusRainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
            @NonNull FrameLayout emitter) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.emitter = emitter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusRainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BonusRainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout parameters from it.
        // Attaching happens separately below, so attachToParent true with a null parent fails with
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.sy_vh_bonus_rain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BonusRainItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.emitter;
            FrameLayout emitter = ViewBindings.findChildViewById(rootView, id);
            if (emitter == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new BonusRainItemBinding((ConstraintLayout) rootView, closeBtn, emitter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
