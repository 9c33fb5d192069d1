/*
 * Binds the sy_live_dialog_set_mic_nick_name tree, whose root must be a ConstraintLayout, to five
 * required children: a LinearLayout buttonGrp, the TextViews cancelBtn, confirmBtn and titleTv,
 * and an EditText nickNameEdit. Both inflate overloads produce the root and pass it to bind. bind
 * resolves all five children before the constructor runs, so a binding exists only when every view
 * was found. The fields are final and public, so callers read the views directly.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NickNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonGrp;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final TextView titleTv;

  private NickNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonGrp, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull EditText nickNameEdit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGrp = buttonGrp;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.nickNameEdit = nickNameEdit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NickNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NickNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the layout root is bound and returned, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.sy_live_dialog_set_mic_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NickNameDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order buttonGrp, cancelBtn, confirmBtn, nickNameEdit, titleTv. For
    // example, if confirmBtn and titleTv are both missing, break leaves with id equal to
    // R.id.confirmBtn, so only that name appears in the message.
    missingId: {
      id = R.id.buttonGrp;
      LinearLayout buttonGrp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrp == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.nickNameEdit;
      EditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new NickNameDialogBinding((ConstraintLayout) rootView, buttonGrp, cancelBtn,
          confirmBtn, nickNameEdit, titleTv);
    }
    // getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
