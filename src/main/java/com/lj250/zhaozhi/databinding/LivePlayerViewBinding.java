/*
 * Binds the sy_live_player_view layout: a FrameLayout root holding a border view and two included
 * sections, a sound player and a video player, each with its own binding class. bind finds the
 * three children by id and hands the two included roots to SoundPlayerViewBinding.bind and
 * LiveVideoPlayerBinding.bind. If a child is missing, it throws naming the first missing id. Both
 * inflate overloads inflate the layout and then defer to bind.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lj250.zhaozhi.R;

public final class LivePlayerViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final View borderView;

  /**
   * Nested binding for the included sound section; its own child views are checked by
   * SoundPlayerViewBinding.bind.
   */
  @androidx.annotation.NonNull
  public final SoundPlayerViewBinding soundGroup;

  @androidx.annotation.NonNull
  public final LiveVideoPlayerBinding videoGroup;

  private LivePlayerViewBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull View borderView, @androidx.annotation.NonNull SoundPlayerViewBinding soundGroup,
      @androidx.annotation.NonNull LiveVideoPlayerBinding videoGroup) {
    this.root = root;
    this.borderView = borderView;
    this.soundGroup = soundGroup;
    this.videoGroup = videoGroup;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LivePlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LivePlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so bind receives the FrameLayout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sy_live_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LivePlayerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.soundGrp;
      // Looked up as a plain View because it is the root of an included layout; its own binding
      // gives it a type afterwards.
      View soundGrp = ViewBindings.findChildViewById(rootView, id);
      if (soundGrp == null) {
        break missingId;
      }
      // The nested bind runs before videoGrp is looked up. So a missing view inside the sound
      // section throws from that binding before videoGrp is ever checked.
      SoundPlayerViewBinding soundGroup = SoundPlayerViewBinding.bind(soundGrp);

      id = R.id.videoGrp;
      View videoGrp = ViewBindings.findChildViewById(rootView, id);
      if (videoGrp == null) {
        break missingId;
      }
      LiveVideoPlayerBinding videoGroup = LiveVideoPlayerBinding.bind(videoGrp);

      return new LivePlayerViewBinding((FrameLayout) rootView, borderView, soundGroup, videoGroup);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
