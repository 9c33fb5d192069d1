/*
 * Binds the sy_layout_single_room_container layout, a frame layout holding six LivePlayerVideoView
 * slots, a Compose host and a PenaltyPanelView. inflate builds the tree and hands it to bind,
 * which resolves all eight children in a fixed order. Each binding holds one set of these views,
 * fixed at construction, so callers index the slots through the mic0 to mic5 fields.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView;
import com.lj250.zhaozhi.sylive.view.penalty.PenaltyPanelView;

public final class SingleRoomContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * mic0 through mic5 map one to one onto the ids mic_0 through mic_5, so slot order in code
   * follows the id numbering.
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
  public final ComposeView microMicGrp;

  @NonNull
  public final PenaltyPanelView penaltyPanel;

  private SingleRoomContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LivePlayerVideoView mic0, @NonNull LivePlayerVideoView mic1,
      @NonNull LivePlayerVideoView mic2, @NonNull LivePlayerVideoView mic3,
      @NonNull LivePlayerVideoView mic4, @NonNull LivePlayerVideoView mic5,
      @NonNull ComposeView microMicGrp, @NonNull PenaltyPanelView penaltyPanel) {
    this.rootView = rootView;
    this.mic0 = mic0;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.microMicGrp = microMicGrp;
    this.penaltyPanel = penaltyPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params, so the caller attaches it
    // and sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is added afterwards. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_layout_single_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRoomContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mic_0 to mic_5, then microMicGrp, then penaltyPanel. If, say, mic_3 and
    // penaltyPanel are both absent, the block exits at mic_3, so only that id appears in the
    // message.
    missingId: {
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

      id = R.id.microMicGrp;
      ComposeView microMicGrp = ViewBindings.findChildViewById(rootView, id);
      if (microMicGrp == null) {
        break missingId;
      }

      id = R.id.penaltyPanel;
      PenaltyPanelView penaltyPanel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPanel == null) {
        break missingId;
      }

      // All eight children were found before this point. The only remaining failure is a
      // ClassCastException if the root is not a FrameLayout.
      return new SingleRoomContainerBinding((FrameLayout) rootView, mic0, mic1, mic2, mic3, mic4,
          mic5, microMicGrp, penaltyPanel);
    }
    // The id still holds the last one tried, which is the one that returned null, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
