/*
 * Binds the sy_layout_live_top_9 layout under a ConstraintLayout root. It exposes a LiveTopView4,
 * nine LivePlayerVideoView fields mic0 through mic8, a StatusBarView and a FrameLayout. bind
 * fetches all twelve children one after another, and the first absent one stops construction with
 * an exception naming its ID. The mic views are separate fields rather than an array, so code that
 * handles them by index must map each index to its field itself.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView;
import com.lj250.zhaozhi.sylive.view.LiveTopView4;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTopBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup for R.id.liveTopView casts to LiveTopView4, so a different view class under that ID
   * fails in bind.
   */
  @NonNull
  public final LiveTopView4 liveTopView;

  @NonNull
  public final LivePlayerVideoView mic0;

  @NonNull
  public final LivePlayerVideoView mic1;

  @NonNull
  public final LivePlayerVideoView mic2;

  @NonNull
  public final LivePlayerVideoView mic3;

  @NonNull
  public final LivePlayerVideoView mic4;

  @NonNull
  public final LivePlayerVideoView mic5;

  @NonNull
  public final LivePlayerVideoView mic6;

  @NonNull
  public final LivePlayerVideoView mic7;

  @NonNull
  public final LivePlayerVideoView mic8;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final FrameLayout zoomContainer;

  /**
   * Private so that bind is the only way in; bind has null-checked every argument before calling
   * it.
   */
  private LiveTopBinding4(@NonNull ConstraintLayout rootView, @NonNull LiveTopView4 liveTopView,
      @NonNull LivePlayerVideoView mic0, @NonNull LivePlayerVideoView mic1,
      @NonNull LivePlayerVideoView mic2, @NonNull LivePlayerVideoView mic3,
      @NonNull LivePlayerVideoView mic4, @NonNull LivePlayerVideoView mic5,
      @NonNull LivePlayerVideoView mic6, @NonNull LivePlayerVideoView mic7,
      @NonNull LivePlayerVideoView mic8, @NonNull StatusBarView statusBar,
      @NonNull FrameLayout zoomContainer) {
    this.rootView = rootView;
    this.liveTopView = liveTopView;
    this.mic0 = mic0;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.mic7 = mic7;
    this.mic8 = mic8;
    this.statusBar = statusBar;
    this.zoomContainer = zoomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching, so the next step can decide
    // whether to add the view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sy_layout_live_top_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopBinding4 bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its ID set.
    int id;
    // id is overwritten before every lookup. For example, if mic_4 is missing, liveTopView and
    // mic_0 through mic_3 are found, the break leaves id equal to R.id.mic_4, and the message
    // reports that resource name.
    missingId: {
      id = R.id.liveTopView;
      LiveTopView4 liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      // IDs mic_0 to mic_8 map in order to fields mic0 to mic8. Swapping two IDs in the layout
      // swaps which view each field returns, and nothing here reports an error.
      id = R.id.mic_0;
      LivePlayerVideoView mic0 = ViewBindings.findChildViewById(rootView, id);
      if (mic0 == null) {
        break missingId;
      }

      id = R.id.mic_1;
      LivePlayerVideoView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LivePlayerVideoView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LivePlayerVideoView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      LivePlayerVideoView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      LivePlayerVideoView mic5 = ViewBindings.findChildViewById(rootView, id);
      if (mic5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      LivePlayerVideoView mic6 = ViewBindings.findChildViewById(rootView, id);
      if (mic6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      LivePlayerVideoView mic7 = ViewBindings.findChildViewById(rootView, id);
      if (mic7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      LivePlayerVideoView mic8 = ViewBindings.findChildViewById(rootView, id);
      if (mic8 == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all twelve references known to be
      // non-null.
      id = R.id.zoomContainer;
      FrameLayout zoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoomContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All mic arguments share one
      // type, so a swap would compile and silently assign the wrong views.
      return new LiveTopBinding4((ConstraintLayout) rootView, liveTopView, mic0, mic1, mic2, mic3,
          mic4, mic5, mic6, mic7, mic8, statusBar, zoomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
