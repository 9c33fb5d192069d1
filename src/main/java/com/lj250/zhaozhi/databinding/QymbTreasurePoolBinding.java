/*
 * Binds the qymb_treasure_pool layout: inflate builds the view tree and hands its root to bind.
 * bind finds the two required children, a LinearLayout and a RecyclerView, and wraps them with the
 * ConstraintLayout root in a holder whose fields never change. A missing child makes bind throw a
 * NullPointerException naming its id instead of returning a partial binding.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class QymbTreasurePoolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final RecyclerView giftList;

    private QymbTreasurePoolBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnClose, @NonNull RecyclerView giftList) {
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
    public static QymbTreasurePoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QymbTreasurePoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below so that root stays the
        // inflated layout's own root. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.qymb_treasure_pool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QymbTreasurePoolBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If btn_close is missing, gift_list is never looked up and the exception names btn_close,
        // because id is set just before each search.
        missingId: {
            id = R.id.btn_close;
            LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.gift_list;
            RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // children were found.
            return new QymbTreasurePoolBinding((ConstraintLayout) rootView, btnClose, giftList);
        }
        // The message carries the resource name of whichever id was current at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
