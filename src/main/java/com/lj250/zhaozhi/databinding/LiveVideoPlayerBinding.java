/*
 * Gives typed access to the thirty-five child views of the live video player layout, plus its
 * ConstraintLayout root. The inflate overloads build that layout and hand its root to bind. bind
 * looks up each child by id in alphabetical order and builds the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. Instances are immutable
 * holders of view references, and the player view among them is only stored here, never
 * configured.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.AvatarListView;
import com.lj250.zhaozhi.sylive.view.RippleView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveVideoPlayerBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot; bind casts to ConstraintLayout before
     * building, so the declared type always matches.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view whose id is R.id.aliasTV. The field's capitalisation differs from the
     * id's, so a search of the layout XML for aliasTv will not find the view.
     */
    @NonNull
    public final TextView aliasTv;

    @NonNull
    public final AvatarListView avatarList;

    @NonNull
    public final LinearLayout bottomLeftArea;

    @NonNull
    public final LinearLayout bottomRightArea;

    /**
     * Twelve of the fields, including closeMicBtn and orderSongBtn, are typed TextView. Their
     * order in the constructor call is the only thing keeping each view in its matching field,
     * because the compiler accepts any TextView in any of those slots.
     */
    @NonNull
    public final TextView cellNameTv;

    @NonNull
    public final FrameLayout centerArea;

    @NonNull
    public final TextView closeMicBtn;

    @NonNull
    public final LinearLayout coinGroup;

    @NonNull
    public final TextView coinValueTv;

    /**
     * An ImageView, while ctrMicBtnGrp below is a FrameLayout. The lookups cast to whatever type
     * the receiving variable declares, so changing a view's type in the layout requires changing
     * it here too.
     */
    @NonNull
    public final ImageView ctrMicBtn;

    @NonNull
    public final FrameLayout ctrMicBtnGrp;

    @NonNull
    public final LinearLayout diamondGrp;

    @NonNull
    public final LinearLayout emptyStatusGrp;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final LinearLayout genderTagGrp;

    @NonNull
    public final TextView micName;

    @NonNull
    public final TextView micUserNameTv;

    @NonNull
    public final TextView orderSongBtn;

    @NonNull
    public final TextView pkCoinTv;

    @NonNull
    public final TextView pkDiffTv;

    @NonNull
    public final LinearLayout pkGrp;

    @NonNull
    public final ImageView pkShowIv;

    @NonNull
    public final TextView pkShowTv;

    @NonNull
    public final TextView placeHolderUserName;

    @NonNull
    public final AvatarView placeholderAvatar;

    @NonNull
    public final RippleView placeholderRippleView;

    /**
     * A LinearLayout, separate from placeholderAvatar and placeholderRippleView, which are their
     * own fields rather than being reached through this group.
     */
    @NonNull
    public final LinearLayout placeholderView;

    @NonNull
    public final FrameLayout playerOverlay;

    /**
     * Filled from R.id.playerOverlayIV, whose capitalisation differs from this field's name, much
     * like aliasTv.
     */
    @NonNull
    public final ImageView playerOverlayIv;

    /**
     * A TXCloudVideoView taken straight from the layout. Nothing in this class attaches a player
     * or renders to it; it only keeps the reference.
     */
    @NonNull
    public final TXCloudVideoView playerView;

    @NonNull
    public final ImageView rhythmOverlay;

    @NonNull
    public final FrameLayout topLeftArea;

    @NonNull
    public final LinearLayout topRightArea;

    @NonNull
    public final ImageView winImg;

    /**
     * Private; instances come only from bind, after all thirty-five lookups have returned non-null
     * views, so no public field is ever null.
     */
    private LiveVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliasTv,
                                   @NonNull AvatarListView avatarList, @NonNull LinearLayout bottomLeftArea,
                                   @NonNull LinearLayout bottomRightArea, @NonNull TextView cellNameTv,
                                   @NonNull FrameLayout centerArea, @NonNull TextView closeMicBtn,
                                   @NonNull LinearLayout coinGroup, @NonNull TextView coinValueTv,
                                   @NonNull ImageView ctrMicBtn, @NonNull FrameLayout ctrMicBtnGrp,
                                   @NonNull LinearLayout diamondGrp, @NonNull LinearLayout emptyStatusGrp,
                                   @NonNull ImageView genderIcon, @NonNull TextView genderLabel,
                                   @NonNull LinearLayout genderTagGrp, @NonNull TextView micName,
                                   @NonNull TextView micUserNameTv, @NonNull TextView orderSongBtn,
                                   @NonNull TextView pkCoinTv, @NonNull TextView pkDiffTv,
                                   @NonNull LinearLayout pkGrp, @NonNull ImageView pkShowIv,
                                   @NonNull TextView pkShowTv, @NonNull TextView placeHolderUserName,
                                   @NonNull AvatarView placeholderAvatar,
                                   @NonNull RippleView placeholderRippleView,
                                   @NonNull LinearLayout placeholderView, @NonNull FrameLayout playerOverlay,
                                   @NonNull ImageView playerOverlayIv, @NonNull TXCloudVideoView playerView,
                                   @NonNull ImageView rhythmOverlay, @NonNull FrameLayout topLeftArea,
                                   @NonNull LinearLayout topRightArea, @NonNull ImageView winImg) {
        // Plain one-to-one assignments, with no copying or validation. The values are the exact
        // view objects that are already in the hierarchy under rootView.
        this.rootView = rootView;
        this.aliasTv = aliasTv;
        this.avatarList = avatarList;
        this.bottomLeftArea = bottomLeftArea;
        this.bottomRightArea = bottomRightArea;
        this.cellNameTv = cellNameTv;
        this.centerArea = centerArea;
        this.closeMicBtn = closeMicBtn;
        this.coinGroup = coinGroup;
        this.coinValueTv = coinValueTv;
        this.ctrMicBtn = ctrMicBtn;
        this.ctrMicBtnGrp = ctrMicBtnGrp;
        this.diamondGrp = diamondGrp;
        this.emptyStatusGrp = emptyStatusGrp;
        this.genderIcon = genderIcon;
        this.genderLabel = genderLabel;
        this.genderTagGrp = genderTagGrp;
        this.micName = micName;
        this.micUserNameTv = micUserNameTv;
        this.orderSongBtn = orderSongBtn;
        this.pkCoinTv = pkCoinTv;
        this.pkDiffTv = pkDiffTv;
        this.pkGrp = pkGrp;
        this.pkShowIv = pkShowIv;
        this.pkShowTv = pkShowTv;
        this.placeHolderUserName = placeHolderUserName;
        this.placeholderAvatar = placeholderAvatar;
        this.placeholderRippleView = placeholderRippleView;
        this.placeholderView = placeholderView;
        this.playerOverlay = playerOverlay;
        this.playerOverlayIv = playerOverlayIv;
        this.playerView = playerView;
        this.rhythmOverlay = rhythmOverlay;
        this.topLeftArea = topLeftArea;
        this.topRightArea = topRightArea;
        this.winImg = winImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Covariant override of ViewBinding.getRoot that returns the ConstraintLayout type, so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and nothing attaches
        // it; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater compute layout params from
        // the parent while still returning the layout's root instead of the parent, which is the
        // view bind must search.
        View root = inflater.inflate(R.layout.sy_live_video_player_view, parent, false);
        // Attaches by hand after inflation. Calling this with attachToParent true and a null
        // parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already containing this layout, for example one inflated elsewhere. Lookups
     * run before the root cast, so a wrong root type shows up only after every child has been
     * found.
     */
    @NonNull
    public static LiveVideoPlayerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labelled block gives one shared exit for all thirty-five checks: any break skips the
        // return and lands on the error code below, with id naming the failed lookup.
        missingId: {
            // The first lookup runs against R.id.aliasTV. If the layout lacks it, the error
            // reports that id and none of the later ids are checked.
            id = R.id.aliasTV;
            TextView aliasTV = ViewBindings.findChildViewById(rootView, id);
            if (aliasTV == null) {
                break missingId;
            }

            id = R.id.avatarList;
            AvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
            if (avatarList == null) {
                break missingId;
            }

            id = R.id.bottomLeftArea;
            LinearLayout bottomLeftArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftArea == null) {
                break missingId;
            }

            id = R.id.bottomRightArea;
            LinearLayout bottomRightArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightArea == null) {
                break missingId;
            }

            id = R.id.cellNameTv;
            TextView cellNameTv = ViewBindings.findChildViewById(rootView, id);
            if (cellNameTv == null) {
                break missingId;
            }

            id = R.id.centerArea;
            FrameLayout centerArea = ViewBindings.findChildViewById(rootView, id);
            if (centerArea == null) {
                break missingId;
            }

            id = R.id.closeMicBtn;
            TextView closeMicBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeMicBtn == null) {
                break missingId;
            }

            id = R.id.coinGroup;
            LinearLayout coinGroup = ViewBindings.findChildViewById(rootView, id);
            if (coinGroup == null) {
                break missingId;
            }

            id = R.id.coinValueTv;
            TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
            if (coinValueTv == null) {
                break missingId;
            }

            id = R.id.ctrMicBtn;
            ImageView ctrMicBtn = ViewBindings.findChildViewById(rootView, id);
            if (ctrMicBtn == null) {
                break missingId;
            }

            id = R.id.ctrMicBtnGrp;
            FrameLayout ctrMicBtnGrp = ViewBindings.findChildViewById(rootView, id);
            if (ctrMicBtnGrp == null) {
                break missingId;
            }

            id = R.id.diamondGrp;
            LinearLayout diamondGrp = ViewBindings.findChildViewById(rootView, id);
            if (diamondGrp == null) {
                break missingId;
            }

            id = R.id.emptyStatusGrp;
            LinearLayout emptyStatusGrp = ViewBindings.findChildViewById(rootView, id);
            if (emptyStatusGrp == null) {
                break missingId;
            }

            id = R.id.genderIcon;
            ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.genderLabel;
            TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.genderTagGrp;
            LinearLayout genderTagGrp = ViewBindings.findChildViewById(rootView, id);
            if (genderTagGrp == null) {
                break missingId;
            }

            id = R.id.micName;
            TextView micName = ViewBindings.findChildViewById(rootView, id);
            if (micName == null) {
                break missingId;
            }

            id = R.id.micUserNameTv;
            TextView micUserNameTv = ViewBindings.findChildViewById(rootView, id);
            if (micUserNameTv == null) {
                break missingId;
            }

            // Typed TextView even though the name suggests a button, so the view in the layout
            // must be a TextView or a subclass of one.
            id = R.id.orderSongBtn;
            TextView orderSongBtn = ViewBindings.findChildViewById(rootView, id);
            if (orderSongBtn == null) {
                break missingId;
            }

            id = R.id.pkCoinTv;
            TextView pkCoinTv = ViewBindings.findChildViewById(rootView, id);
            if (pkCoinTv == null) {
                break missingId;
            }

            id = R.id.pkDiffTv;
            TextView pkDiffTv = ViewBindings.findChildViewById(rootView, id);
            if (pkDiffTv == null) {
                break missingId;
            }

            id = R.id.pkGrp;
            LinearLayout pkGrp = ViewBindings.findChildViewById(rootView, id);
            if (pkGrp == null) {
                break missingId;
            }

            id = R.id.pkShowIv;
            ImageView pkShowIv = ViewBindings.findChildViewById(rootView, id);
            if (pkShowIv == null) {
                break missingId;
            }

            id = R.id.pkShowTv;
            TextView pkShowTv = ViewBindings.findChildViewById(rootView, id);
            if (pkShowTv == null) {
                break missingId;
            }

            id = R.id.placeHolderUserName;
            TextView placeHolderUserName = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderUserName == null) {
                break missingId;
            }

            id = R.id.placeholderAvatar;
            AvatarView placeholderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (placeholderAvatar == null) {
                break missingId;
            }

            id = R.id.placeholderRippleView;
            RippleView placeholderRippleView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderRippleView == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.playerOverlay;
            FrameLayout playerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (playerOverlay == null) {
                break missingId;
            }

            id = R.id.playerOverlayIV;
            ImageView playerOverlayIV = ViewBindings.findChildViewById(rootView, id);
            if (playerOverlayIV == null) {
                break missingId;
            }

            // Example: if a layout variant drops playerView, the thirty lookups before it succeed,
            // id stays R.id.playerView, and the error names that id. The four lookups after it
            // never run.
            id = R.id.playerView;
            TXCloudVideoView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.rhythmOverlay;
            ImageView rhythmOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rhythmOverlay == null) {
                break missingId;
            }

            id = R.id.topLeftArea;
            FrameLayout topLeftArea = ViewBindings.findChildViewById(rootView, id);
            if (topLeftArea == null) {
                break missingId;
            }

            id = R.id.topRightArea;
            LinearLayout topRightArea = ViewBindings.findChildViewById(rootView, id);
            if (topRightArea == null) {
                break missingId;
            }

            // Last check; only when this one passes do all thirty-five children exist and
            // construction can proceed.
            id = R.id.winImg;
            ImageView winImg = ViewBindings.findChildViewById(rootView, id);
            if (winImg == null) {
                break missingId;
            }

            // Positional arguments must match the constructor's parameter order exactly. aliasTV
            // and playerOverlayIV are passed into the aliasTv and playerOverlayIv slots.
            return new LiveVideoPlayerBinding((ConstraintLayout) rootView, aliasTV, avatarList,
                    bottomLeftArea, bottomRightArea, cellNameTv, centerArea, closeMicBtn, coinGroup,
                    coinValueTv, ctrMicBtn, ctrMicBtnGrp, diamondGrp, emptyStatusGrp, genderIcon,
                    genderLabel, genderTagGrp, micName, micUserNameTv, orderSongBtn, pkCoinTv,
                    pkDiffTv, pkGrp, pkShowIv, pkShowTv, placeHolderUserName, placeholderAvatar,
                    placeholderRippleView, placeholderView, playerOverlay, playerOverlayIV,
                    playerView, rhythmOverlay, topLeftArea, topRightArea, winImg);
        }
        // Converts the failed id into a package:id/entry resource name, so the message points at a
        // layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
