/*
 * Binds the sy_layout_live_top_7 tree, whose root must be a ConstraintLayout, to ten required
 * children: a LiveTopView7, seven LivePlayerVideoView slots mic0 to mic6, and a StatusBarView. The
 * inflate overloads create the root and hand it to bind. bind resolves every child before the
 * instance exists, so a built binding never holds a missing view. All fields are final and set
 * once, so the binding keeps the views exactly as they were found at bind time.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView;
import com.lj250.zhaozhi.sylive.view.LiveTopView7;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTopBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveTopView7 liveTopView;

  /**
   * The seven slots map one to one onto the ids mic_0 through mic_6, in index order.
   */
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
  public final StatusBarView statusBar;

  private LiveTopBinding3(@NonNull ConstraintLayout rootView, @NonNull LiveTopView7 liveTopView,
      @NonNull LivePlayerVideoView mic0, @NonNull LivePlayerVideoView mic1,
      @NonNull LivePlayerVideoView mic2, @NonNull LivePlayerVideoView mic3,
      @NonNull LivePlayerVideoView mic4, @NonNull LivePlayerVideoView mic5,
      @NonNull LivePlayerVideoView mic6, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.liveTopView = liveTopView;
    this.mic0 = mic0;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params; the layout root is what gets returned and bound,
    // and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sy_layout_live_top_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopBinding3 bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id first, and break leaves the labelled block with that id still set,
    // so control reaches the throw below only on failure. For example, if mic_3 is absent, id
    // holds R.id.mic_3 and the message ends with its full name, such as …:id/mic_3; mic_4 onward
    // are never looked up.
    missingId: {
      id = R.id.liveTopView;
      LiveTopView7 liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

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

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new LiveTopBinding3((ConstraintLayout) rootView, liveTopView, mic0, mic1, mic2, mic3,
          mic4, mic5, mic6, statusBar);
    }
    // The local string may share the label's name because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
