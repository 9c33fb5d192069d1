/*
 * Gives typed access to the views of one sy_cell_live_lucky_rank tree: text views, an AvatarView
 * and a LinearLayout group under a ConstraintLayout root. inflate produces the tree from the
 * layout and hands it to bind. bind is the only path to the private constructor, so each instance
 * is built from views that were all found. Lookups follow a fixed order, and the first id not
 * found ends binding with a NullPointerException naming that id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class LiveLuckyRankCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ageTv;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final LinearLayout contGrp;

    @NonNull
    public final TextView contTv;

    @NonNull
    public final TextView indexTv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view; the fields are final and set once here.
     */
    private LiveLuckyRankCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTv,
            @NonNull AvatarView avatar, @NonNull LinearLayout contGrp, @NonNull TextView contTv,
            @NonNull TextView indexTv, @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.ageTv = ageTv;
        this.avatar = avatar;
        this.contGrp = contGrp;
        this.contTv = contTv;
        this.indexTv = indexTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLuckyRankCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLuckyRankCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent with a null parent fails at addView with a NullPointerException. The
        // one-argument inflate avoids this by passing null and false.
        View root = inflater.inflate(R.layout.sy_cell_live_lucky_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLuckyRankCellBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ageTv;
            TextView ageTv = ViewBindings.findChildViewById(rootView, id);
            if (ageTv == null) {
                break missingId;
            }

            id = R.id.avatar;
            // findChildViewById is generic, so the type check happens on this assignment. A view
            // of another class under R.id.avatar throws ClassCastException here rather than being
            // reported as missing.
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.contGrp;
            LinearLayout contGrp = ViewBindings.findChildViewById(rootView, id);
            if (contGrp == null) {
                break missingId;
            }

            id = R.id.contTv;
            TextView contTv = ViewBindings.findChildViewById(rootView, id);
            if (contTv == null) {
                break missingId;
            }

            id = R.id.indexTv;
            TextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            return new LiveLuckyRankCellBinding((ConstraintLayout) rootView, ageTv, avatar,
                    contGrp, contTv, indexTv, userNameTv);
        }
        // Example: a tree lacking only userNameTv passes five lookups, breaks with id set to
        // R.id.userNameTv, and the message ends in id/userNameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
