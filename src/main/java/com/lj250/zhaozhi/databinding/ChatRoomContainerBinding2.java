/*
 * Holds references to the sy_layout_chat_room_container layout, a GridLayout whose nine
 * LivePlayerSoundView children are kept as mic0 through mic8. The inflate overloads create the
 * layout and hand its root to bind. bind can also be called on a view inflated elsewhere. bind
 * resolves the nine views in index order from mic_0 to mic_8 and either returns a complete binding
 * or throws, naming the first id it could not find. A caller therefore never gets a binding with a
 * null mic view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.LivePlayerSoundView;

public final class ChatRoomContainerBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view itself to GridLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Each field's numeric suffix matches the mic_N id it was found under, so mic0 comes from mic_0
   * and mic8 from mic_8; index-based code relies on that pairing.
   */
  @NonNull
  public final LivePlayerSoundView mic0;

  @NonNull
  public final LivePlayerSoundView mic1;

  @NonNull
  public final LivePlayerSoundView mic2;

  @NonNull
  public final LivePlayerSoundView mic3;

  @NonNull
  public final LivePlayerSoundView mic4;

  @NonNull
  public final LivePlayerSoundView mic5;

  @NonNull
  public final LivePlayerSoundView mic6;

  @NonNull
  public final LivePlayerSoundView mic7;

  @NonNull
  public final LivePlayerSoundView mic8;

  /**
   * Private, so the only way to obtain an instance is through bind, after all nine views have been
   * found.
   */
  private ChatRoomContainerBinding2(@NonNull GridLayout rootView,
      @NonNull LivePlayerSoundView mic0, @NonNull LivePlayerSoundView mic1,
      @NonNull LivePlayerSoundView mic2, @NonNull LivePlayerSoundView mic3,
      @NonNull LivePlayerSoundView mic4, @NonNull LivePlayerSoundView mic5,
      @NonNull LivePlayerSoundView mic6, @NonNull LivePlayerSoundView mic7,
      @NonNull LivePlayerSoundView mic8) {
    this.rootView = rootView;
    this.mic0 = mic0;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.mic7 = mic7;
    this.mic8 = mic8;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the GridLayout root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static ChatRoomContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but is not attached to by the inflater. The
   * explicit addView does the attaching, and it requires a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ChatRoomContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_layout_chat_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. If mic_0 through mic_4 exist and mic_5
   * does not, id equals R.id.mic_5 at the break, the message names it, and mic_6 to mic_8 are
   * never looked up.
   */
  @NonNull
  public static ChatRoomContainerBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mic_0;
      LivePlayerSoundView mic0 = ViewBindings.findChildViewById(rootView, id);
      if (mic0 == null) {
        break missingId;
      }

      id = R.id.mic_1;
      LivePlayerSoundView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LivePlayerSoundView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LivePlayerSoundView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      LivePlayerSoundView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      LivePlayerSoundView mic5 = ViewBindings.findChildViewById(rootView, id);
      if (mic5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      LivePlayerSoundView mic6 = ViewBindings.findChildViewById(rootView, id);
      if (mic6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      LivePlayerSoundView mic7 = ViewBindings.findChildViewById(rootView, id);
      if (mic7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      LivePlayerSoundView mic8 = ViewBindings.findChildViewById(rootView, id);
      if (mic8 == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded, so every argument is non-null.
      return new ChatRoomContainerBinding2((GridLayout) rootView, mic0, mic1, mic2, mic3, mic4,
          mic5, mic6, mic7, mic8);
    }
    // Converts the id of the missing mic view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
