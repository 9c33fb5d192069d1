/*
 * Binds the sy_dialog_select_bank_card layout, holding its ConstraintLayout root plus a Button,
 * two TextViews and a RecyclerView. Either inflate method ends in bind, which looks up the four
 * ids in the order addBankBtn, bankTitleTv, confirmBtn, list. It returns a filled holder only when
 * all four are present. Otherwise it throws a NullPointerException naming the first id not found,
 * so no caller receives a binding with a null field.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SyDialogSelectBankCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addBankBtn;

    @NonNull
    public final TextView bankTitleTv;

    /**
     * Typed as TextView although its name says button. A click listener set on it still works,
     * since any View accepts one.
     */
    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final RecyclerView list;

    private SyDialogSelectBankCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addBankBtn, @NonNull TextView bankTitleTv,
            @NonNull TextView confirmBtn, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.addBankBtn = addBankBtn;
        this.bankTitleTv = bankTitleTv;
        this.confirmBtn = confirmBtn;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyDialogSelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyDialogSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is this layout's own ConstraintLayout. The parent, if
        // any, only supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.sy_dialog_select_bank_card, parent, false);
        // A null parent with attachToParent true fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyDialogSelectBankCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with addBankBtn present and bankTitleTv absent, id is R.id.bankTitleTv at the
        // break. The exception names that id even if confirmBtn and list are missing too.
        missingId: {
            id = R.id.addBankBtn;
            Button addBankBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBankBtn == null) {
                break missingId;
            }

            id = R.id.bankTitleTv;
            TextView bankTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bankTitleTv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, even after
            // all four children were found.
            return new SyDialogSelectBankCardBinding((ConstraintLayout) rootView, addBankBtn,
                    bankTitleTv, confirmBtn, list);
        }
        // Turns the stored numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
