/*
 * Binds one qymb_treasure_box_result tree, rooted in a ConstraintLayout, to its btnClose frame and
 * giftList RecyclerView. inflate produces the tree and passes it to bind. bind finds btn_close and
 * then gift_list, and builds the holder only when both exist, otherwise throwing a
 * NullPointerException that names the missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TreasureBoxResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final RecyclerView giftList;

    private TreasureBoxResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnClose, @NonNull RecyclerView giftList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.giftList = giftList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreasureBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureBoxResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. With attachToParent true and a null parent,
        // addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.qymb_treasure_box_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreasureBoxResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only when btn_close was found. If both views are missing, id still holds
            // R.id.btn_close at the break and only that id is reported.
            id = R.id.gift_list;
            RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TreasureBoxResultBinding((ConstraintLayout) rootView, btnClose, giftList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
