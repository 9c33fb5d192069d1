package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

/**
 * A view Binding object can inflate XML layout resources and provide
 * direct access to all the views that have IDs in a
 * given layout file.
 */
public final class BottomBtnBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    private BottomBtnBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     *
     * @return A new instance of the binding.
     */
    @NonNull
    public static BottomBtnBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied to any container, and the
        // caller must add the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param parent The view group that will be the parent.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     * parent.
     *
     * @return A new instance of the binding.
     */
    @NonNull
    public static BottomBtnBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This binding exposes only iv_icon from item_bottom_btn_bar, plus the root.
        final int resId = R.layout.item_bottom_btn_bar;
        View root = inflater.inflate(resId, parent, false);
        // Passing true for attachToParent with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given root layout.
     *
     * @param rootView The layout with views to bind.
     *
     * @return A new instance of the binding.
     */
    @NonNull
    public static BottomBtnBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout, even though iv_icon
            // was found.
            return new BottomBtnBarBinding((LinearLayout) rootView, ivIcon);
        }
        // Reached only when iv_icon is absent; the message then names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
