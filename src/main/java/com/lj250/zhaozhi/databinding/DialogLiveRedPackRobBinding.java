/*
 * Wraps the views of the dialog_live_red_pack_rob layout in one object, with one typed, final
 * field per child view. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up seventeen child views in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. No field changes after
 * construction.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogLiveRedPackRobBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as FrameLayout because bind casts the
     * view it is given to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView btnDetail;

    @NonNull
    public final TextView btnDetail2;

    @NonNull
    public final FrameLayout btnRob;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView name;

    @NonNull
    public final FrameLayout resultGroup;

    @NonNull
    public final RelativeLayout robGroup;

    @NonNull
    public final FrameLayout robGroup1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final RelativeLayout waitGroup;

    @NonNull
    public final TextView winCoin;

    @NonNull
    public final RelativeLayout winGroup;

    @NonNull
    public final TextView winTip;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The argument order here must match the call at the end of bind.
     */
    private DialogLiveRedPackRobBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView btnDetail,
            @NonNull TextView btnDetail2, @NonNull FrameLayout btnRob,
            @NonNull TextView countDown, @NonNull TextView msg, @NonNull TextView name,
            @NonNull FrameLayout resultGroup, @NonNull RelativeLayout robGroup,
            @NonNull FrameLayout robGroup1, @NonNull TextView title, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull RelativeLayout waitGroup,
            @NonNull TextView winCoin, @NonNull RelativeLayout winGroup,
            @NonNull TextView winTip) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnDetail = btnDetail;
        this.btnDetail2 = btnDetail2;
        this.btnRob = btnRob;
        this.countDown = countDown;
        this.msg = msg;
        this.name = name;
        this.resultGroup = resultGroup;
        this.robGroup = robGroup;
        this.robGroup1 = robGroup1;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.waitGroup = waitGroup;
        this.winCoin = winCoin;
        this.winGroup = winGroup;
        this.winTip = winTip;
    }

    /**
     * Returns the very view that was passed to bind, so changes made through it show in the live
     * tree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root is inflated detached and gets no layout params from a container, so
     * the caller must add it somewhere itself.
     */
    @NonNull
    public static DialogLiveRedPackRobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveRedPackRobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for, so the parent only
        // supplies layout params. The view is then added by hand below, which keeps root pointing
        // at this layout's own root rather than at the parent, as bind expects.
        View root = inflater.inflate(R.layout.dialog_live_red_pack_rob, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveRedPackRobBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id before its lookup, so after a break id still names the view that
        // failed. For example, if avatar and btn_detail are found but btn_detail_2 is not, id
        // holds R.id.btn_detail_2 and the later views are never searched.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_detail;
            TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.btn_detail_2;
            TextView btnDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail2 == null) {
                break missingId;
            }

            id = R.id.btn_rob;
            FrameLayout btnRob = ViewBindings.findChildViewById(rootView, id);
            if (btnRob == null) {
                break missingId;
            }

            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.result_group;
            FrameLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            id = R.id.rob_group;
            RelativeLayout robGroup = ViewBindings.findChildViewById(rootView, id);
            if (robGroup == null) {
                break missingId;
            }

            id = R.id.rob_group_1;
            FrameLayout robGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (robGroup1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.wait_group;
            RelativeLayout waitGroup = ViewBindings.findChildViewById(rootView, id);
            if (waitGroup == null) {
                break missingId;
            }

            id = R.id.win_coin;
            TextView winCoin = ViewBindings.findChildViewById(rootView, id);
            if (winCoin == null) {
                break missingId;
            }

            id = R.id.win_group;
            RelativeLayout winGroup = ViewBindings.findChildViewById(rootView, id);
            if (winGroup == null) {
                break missingId;
            }

            id = R.id.win_tip;
            TextView winTip = ViewBindings.findChildViewById(rootView, id);
            if (winTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout, so bind
            // must receive the root of this layout and not another view.
            return new DialogLiveRedPackRobBinding((FrameLayout) rootView, avatar, btnDetail,
                    btnDetail2, btnRob, countDown, msg, name, resultGroup, robGroup, robGroup1,
                    title, title1, title2, waitGroup, winCoin, winGroup, winTip);
        }
        // Reached only through a break, since a full run returns above. getResourceName turns the
        // numeric id into its resource name, so the message shows the name instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
