/*
 * Binds the live IM dialog layout: a ConstraintLayout root that holds a fragment container for the
 * chat and a title TextView. Both inflate overloads end in bind, which finds the two children by
 * id and builds the only instances.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveImDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView chatFrg;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after both children were found.
   */
  private LiveImDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chatFrg, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatFrg = chatFrg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveImDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveImDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView after inflating, so bind receives the dialog root rather
    // than the parent. Passing true for attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_dialog_live_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveImDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is checked first, so when both children are absent the error names chat_frg.
      id = R.id.chat_frg;
      FragmentContainerView chatFrg = ViewBindings.findChildViewById(rootView, id);
      if (chatFrg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveImDialogBinding((ConstraintLayout) rootView, chatFrg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
