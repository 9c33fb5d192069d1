/*
 * Binds the live room top layout to typed fields: a top view, a status bar, four
 * LivePlayerVideoView seats, five LivePlayerSoundView seats, a GridLayout and a LinearLayout.
 * Inflation always goes through bind, which looks up thirteen children by id in a fixed order and
 * builds the object only when every one is found. The first lookup that fails stops the search,
 * and its id is turned into a resource name for the thrown exception.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.sylive.view.LivePlayerSoundView;
import com.lj250.zhaozhi.sylive.view.LivePlayerVideoView;
import com.lj250.zhaozhi.sylive.view.LiveTopView4;

public final class LiveTopLayout4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveTopView4 liveTopView;

  /**
   * mic0View to mic3View are looked up by the ids mic_0 to mic_3 and are all LivePlayerVideoView.
   */
  @NonNull
  public final LivePlayerVideoView mic0View;

  @NonNull
  public final LivePlayerVideoView mic1View;

  @NonNull
  public final LivePlayerVideoView mic2View;

  @NonNull
  public final LivePlayerVideoView mic3View;

  /**
   * The numbering continues from the video seats, but mic4View to mic8View have a different class.
   * A seat's type therefore depends on its number: 0 to 3 are video views and 4 to 8 are sound
   * views.
   */
  @NonNull
  public final LivePlayerSoundView mic4View;

  @NonNull
  public final LivePlayerSoundView mic5View;

  @NonNull
  public final LivePlayerSoundView mic6View;

  @NonNull
  public final LivePlayerSoundView mic7View;

  @NonNull
  public final LivePlayerSoundView mic8View;

  /**
   * Found by the id room_4_sound_group, so the field name differs from the layout id.
   */
  @NonNull
  public final LinearLayout soundGroup;

  /**
   * Found by the id room_4_video_grp, not by a videoGroup id.
   */
  @NonNull
  public final GridLayout videoGroup;

  @NonNull
  public final StatusBarView statusBar;

  private LiveTopLayout4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LiveTopView4 liveTopView, @NonNull LivePlayerVideoView mic0View,
      @NonNull LivePlayerVideoView mic1View, @NonNull LivePlayerVideoView mic2View,
      @NonNull LivePlayerVideoView mic3View, @NonNull LivePlayerSoundView mic4View,
      @NonNull LivePlayerSoundView mic5View, @NonNull LivePlayerSoundView mic6View,
      @NonNull LivePlayerSoundView mic7View, @NonNull LivePlayerSoundView mic8View,
      @NonNull LinearLayout soundGroup, @NonNull GridLayout videoGroup,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.liveTopView = liveTopView;
    this.mic0View = mic0View;
    this.mic1View = mic1View;
    this.mic2View = mic2View;
    this.mic3View = mic3View;
    this.mic4View = mic4View;
    this.mic5View = mic5View;
    this.mic6View = mic6View;
    this.mic7View = mic7View;
    this.mic8View = mic8View;
    this.soundGroup = soundGroup;
    this.videoGroup = videoGroup;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. When attachToParent is true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sy_layout_live_top_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopLayout4Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on failure, leaving id set to the one that was not
    // found.
    missingId: {
      id = R.id.liveTopView;
      LiveTopView4 liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      // Ids are checked in field order. If mic_2 is missing, mic_0 and mic_1 are found, the break
      // leaves id at R.id.mic_2, and that name is reported even if later views are also absent.
      id = R.id.mic_0;
      LivePlayerVideoView mic0View = ViewBindings.findChildViewById(rootView, id);
      if (mic0View == null) {
        break missingId;
      }

      id = R.id.mic_1;
      LivePlayerVideoView mic1View = ViewBindings.findChildViewById(rootView, id);
      if (mic1View == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LivePlayerVideoView mic2View = ViewBindings.findChildViewById(rootView, id);
      if (mic2View == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LivePlayerVideoView mic3View = ViewBindings.findChildViewById(rootView, id);
      if (mic3View == null) {
        break missingId;
      }

      id = R.id.mic_4;
      // findChildViewById returns a generic type that is cast at this assignment, so a view of the
      // wrong class in the layout throws ClassCastException here rather than returning null.
      LivePlayerSoundView mic4View = ViewBindings.findChildViewById(rootView, id);
      if (mic4View == null) {
        break missingId;
      }

      id = R.id.mic_5;
      LivePlayerSoundView mic5View = ViewBindings.findChildViewById(rootView, id);
      if (mic5View == null) {
        break missingId;
      }

      id = R.id.mic_6;
      LivePlayerSoundView mic6View = ViewBindings.findChildViewById(rootView, id);
      if (mic6View == null) {
        break missingId;
      }

      id = R.id.mic_7;
      LivePlayerSoundView mic7View = ViewBindings.findChildViewById(rootView, id);
      if (mic7View == null) {
        break missingId;
      }

      id = R.id.mic_8;
      LivePlayerSoundView mic8View = ViewBindings.findChildViewById(rootView, id);
      if (mic8View == null) {
        break missingId;
      }

      id = R.id.room_4_sound_group;
      LinearLayout soundGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundGroup == null) {
        break missingId;
      }

      id = R.id.room_4_video_grp;
      GridLayout videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The cast still fails if the root
      // is not a ConstraintLayout.
      return new LiveTopLayout4Binding((ConstraintLayout) rootView, liveTopView, mic0View, mic1View,
          mic2View, mic3View, mic4View, mic5View, mic6View, mic7View, mic8View, soundGroup,
          videoGroup, statusBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
