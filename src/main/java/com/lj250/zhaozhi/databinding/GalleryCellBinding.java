/*
 * Binds the gallery cell layout to typed fields: a FrameLayout root holding a delete ImageView and
 * a RoundedImageView photo. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up the two children once so callers can use the fields without further lookups.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GalleryCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RoundedImageView photoView;

  private GalleryCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteView,
      @NonNull RoundedImageView photoView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.sy_cell_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor and goes to the throw, with id
    // still holding the lookup that failed. For example, if deleteTv is missing, deleteTv is
    // reported even when photoIv is missing too, because photoIv is never searched.
    missingId: {
      id = R.id.deleteTv;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.photoIv;
      RoundedImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with a
      // ClassCastException, even after both children were found.
      return new GalleryCellBinding((FrameLayout) rootView, deleteView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
