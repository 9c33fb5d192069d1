/*
 * Collects the views of one sy_activity_my_guardian tree into typed fields. These are three
 * parallel sets of avatar group, avatar view, coin group, mark image, score name and score text,
 * plus one rankTv and a nested binding for the title view. inflate builds the tree and sends it to
 * bind. bind looks up twenty child ids in field declaration order, wraps the title view with
 * TitleLayoutBinding.bind, and constructs the holder only after all of them are found. A missing
 * id aborts with a NullPointerException naming it, so none of the looked-up views in an instance
 * is null.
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
import com.lj250.zhaozhi.R;

public final class MyGuardianActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite the name, this LinearLayout is found under R.id.avatarView1, and avatarGroup2 and
     * avatarGroup3 likewise under avatarView2 and avatarView3. The AvatarView fields use the
     * separate ids avatarViewFirst, avatarViewSecond and avatarViewThird.
     */
    @NonNull
    public final LinearLayout avatarGroup1;

    @NonNull
    public final LinearLayout avatarGroup2;

    @NonNull
    public final LinearLayout avatarGroup3;

    @NonNull
    public final AvatarView avatarViewFirst;

    @NonNull
    public final AvatarView avatarViewSecond;

    @NonNull
    public final AvatarView avatarViewThird;

    @NonNull
    public final LinearLayout coinGrp1;

    @NonNull
    public final LinearLayout coinGrp2;

    @NonNull
    public final LinearLayout coinGrp3;

    @NonNull
    public final ImageView mark1;

    @NonNull
    public final ImageView mark2;

    @NonNull
    public final ImageView mark3;

    @NonNull
    public final TextView rankTv;

    @NonNull
    public final TextView scoreNameTv1;

    @NonNull
    public final TextView scoreNameTv2;

    @NonNull
    public final TextView scoreNameTv3;

    @NonNull
    public final TextView scoreTv1;

    @NonNull
    public final TextView scoreTv2;

    @NonNull
    public final TextView scoreTv3;

    /**
     * Holds the TitleLayoutBinding built from the view found under R.id.title_grp, not that view
     * itself.
     */
    @NonNull
    public final TitleLayoutBinding titleGrp;

    /**
     * Private so instances come only from bind. Argument order must match the field order, because
     * swapping two of the many TextView or LinearLayout parameters would still compile and
     * silently mix up fields.
     */
    private MyGuardianActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout avatarGroup1, @NonNull LinearLayout avatarGroup2,
            @NonNull LinearLayout avatarGroup3, @NonNull AvatarView avatarViewFirst,
            @NonNull AvatarView avatarViewSecond, @NonNull AvatarView avatarViewThird,
            @NonNull LinearLayout coinGrp1, @NonNull LinearLayout coinGrp2,
            @NonNull LinearLayout coinGrp3, @NonNull ImageView mark1, @NonNull ImageView mark2,
            @NonNull ImageView mark3, @NonNull TextView rankTv, @NonNull TextView scoreNameTv1,
            @NonNull TextView scoreNameTv2, @NonNull TextView scoreNameTv3,
            @NonNull TextView scoreTv1, @NonNull TextView scoreTv2, @NonNull TextView scoreTv3,
            @NonNull TitleLayoutBinding titleGrp) {
        this.rootView = rootView;
        this.avatarGroup1 = avatarGroup1;
        this.avatarGroup2 = avatarGroup2;
        this.avatarGroup3 = avatarGroup3;
        this.avatarViewFirst = avatarViewFirst;
        this.avatarViewSecond = avatarViewSecond;
        this.avatarViewThird = avatarViewThird;
        this.coinGrp1 = coinGrp1;
        this.coinGrp2 = coinGrp2;
        this.coinGrp3 = coinGrp3;
        this.mark1 = mark1;
        this.mark2 = mark2;
        this.mark3 = mark3;
        this.rankTv = rankTv;
        this.scoreNameTv1 = scoreNameTv1;
        this.scoreNameTv2 = scoreNameTv2;
        this.scoreNameTv3 = scoreNameTv3;
        this.scoreTv1 = scoreTv1;
        this.scoreTv2 = scoreTv2;
        this.scoreTv3 = scoreTv3;
        this.titleGrp = titleGrp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyGuardianActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and is not
        // attached; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyGuardianActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind always receives the layout root itself.
        // Attaching is then done with addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.sy_activity_my_guardian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyGuardianActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so the value left in id at a break is
            // exactly the id that was not found. Later lookups are skipped once one fails, so only
            // the first missing view in this order is reported.
            id = R.id.avatarView1;
            LinearLayout avatarGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup1 == null) {
                break missingId;
            }

            id = R.id.avatarView2;
            LinearLayout avatarGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup2 == null) {
                break missingId;
            }

            id = R.id.avatarView3;
            LinearLayout avatarGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup3 == null) {
                break missingId;
            }

            id = R.id.avatarViewFirst;
            AvatarView avatarViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewFirst == null) {
                break missingId;
            }

            id = R.id.avatarViewSecond;
            AvatarView avatarViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewSecond == null) {
                break missingId;
            }

            id = R.id.avatarViewThird;
            AvatarView avatarViewThird = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewThird == null) {
                break missingId;
            }

            id = R.id.coin_grp_1;
            LinearLayout coinGrp1 = ViewBindings.findChildViewById(rootView, id);
            if (coinGrp1 == null) {
                break missingId;
            }

            id = R.id.coin_grp_2;
            LinearLayout coinGrp2 = ViewBindings.findChildViewById(rootView, id);
            if (coinGrp2 == null) {
                break missingId;
            }

            id = R.id.coin_grp_3;
            LinearLayout coinGrp3 = ViewBindings.findChildViewById(rootView, id);
            if (coinGrp3 == null) {
                break missingId;
            }

            id = R.id.mark_1;
            ImageView mark1 = ViewBindings.findChildViewById(rootView, id);
            if (mark1 == null) {
                break missingId;
            }

            id = R.id.mark_2;
            ImageView mark2 = ViewBindings.findChildViewById(rootView, id);
            if (mark2 == null) {
                break missingId;
            }

            id = R.id.mark_3;
            ImageView mark3 = ViewBindings.findChildViewById(rootView, id);
            if (mark3 == null) {
                break missingId;
            }

            id = R.id.rankTv;
            TextView rankTv = ViewBindings.findChildViewById(rootView, id);
            if (rankTv == null) {
                break missingId;
            }

            id = R.id.scoreNameTv1;
            TextView scoreNameTv1 = ViewBindings.findChildViewById(rootView, id);
            if (scoreNameTv1 == null) {
                break missingId;
            }

            id = R.id.scoreNameTv2;
            TextView scoreNameTv2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreNameTv2 == null) {
                break missingId;
            }

            id = R.id.scoreNameTv3;
            TextView scoreNameTv3 = ViewBindings.findChildViewById(rootView, id);
            if (scoreNameTv3 == null) {
                break missingId;
            }

            id = R.id.scoreTv1;
            TextView scoreTv1 = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv1 == null) {
                break missingId;
            }

            id = R.id.scoreTv2;
            TextView scoreTv2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv2 == null) {
                break missingId;
            }

            id = R.id.scoreTv3;
            TextView scoreTv3 = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv3 == null) {
                break missingId;
            }

            id = R.id.title_grp;
            // Looked up as a plain View because it is not stored directly; it only feeds
            // TitleLayoutBinding.bind below.
            View titleGrp = ViewBindings.findChildViewById(rootView, id);
            if (titleGrp == null) {
                break missingId;
            }
            // Runs only after every lookup has succeeded, as the last step before construction.
            // Any exception it throws is not caught here and propagates to the caller.
            TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

            // The cast requires the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all twenty lookups have already succeeded.
            return new MyGuardianActivityBinding((ConstraintLayout) rootView, avatarGroup1,
                    avatarGroup2, avatarGroup3, avatarViewFirst, avatarViewSecond, avatarViewThird,
                    coinGrp1, coinGrp2, coinGrp3, mark1, mark2, mark3, rankTv, scoreNameTv1,
                    scoreNameTv2, scoreNameTv3, scoreTv1, scoreTv2, scoreTv3, binding_titleGrp);
        }
        // Example: a tree missing both mark_2 and scoreTv3 breaks at mark_2, the earlier lookup,
        // so the message ends in id/mark_2 and scoreTv3 is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
