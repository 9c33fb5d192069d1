/*
 * Exposes the views of the sy_view_gift_combo_overlay layout as final fields on a FrameLayout
 * root. The inflate overloads inflate the layout detached, optionally add it to a parent, and then
 * call bind. bind resolves seven descendant ids in a fixed order. If any id is missing, bind
 * throws a NullPointerException that names only the first id that failed.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftComboOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final FrameLayout circleHost;

  @NonNull
  public final TextView comboLabel;

  @NonNull
  public final ProgressBar comboProgress;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final View endPointView;

  @NonNull
  public final View glowView;

  private GiftComboOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardContainer, @NonNull FrameLayout circleHost,
      @NonNull TextView comboLabel, @NonNull ProgressBar comboProgress,
      @NonNull TextView countLabel, @NonNull View endPointView, @NonNull View glowView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.circleHost = circleHost;
    this.comboLabel = comboLabel;
    this.comboProgress = comboProgress;
    this.countLabel = countLabel;
    this.endPointView = endPointView;
    this.glowView = glowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftComboOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftComboOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added to parent by addView alone. If
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.sy_view_gift_combo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftComboOverlayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break out of this block goes to the error path with id set to the failed lookup.
    missingId: {
      id = R.id.cardContainer;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.circleHost;
      FrameLayout circleHost = ViewBindings.findChildViewById(rootView, id);
      if (circleHost == null) {
        break missingId;
      }

      id = R.id.comboLabel;
      TextView comboLabel = ViewBindings.findChildViewById(rootView, id);
      if (comboLabel == null) {
        break missingId;
      }

      id = R.id.comboProgress;
      ProgressBar comboProgress = ViewBindings.findChildViewById(rootView, id);
      if (comboProgress == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      // endPointView and glowView are typed as plain View, so a descendant of any view class with
      // these ids satisfies the lookup. The earlier fields require their stated widget types.
      id = R.id.endPointView;
      View endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      id = R.id.glowView;
      View glowView = ViewBindings.findChildViewById(rootView, id);
      if (glowView == null) {
        break missingId;
      }

      // All seven views were found when this line runs. A root that is not a FrameLayout makes the
      // cast throw ClassCastException instead of the NullPointerException used for missing ids.
      return new GiftComboOverlayBinding((FrameLayout) rootView, cardContainer, circleHost,
          comboLabel, comboProgress, countLabel, endPointView, glowView);
    }
    // The id is turned back into its resource name here, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
