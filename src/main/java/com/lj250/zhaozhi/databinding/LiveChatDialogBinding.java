/*
 * Binds the live chat dialog layout, whose RelativeLayout root holds a chat EditText, a danmaku
 * row with a hint and a SwitchCompat, and a send TextView. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then calls bind. bind checks each required child
 * in a fixed order and either returns one object holding every view or throws naming the first id
 * it could not find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root. bind casts rootView itself rather than looking up a
   * child, so container and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final LinearLayout danmakuGroup;

  @NonNull
  public final TextView danmakuHint;

  @NonNull
  public final SwitchCompat danmakuSwitch;

  @NonNull
  public final TextView sendButton;

  private LiveChatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText chatInput,
      @NonNull LinearLayout danmakuGroup, @NonNull TextView danmakuHint,
      @NonNull SwitchCompat danmakuSwitch, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.container = container;
    this.chatInput = chatInput;
    this.danmakuGroup = danmakuGroup;
    this.danmakuHint = danmakuHint;
    this.danmakuSwitch = danmakuSwitch;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching to it is done by addView
    // below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sy_dialog_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the child just searched for, so the message
    // names the first missing view in the order chatEt, danmakuGrp, danmakuHint, danmakuSwitch,
    // sendBtn. Later ids are never checked.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.chatEt;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.danmakuGrp;
      LinearLayout danmakuGroup = ViewBindings.findChildViewById(rootView, id);
      if (danmakuGroup == null) {
        break missingId;
      }

      id = R.id.danmakuHint;
      TextView danmakuHint = ViewBindings.findChildViewById(rootView, id);
      if (danmakuHint == null) {
        break missingId;
      }

      id = R.id.danmakuSwitch;
      SwitchCompat danmakuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (danmakuSwitch == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new LiveChatDialogBinding((RelativeLayout) rootView, container, chatInput, danmakuGroup,
          danmakuHint, danmakuSwitch, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
