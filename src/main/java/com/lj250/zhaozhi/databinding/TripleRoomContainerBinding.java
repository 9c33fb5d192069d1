/*
 * Binds the sy_layout_triple_room_container layout, a FrameLayout with three LivePlayerVideoView
 * slots under the ids mic_0, mic_1 and mic_2. inflate builds the tree and passes it to bind. bind
 * resolves the three slots in that order and throws a NullPointerException naming the first id not
 * found; otherwise it returns a binding whose fields are all final.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView;

public final class TripleRoomContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * micVideoView0 through micVideoView2 come from mic_0 through mic_2. ChatRoomContainerBinding
   * binds the same ids as LivePlayerSoundView, so the field type depends on which layout was
   * inflated.
   */
  @NonNull
  public final LivePlayerVideoView micVideoView0;

  @NonNull
  public final LivePlayerVideoView micVideoView1;

  @NonNull
  public final LivePlayerVideoView micVideoView2;

  private TripleRoomContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LivePlayerVideoView micVideoView0, @NonNull LivePlayerVideoView micVideoView1,
      @NonNull LivePlayerVideoView micVideoView2) {
    this.rootView = rootView;
    this.micVideoView0 = micVideoView0;
    this.micVideoView1 = micVideoView1;
    this.micVideoView2 = micVideoView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root instead of parent. attachToParent true requires a
    // non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.sy_layout_triple_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleRoomContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mic_0;
      LivePlayerVideoView micVideoView0 = ViewBindings.findChildViewById(rootView, id);
      if (micVideoView0 == null) {
        break missingId;
      }

      id = R.id.mic_1;
      LivePlayerVideoView micVideoView1 = ViewBindings.findChildViewById(rootView, id);
      if (micVideoView1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LivePlayerVideoView micVideoView2 = ViewBindings.findChildViewById(rootView, id);
      if (micVideoView2 == null) {
        break missingId;
      }

      // All three slots were found; the root cast needs the layout's root to be a FrameLayout, or
      // it throws ClassCastException.
      return new TripleRoomContainerBinding((FrameLayout) rootView, micVideoView0, micVideoView1,
          micVideoView2);
    }
    // Reached only through a break, so id names the first missing slot in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
