/*
 * Binds the loading layout, whose LinearLayout root holds a single required ProgressBar, using the
 * same inflate-then-bind flow as the other bindings.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LoadingLayoutTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    private LoadingLayoutTwoBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull ProgressBar loadingProgress) {
        this.rootLayout = rootLayout;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment, when requested, is done by
        // addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.bt_loading_layout_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutTwoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child; if it is missing, the error path reports loading_progress
            // by resource name.
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the progress bar has been found, so a
            // wrong root type fails here with a ClassCastException.
            return new LoadingLayoutTwoBinding((LinearLayout) rootView, loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
