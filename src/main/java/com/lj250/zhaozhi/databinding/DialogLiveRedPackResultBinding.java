/*
 * Holds typed references to the avatar, the text views, the list and the win group inside one
 * dialog_live_red_pack_result tree whose root is a CardView. inflate builds that tree from the
 * layout and routes it through bind, which is also the entry point for a tree inflated elsewhere.
 * bind resolves eight child ids one after another and constructs the holder only when every one of
 * them is present, so a returned instance never has a null field.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogLiveRedPackResultBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as CardView rather than as a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView coinNameTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView notWinTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView winCoinTv;

    @NonNull
    public final RelativeLayout winGroup;

    private DialogLiveRedPackResultBinding(@NonNull CardView rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView coinNameTv,
            @NonNull TextView nameTv, @NonNull TextView notWinTv, @NonNull TextView numTv,
            @NonNull RecyclerView recyclerView, @NonNull TextView winCoinTv,
            @NonNull RelativeLayout winGroup) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.coinNameTv = coinNameTv;
        this.nameTv = nameTv;
        this.notWinTv = notWinTv;
        this.numTv = numTv;
        this.recyclerView = recyclerView;
        this.winCoinTv = winCoinTv;
        this.winGroup = winGroup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogLiveRedPackResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveRedPackResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_red_pack_result, parent, false);
        // attachToParent needs a non-null parent. addView runs only after inflation, so bind
        // receives the same root whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveRedPackResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order and id is overwritten before each one, so at a break
            // id still holds the id that failed. Some field names differ from their ids; for
            // example, coinNameTv is looked up under R.id.coin_name.
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.coin_name;
            TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
            if (coinNameTv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.not_win;
            TextView notWinTv = ViewBindings.findChildViewById(rootView, id);
            if (notWinTv == null) {
                break missingId;
            }

            id = R.id.num;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.win_coin;
            TextView winCoinTv = ViewBindings.findChildViewById(rootView, id);
            if (winCoinTv == null) {
                break missingId;
            }

            id = R.id.win_group;
            RelativeLayout winGroup = ViewBindings.findChildViewById(rootView, id);
            if (winGroup == null) {
                break missingId;
            }

            return new DialogLiveRedPackResultBinding((CardView) rootView, avatar, coinNameTv,
                    nameTv, notWinTv, numTv, recyclerView, winCoinTv, winGroup);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so a missing
        // win_group view yields a message ending in id/win_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
