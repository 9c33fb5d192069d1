/*
 * Binds the sy_layout_pk_progress layout, a FrameLayout root, to five views: a blueProgress
 * FrameLayout, a plain redProgress View, left and right value TextViews and a tips TextView.
 * Inflate calls end in bind, which looks up the five ids in order and throws a
 * NullPointerException naming the first absent one. The root is cast to FrameLayout, so a layout
 * with any other root type fails there.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class PkProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, while redProgress is a plain View, so only the red side accepts any view
   * type in the layout.
   */
  @NonNull
  public final FrameLayout blueProgress;

  @NonNull
  public final TextView leftValue;

  /**
   * Found under pkTipsTv, not under an id matching the field name.
   */
  @NonNull
  public final TextView tipsText;

  @NonNull
  public final View redProgress;

  @NonNull
  public final TextView rightValue;

  private PkProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blueProgress,
      @NonNull TextView leftValue, @NonNull TextView tipsText, @NonNull View redProgress,
      @NonNull TextView rightValue) {
    this.rootView = rootView;
    this.blueProgress = blueProgress;
    this.leftValue = leftValue;
    this.tipsText = tipsText;
    this.redProgress = redProgress;
    this.rightValue = rightValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only sets layout params here; addView below attaches when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.sy_layout_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blueProgress;
      FrameLayout blueProgress = ViewBindings.findChildViewById(rootView, id);
      if (blueProgress == null) {
        break missingId;
      }

      id = R.id.leftValue;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.pkTipsTv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.redProgress;
      View redProgress = ViewBindings.findChildViewById(rootView, id);
      if (redProgress == null) {
        break missingId;
      }

      id = R.id.rightValue;
      TextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing id is reported before
      // a wrong root type.
      return new PkProgressBinding((FrameLayout) rootView, blueProgress, leftValue, tipsText,
          redProgress, rightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
