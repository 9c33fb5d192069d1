/*
 * Wraps the inflated combo-gift layout so callers can reach its twelve child views through typed
 * public fields instead of looking each one up by id. Callers either call inflate, which builds
 * the layout and then delegates to bind, or pass an already-built view straight to bind. The bind
 * method looks up every required child in a fixed order and constructs the binding only after all
 * lookups succeed. If any view is missing, nothing is built and an exception names the first
 * absent id. The binding keeps no state beyond these final view references.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.bt.syview.StrokeTextView;
import com.lj250.zhaozhi.R;
import com.tencent.qgame.animplayer.AnimView;

public final class ComboGiftViewBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; because bind casts the root before
     * constructing, this is never a different view type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarIv;

    @NonNull
    public final AnimView avatarNiceAnimView;

    @NonNull
    public final ConstraintLayout comboContentGrp;

    @NonNull
    public final LinearLayout comboCountGrp;

    /**
     * Both count views share the StrokeTextView type with multipleTv, so swapping any two of them
     * in the constructor's positional arguments would still compile but would bind the wrong
     * views.
     */
    @NonNull
    public final StrokeTextView comboCountTimesTv;

    @NonNull
    public final StrokeTextView comboCountTimesXTv;

    @NonNull
    public final ImageView giftImg;

    @NonNull
    public final LinearLayout multipleGrp;

    @NonNull
    public final StrokeTextView multipleTv;

    @NonNull
    public final AnimView niceAnimView;

    @NonNull
    public final TextView sendGiftTv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private, so bind is the only way to construct a binding, and it does so only after every
     * lookup has returned non-null; every field is therefore set.
     */
    private ComboGiftViewBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIv,
                                 @NonNull AnimView avatarNiceAnimView, @NonNull ConstraintLayout comboContentGrp,
                                 @NonNull LinearLayout comboCountGrp, @NonNull StrokeTextView comboCountTimesTv,
                                 @NonNull StrokeTextView comboCountTimesXTv, @NonNull ImageView giftImg,
                                 @NonNull LinearLayout multipleGrp, @NonNull StrokeTextView multipleTv,
                                 @NonNull AnimView niceAnimView, @NonNull TextView sendGiftTv,
                                 @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.avatarNiceAnimView = avatarNiceAnimView;
        this.comboContentGrp = comboContentGrp;
        this.comboCountGrp = comboCountGrp;
        this.comboCountTimesTv = comboCountTimesTv;
        this.comboCountTimesXTv = comboCountTimesXTv;
        this.giftImg = giftImg;
        this.multipleGrp = multipleGrp;
        this.multipleTv = multipleTv;
        this.niceAnimView = niceAnimView;
        this.sendGiftTv = sendGiftTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
        // layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static ComboGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is built without layout params from any container, and
        // the caller must add it to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComboGiftViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the inflater derive layout params
        // from the parent, and it makes inflate return the layout's own root rather than the
        // parent. That root is what bind needs to search.
        View root = inflater.inflate(R.layout.layout_combo_gift_view, parent, false);
        // Attaching is done here by hand instead of through the inflater. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, not only on views created by inflate. It
     * fails at the cast in the return statement if the root is not a ConstraintLayout.
     */
    @NonNull
    public static ComboGiftViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break leaves the block past the return statement and drops to the error path, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.avatarIv;
            AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.avatarNiceAnimView;
            AnimView avatarNiceAnimView = ViewBindings.findChildViewById(rootView, id);
            if (avatarNiceAnimView == null) {
                break missingId;
            }

            id = R.id.comboContentGrp;
            ConstraintLayout comboContentGrp = ViewBindings.findChildViewById(rootView, id);
            if (comboContentGrp == null) {
                break missingId;
            }

            id = R.id.comboCountGrp;
            LinearLayout comboCountGrp = ViewBindings.findChildViewById(rootView, id);
            if (comboCountGrp == null) {
                break missingId;
            }

            id = R.id.comboCountTimesTv;
            StrokeTextView comboCountTimesTv = ViewBindings.findChildViewById(rootView, id);
            if (comboCountTimesTv == null) {
                break missingId;
            }

            id = R.id.comboCountTimesXTv;
            StrokeTextView comboCountTimesXTv = ViewBindings.findChildViewById(rootView, id);
            if (comboCountTimesXTv == null) {
                break missingId;
            }

            id = R.id.giftImg;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.multipleGrp;
            LinearLayout multipleGrp = ViewBindings.findChildViewById(rootView, id);
            if (multipleGrp == null) {
                break missingId;
            }

            id = R.id.multipleTv;
            StrokeTextView multipleTv = ViewBindings.findChildViewById(rootView, id);
            if (multipleTv == null) {
                break missingId;
            }

            // Example: if the layout lacks niceAnimView, the nine earlier lookups succeed, id is
            // left at R.id.niceAnimView, and the two remaining lookups are never tried.
            id = R.id.niceAnimView;
            AnimView niceAnimView = ViewBindings.findChildViewById(rootView, id);
            if (niceAnimView == null) {
                break missingId;
            }

            id = R.id.sendGiftTv;
            TextView sendGiftTv = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftTv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order, since several share a
            // type. The cast to ConstraintLayout happens only here, after all child lookups have
            // passed.
            return new ComboGiftViewBinding((ConstraintLayout) rootView, avatarIv, avatarNiceAnimView,
                    comboContentGrp, comboCountGrp, comboCountTimesTv, comboCountTimesXTv, giftImg,
                    multipleGrp, multipleTv, niceAnimView, sendGiftTv, userNameTv);
        }
        // Turns the numeric id into its resource name in package:id/entry form, so the message
        // ends with, for example, id/niceAnimView rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
