/*
 * Binds the sy_view_live_user_checkbox tree, whose root must be a FrameLayout, to a
 * RoundedImageView icon and a TextView micNameTv. The inflate overloads end in bind, which finds
 * both children before building the instance, so a returned binding never holds a missing view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView micNameTv;

  private UserCheckboxBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView icon,
      @NonNull TextView micNameTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.micNameTv = micNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, so the layout root is returned; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_view_live_user_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // icon is searched first, so if both children are missing the message names icon; if only
    // mic_name_tv is missing, break exits with id equal to R.id.mic_name_tv.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mic_name_tv;
      TextView micNameTv = ViewBindings.findChildViewById(rootView, id);
      if (micNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new UserCheckboxBinding((FrameLayout) rootView, icon, micNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
