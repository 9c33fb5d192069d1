/*
 * Binds the sy_activity_my_live layout, holding its LinearLayout root, a MagicIndicator, a
 * TextView, a ViewPager and a nested TitleLayoutBinding. Both inflate methods inflate the layout
 * and pass the root to bind, which searches the four ids in order and throws on the first one
 * absent. The title_grp child is not stored as a raw view. bind wraps it by calling
 * TitleLayoutBinding.bind, so code reaches its inner views through the titleGrp field rather than
 * through this class.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SyActivityMyLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView myDecoList;

    /**
     * Holds a binding built from the view found under title_grp, not that view itself.
     */
    @NonNull
    public final TitleLayoutBinding titleGrp;

    @NonNull
    public final ViewPager vpContent;

    private SyActivityMyLiveBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull TextView myDecoList,
            @NonNull TitleLayoutBinding titleGrp, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.myDecoList = myDecoList;
        this.titleGrp = titleGrp;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyActivityMyLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyActivityMyLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is this layout's own root. The parent, if given,
        // only shapes layout params until addView below.
        View root = inflater.inflate(R.layout.sy_activity_my_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyActivityMyLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.myDecoList;
            TextView myDecoList = ViewBindings.findChildViewById(rootView, id);
            if (myDecoList == null) {
                break missingId;
            }

            id = R.id.title_grp;
            // Looked up as a plain View because it is only handed on to TitleLayoutBinding.bind.
            // That call runs before vp_content is searched, so anything it throws surfaces before
            // a missing vp_content would be reported.
            View titleGrp = ViewBindings.findChildViewById(rootView, id);
            if (titleGrp == null) {
                break missingId;
            }
            TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

            id = R.id.vp_content;
            ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed to bind is not a
            // LinearLayout.
            return new SyActivityMyLiveBinding((LinearLayout) rootView, indicator, myDecoList,
                    binding_titleGrp, vpContent);
        }
        // Names the first id in search order that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
