/*
 * Binds the ConstraintLayout root of sy_fu_beauty_dialog to its two required children, a TextView
 * and a FaceUnityView. The inflate overloads create the tree and delegate to bind. bind looks up
 * close_btn and then fu_view, and throws naming the first one that is absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityView;
import com.lj250.zhaozhi.R;

public final class FuBeautyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final FaceUnityView fuView;

  private FuBeautyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeBtn,
      @NonNull FaceUnityView fuView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fuView = fuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuBeautyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuBeautyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; it is attached below only on request and must
    // then be non-null.
    View root = inflater.inflate(R.layout.sy_fu_beauty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuBeautyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, skipping the return, with id left at
    // the failing id.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fu_view;
      FaceUnityView fuView = ViewBindings.findChildViewById(rootView, id);
      if (fuView == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new FuBeautyDialogBinding((ConstraintLayout) rootView, closeBtn, fuView);
    }
    // Example: if close_btn is found but fu_view is not, id is R.id.fu_view here and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
