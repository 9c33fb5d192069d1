/*
 * Binds the sy_layout_chat_room_container1 layout, whose root is a ConstraintLayout holding four
 * Guideline views and nine LivePlayerSoundView slots. inflate builds the tree and hands it to
 * bind. bind resolves each view by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes all thirteen children and the root to the private constructor.
 * The nine slots are separate fields rather than an array, so a slot number has to be mapped to
 * micSoundView0 through micSoundView8 by name.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LivePlayerSoundView;

public final class ChatRoomContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast to ConstraintLayout decides this type, and a different root
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guideline fields come from the ids guideline_bottom, guideline_left, guideline_right
   * and guideline_top, in that lookup order.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * micSoundView0 through micSoundView8 come from the ids mic_0 through mic_8 in matching order,
   * so mic_4, for example, fills micSoundView4.
   */
  @NonNull
  public final LivePlayerSoundView micSoundView0;

  @NonNull
  public final LivePlayerSoundView micSoundView1;

  @NonNull
  public final LivePlayerSoundView micSoundView2;

  @NonNull
  public final LivePlayerSoundView micSoundView3;

  @NonNull
  public final LivePlayerSoundView micSoundView4;

  @NonNull
  public final LivePlayerSoundView micSoundView5;

  @NonNull
  public final LivePlayerSoundView micSoundView6;

  @NonNull
  public final LivePlayerSoundView micSoundView7;

  @NonNull
  public final LivePlayerSoundView micSoundView8;

  /**
   * Private, so instances come only from bind, which has already rejected any missing child.
   */
  private ChatRoomContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull LivePlayerSoundView micSoundView0, @NonNull LivePlayerSoundView micSoundView1,
      @NonNull LivePlayerSoundView micSoundView2, @NonNull LivePlayerSoundView micSoundView3,
      @NonNull LivePlayerSoundView micSoundView4, @NonNull LivePlayerSoundView micSoundView5,
      @NonNull LivePlayerSoundView micSoundView6, @NonNull LivePlayerSoundView micSoundView7,
      @NonNull LivePlayerSoundView micSoundView8) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.micSoundView0 = micSoundView0;
    this.micSoundView1 = micSoundView1;
    this.micSoundView2 = micSoundView2;
    this.micSoundView3 = micSoundView3;
    this.micSoundView4 = micSoundView4;
    this.micSoundView5 = micSoundView5;
    this.micSoundView6 = micSoundView6;
    this.micSoundView7 = micSoundView7;
    this.micSoundView8 = micSoundView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root gets no parent layout
   * params, and the caller adds it to a hierarchy.
   */
  @NonNull
  public static ChatRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, so bind receives the
    // ConstraintLayout. A non-null parent still supplies layout params, and attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.sy_layout_chat_room_container1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the guidelines first, then mic_0 through mic_8. The first missing id ends the lookup,
   * so later views are not checked and the error names only that first one.
   */
  @NonNull
  public static ChatRoomContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // These mic ids also appear in TripleRoomContainerBinding, where they are bound as
      // LivePlayerVideoView. Here the result is assigned to LivePlayerSoundView, so a layout with
      // another view type under these ids fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.mic_0;
      LivePlayerSoundView micSoundView0 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView0 == null) {
        break missingId;
      }

      id = R.id.mic_1;
      LivePlayerSoundView micSoundView1 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LivePlayerSoundView micSoundView2 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LivePlayerSoundView micSoundView3 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      LivePlayerSoundView micSoundView4 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      LivePlayerSoundView micSoundView5 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      LivePlayerSoundView micSoundView6 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      LivePlayerSoundView micSoundView7 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      LivePlayerSoundView micSoundView8 = ViewBindings.findChildViewById(rootView, id);
      if (micSoundView8 == null) {
        break missingId;
      }

      // All thirteen children were found. The root cast comes last and needs the layout's root to
      // be a ConstraintLayout.
      return new ChatRoomContainerBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, micSoundView0, micSoundView1, micSoundView2,
          micSoundView3, micSoundView4, micSoundView5, micSoundView6, micSoundView7, micSoundView8);
    }
    // Reached only through a break, so id is the first view not found. Its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
