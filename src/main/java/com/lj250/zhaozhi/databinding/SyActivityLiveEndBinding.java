/*
 * Ties the sy_activity_live_end layout to typed fields: its ConstraintLayout root, four TextViews
 * and one GridLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * finds each child by id in a fixed order and stops at the first missing one, throwing with that
 * id's resource name. The fields are final, so one instance always refers to the same views for as
 * long as it is kept.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SyActivityLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audienceCountTv;

  @NonNull
  public final TextView coinValueTv;

  @NonNull
  public final GridLayout liveInfoGrp;

  @NonNull
  public final TextView liveTimeTv;

  /**
   * Declared as a TextView, not a Button, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final TextView toMainPageBtn;

  private SyActivityLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audienceCountTv, @NonNull TextView coinValueTv,
      @NonNull GridLayout liveInfoGrp, @NonNull TextView liveTimeTv,
      @NonNull TextView toMainPageBtn) {
    this.rootView = rootView;
    this.audienceCountTv = audienceCountTv;
    this.coinValueTv = coinValueTv;
    this.liveInfoGrp = liveInfoGrp;
    this.liveTimeTv = liveTimeTv;
    this.toMainPageBtn = toMainPageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's LayoutParams come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept as false here so the inflater returns this layout's root; parent
    // still supplies the LayoutParams. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyActivityLiveEndBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several children are missing, only the first one
      // reached is named, here starting with audienceCountTv.
      id = R.id.audienceCountTv;
      TextView audienceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (audienceCountTv == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.liveInfoGrp;
      GridLayout liveInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoGrp == null) {
        break missingId;
      }

      id = R.id.liveTimeTv;
      TextView liveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeTv == null) {
        break missingId;
      }

      id = R.id.toMainPageBtn;
      TextView toMainPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMainPageBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // five children were found.
      return new SyActivityLiveEndBinding((ConstraintLayout) rootView, audienceCountTv,
          coinValueTv, liveInfoGrp, liveTimeTv, toMainPageBtn);
    }
    // For example, a tree that has the four TextViews but no liveInfoGrp breaks out with id equal
    // to R.id.liveInfoGrp, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
