/*
 * Binds the sy_select_user_item layout: a frame layout wrapping one LiveUserCheckBox that callers
 * reach through userCheckBox. inflate creates the tree and passes it to bind, which fails with the
 * id name if the check box is absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LiveUserCheckBox;

public final class SelectUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveUserCheckBox userCheckBox;

  private SelectUserItemBinding(@NonNull FrameLayout rootView,
      @NonNull LiveUserCheckBox userCheckBox) {
    this.rootView = rootView;
    this.userCheckBox = userCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for adding the root to a container and
    // giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.sy_select_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means a failure always reports R.id.userCheckBox.
    missingId: {
      id = R.id.userCheckBox;
      LiveUserCheckBox userCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userCheckBox == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SelectUserItemBinding((FrameLayout) rootView, userCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
