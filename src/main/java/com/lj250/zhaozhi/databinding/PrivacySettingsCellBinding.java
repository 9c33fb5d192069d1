/*
 * Binds one cell of the privacy settings list: a ConstraintLayout root with name and content text
 * views and an image view for the switch. Every path into a binding goes through bind. bind
 * resolves the three children in the order content, name, switch, and throws on the first missing
 * one. Passing a parent with attachToParent false gives the cell the parent's layout params while
 * leaving it detached.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;

public final class PrivacySettingsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView switchImage;

  private PrivacySettingsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView nameText, @NonNull ImageView switchImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.nameText = nameText;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The branch below adds the root to parent only when asked,
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sy_cell_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingsCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both sts_name and sts_switch are absent, only sts_name is
    // reported, because the block breaks at the first failure.
    missingId: {
      id = R.id.sts_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sts_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sts_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      return new PrivacySettingsCellBinding((ConstraintLayout) rootView, contentText, nameText,
          switchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
