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

import com.lj250.zhaozhi.R;

/**
 * A view Binding object can inflate XML layout resources and provide
 * direct access to all the views that have IDs in a
 * given layout file.
 */
public final class TextViewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private TextViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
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
    public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name carries a bt_ prefix, and the id looked up in bind is text_view while
        // the field is textView.
        final int resId = R.layout.bt_channel_view_text_item;
        View root = inflater.inflate(resId, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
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
    public static TextViewItemBinding bind(@NonNull View rootView) {
        int id;
        // If text_view is absent, the block is left and the message below names it. No binding
        // with a null textView is ever built.
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; otherwise this cast throws
            // ClassCastException even though text_view was found.
            return new TextViewItemBinding((LinearLayout) rootView, textView);
        }
        // getResourceName supplies the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
