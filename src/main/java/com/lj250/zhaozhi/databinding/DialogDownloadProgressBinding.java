/*
 * Exposes the eight child views of the sy_dialog_download_progress layout, under a
 * ConstraintLayout root, as typed final fields. inflate builds the tree and passes it to bind,
 * which looks up each child by id in a fixed order and constructs the binding only after all eight
 * are found. The first absent id ends the lookup with an exception that names it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView percentTxt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toBrowserHintTv;

  @NonNull
  public final TextView versionTxt;

  private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull RoundedImageView icon, @NonNull TextView percentTxt,
      @NonNull ProgressBar progress, @NonNull LinearLayout progressGroup, @NonNull TextView title,
      @NonNull TextView toBrowserHintTv, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.icon = icon;
    this.percentTxt = percentTxt;
    this.progress = progress;
    this.progressGroup = progressGroup;
    this.title = title;
    this.toBrowserHintTv = toBrowserHintTv;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order: btn_apply, icon, percent_txt, progress, progress_group, title,
    // toBrowserHintTv, version_txt. If both icon and version_txt were missing, the break happens
    // at icon, so the message names only icon, and version_txt shows up only after icon is
    // restored.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.percent_txt;
      TextView percentTxt = ViewBindings.findChildViewById(rootView, id);
      if (percentTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_group;
      LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id keeps the camel-case spelling of its field, unlike the snake-case ids around it,
      // so a rename on either side must keep the two matched.
      id = R.id.toBrowserHintTv;
      TextView toBrowserHintTv = ViewBindings.findChildViewById(rootView, id);
      if (toBrowserHintTv == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException before
      // the constructor runs.
      return new DialogDownloadProgressBinding((ConstraintLayout) rootView, btnApply, icon,
          percentTxt, progress, progressGroup, title, toBrowserHintTv, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
