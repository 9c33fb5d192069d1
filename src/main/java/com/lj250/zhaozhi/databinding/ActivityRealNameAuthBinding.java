/*
 * Holds typed references to the views of the real-name authentication layout: the avatar, the
 * nickname, the real-name and ID-number inputs, the policy checkbox with its two texts, and the
 * confirm button. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up every required child by id and builds the object only once all eight are found; otherwise it
 * throws.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText idCardNoEdit;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final CheckBox policyCheckBox;

  @NonNull
  public final TextView realNamePolicyText;

  @NonNull
  public final TextView realNameTipsText;

  @NonNull
  public final EditText realNameEdit;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView confirmBtn, @NonNull EditText idCardNoEdit,
      @NonNull TextView nickNameText, @NonNull CheckBox policyCheckBox,
      @NonNull TextView realNamePolicyText, @NonNull TextView realNameTipsText,
      @NonNull EditText realNameEdit) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.confirmBtn = confirmBtn;
    this.idCardNoEdit = idCardNoEdit;
    this.nickNameText = nickNameText;
    this.policyCheckBox = policyCheckBox;
    this.realNamePolicyText = realNamePolicyText;
    this.realNameTipsText = realNameTipsText;
    this.realNameEdit = realNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. When attaching is requested, the root is added by hand, so bind
    // receives the layout root in both cases.
    View root = inflater.inflate(R.layout.sy_activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A break therefore leaves id naming the first view
    // that was not found, and the code after the block uses it for the error message.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The id is idCardNoTv while the field is idCardNoEdit. The lookup goes by the id, and the
      // same holds for nickNameTv, realNameTipsTv and realNameTv below.
      id = R.id.idCardNoTv;
      EditText idCardNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardNoEdit == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.policyCheckBox;
      CheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.realNamePolicyText;
      TextView realNamePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (realNamePolicyText == null) {
        break missingId;
      }

      id = R.id.realNameTipsTv;
      TextView realNameTipsText = ViewBindings.findChildViewById(rootView, id);
      if (realNameTipsText == null) {
        break missingId;
      }

      id = R.id.realNameTv;
      EditText realNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (realNameEdit == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's LinearLayout root; any other root type
      // fails here with a ClassCastException.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, avatarView, confirmBtn,
          idCardNoEdit, nickNameText, policyCheckBox, realNamePolicyText, realNameTipsText,
          realNameEdit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
