/*
 * Holds typed references to the views of the activity_app_start layout so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id, stops at the first one that is absent, and otherwise wraps the
 * root and its four children in an instance.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class AppStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView launcherLogo;

  @NonNull
  public final ImageView launcherText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * null-checked.
   */
  private AppStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView launcherLogo, @NonNull ImageView launcherText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.launcherLogo = launcherLogo;
    this.launcherText = launcherText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build matching layout
    // params. Attaching is done by hand below, so the returned root is the layout's own top view
    // and never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw, with id still holding the
    // failed lookup. Lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.imageView2;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.launcherLogo;
      ImageView launcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogo == null) {
        break missingId;
      }

      id = R.id.launcherTextIv;
      ImageView launcherText = ViewBindings.findChildViewById(rootView, id);
      if (launcherText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AppStartBinding((ConstraintLayout) rootView, backgroundImage, launcherLogo,
          launcherText, titleText);
    }
    // Turns the int id into a package:id/name string, for example one ending in id/launcherLogo
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
