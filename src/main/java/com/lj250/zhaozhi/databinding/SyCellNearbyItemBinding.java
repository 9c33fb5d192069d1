/*
 * Binds the sy_cell_nearby_item layout, whose root is a CardView, and exposes nine child views as
 * final fields: two CardViews, an AvatarView, three TextViews and three LinearLayouts. The two
 * inflate overloads and bind form one path. Inflation produces the root, and bind resolves each id
 * in declaration order. It then either returns the holder or throws with the first missing id's
 * resource name.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class SyCellNearbyItemBinding implements ViewBinding {
    /**
     * The CardView root itself. addFrdBtn and toLiveBtn are separate CardViews found by id beneath
     * it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView addFrdBtn;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView cityTv;

    @NonNull
    public final LinearLayout infoGrp;

    @NonNull
    public final TextView nickNameTv;

    @NonNull
    public final LinearLayout onlineGrp;

    @NonNull
    public final CardView toLiveBtn;

    @NonNull
    public final LinearLayout toLiveBtnGrp;

    @NonNull
    public final TextView userSigTv;

    /**
     * Private, so the only way in is bind, which has checked all nine children for null first.
     * Keep the argument order in step with the call at the end of bind.
     */
    private SyCellNearbyItemBinding(@NonNull CardView rootView, @NonNull CardView addFrdBtn,
            @NonNull AvatarView avatar, @NonNull TextView cityTv, @NonNull LinearLayout infoGrp,
            @NonNull TextView nickNameTv, @NonNull LinearLayout onlineGrp,
            @NonNull CardView toLiveBtn, @NonNull LinearLayout toLiveBtnGrp,
            @NonNull TextView userSigTv) {
        this.rootView = rootView;
        this.addFrdBtn = addFrdBtn;
        this.avatar = avatar;
        this.cityTv = cityTv;
        this.infoGrp = infoGrp;
        this.nickNameTv = nickNameTv;
        this.onlineGrp = onlineGrp;
        this.toLiveBtn = toLiveBtn;
        this.toLiveBtnGrp = toLiveBtnGrp;
        this.userSigTv = userSigTv;
    }

    /**
     * Typed as CardView because bind casts the given root to that class.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SyCellNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root comes back detached and without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyCellNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the CardView and not the parent.
        // Attachment, when asked for, is done by addView just after.
        View root = inflater.inflate(R.layout.sy_cell_nearby_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyCellNearbyItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if addFrdBtn, avatar and cityTv are found but info_grp is not, the break leaves
        // id equal to R.id.info_grp. The message then ends with that id's resource name, and
        // nickNameTv, onlineGrp and the rest are not searched.
        missingId: {
            id = R.id.addFrdBtn;
            CardView addFrdBtn = ViewBindings.findChildViewById(rootView, id);
            if (addFrdBtn == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cityTv;
            TextView cityTv = ViewBindings.findChildViewById(rootView, id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.info_grp;
            LinearLayout infoGrp = ViewBindings.findChildViewById(rootView, id);
            if (infoGrp == null) {
                break missingId;
            }

            id = R.id.nickNameTv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            id = R.id.online_grp;
            LinearLayout onlineGrp = ViewBindings.findChildViewById(rootView, id);
            if (onlineGrp == null) {
                break missingId;
            }

            id = R.id.toLiveBtn;
            CardView toLiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (toLiveBtn == null) {
                break missingId;
            }

            id = R.id.toLiveBtnGrp;
            LinearLayout toLiveBtnGrp = ViewBindings.findChildViewById(rootView, id);
            if (toLiveBtnGrp == null) {
                break missingId;
            }

            // The layout id is spelled userSigTV while the field is userSigTv. Any rename of the
            // id must also change this reference.
            id = R.id.userSigTV;
            TextView userSigTv = ViewBindings.findChildViewById(rootView, id);
            if (userSigTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a CardView.
            return new SyCellNearbyItemBinding((CardView) rootView, addFrdBtn, avatar, cityTv,
                    infoGrp, nickNameTv, onlineGrp, toLiveBtn, toLiveBtnGrp, userSigTv);
        }
        // Built from the id set at the failed step, so it names the first absent view in the order
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
