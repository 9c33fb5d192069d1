/*
 * Binds the global tips layout: a ConstraintLayout root holding a corona tip view, a gift tip view
 * and a status bar view. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id in a fixed order, then either returns a fully populated binding or throws for the
 * first id it cannot find.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.sylive.view.OnAddCoronaView;
import com.lj250.zhaozhi.sylive.view.OnSendGiftView;

public final class GlobalTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OnAddCoronaView globalTips;

  @NonNull
  public final OnSendGiftView sendGiftTips;

  @NonNull
  public final StatusBarView statusBar;

  private GlobalTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull OnAddCoronaView globalTips,
      @NonNull OnSendGiftView sendGiftTips, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.container = container;
    this.globalTips = globalTips;
    this.sendGiftTips = sendGiftTips;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. The manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_layout_global_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalTipsBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id records the lookup in progress, so after a break it names the view that was missing. For
    // example, if globalTips is found but sendGiftTips is not, the message names
    // R.id.sendGiftTips.
    int id;
    missingId: {
      id = R.id.globalTips;
      OnAddCoronaView globalTips = ViewBindings.findChildViewById(rootView, id);
      if (globalTips == null) {
        break missingId;
      }

      id = R.id.sendGiftTips;
      OnSendGiftView sendGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTips == null) {
        break missingId;
      }

      // The statusBar field is filled from the id statusBar2.
      id = R.id.statusBar2;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new GlobalTipsBinding((ConstraintLayout) rootView, container, globalTips, sendGiftTips,
          statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
