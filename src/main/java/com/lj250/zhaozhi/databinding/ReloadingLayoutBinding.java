/*
 * Binds the bt_reloading_layout layout, whose LinearLayout root holds a refresh text, an error
 * image and a reloading text that bind finds by ID. The loadingContainer field is not looked up:
 * it is the root itself, so getRoot and loadingContainer return the same LinearLayout.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class ReloadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ImageView reloadingErrorImage;

  @NonNull
  public final TextView reloadingText;

  /**
   * loadingContainer receives the same object as rootView, passed twice by bind.
   */
  private ReloadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView refreshText,
      @NonNull LinearLayout loadingContainer, @NonNull ImageView reloadingErrorImage,
      @NonNull TextView reloadingText) {
    this.rootView = rootView;
    this.refreshText = refreshText;
    this.loadingContainer = loadingContainer;
    this.reloadingErrorImage = reloadingErrorImage;
    this.reloadingText = reloadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too, parent only supplies layout params during inflation; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.bt_reloading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadingLayoutBinding bind(@NonNull View rootView) {
    // Break out at the first missing child view and report its ID.
    int id;
    missingId: {
      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is reused, so id still holds refresh_text
      // here; a non-LinearLayout root throws ClassCastException at this cast before the remaining
      // lookups run.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      id = R.id.reloading_error_image;
      ImageView reloadingErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (reloadingErrorImage == null) {
        break missingId;
      }

      id = R.id.reloading_text;
      TextView reloadingText = ViewBindings.findChildViewById(rootView, id);
      if (reloadingText == null) {
        break missingId;
      }

      return new ReloadingLayoutBinding((LinearLayout) rootView, refreshText, loadingContainer,
          reloadingErrorImage, reloadingText);
    }
    // id names the first failed lookup among refresh_text, reloading_error_image and
    // reloading_text, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
