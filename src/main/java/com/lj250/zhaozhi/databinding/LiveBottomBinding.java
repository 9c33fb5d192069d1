/*
 * Binds nine descendants of the sy_live_bottom layout, under a LinearLayout root, to typed public
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind resolves each
 * child by id in a fixed order and builds the binding through the private constructor only when
 * all resolve. Otherwise it throws a NullPointerException naming the first missing id. The binding
 * stores references only and adds no listeners or state.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applyListBtn;

  /**
   * Typed as TextView, so any input handling relies only on TextView methods.
   */
  @NonNull
  public final TextView chatEt;

  @NonNull
  public final ImageView controlMicBtn;

  /**
   * giftBtn and linkMicBtn are FrameLayouts rather than ImageViews, so image methods need a child
   * view or a cast.
   */
  @NonNull
  public final FrameLayout giftBtn;

  @NonNull
  public final FrameLayout linkMicBtn;

  @NonNull
  public final ImageView microMicBtn;

  @NonNull
  public final ImageView moreFuncBtn;

  @NonNull
  public final ImageView msgBtn;

  /**
   * A TextView like chatEt; the binding sets no text, so any count shown is written by the caller.
   */
  @NonNull
  public final TextView unreadCountTv;

  /**
   * Private, so only bind creates instances, and it does so only with every argument non-null.
   */
  private LiveBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView applyListBtn,
      @NonNull TextView chatEt, @NonNull ImageView controlMicBtn, @NonNull FrameLayout giftBtn,
      @NonNull FrameLayout linkMicBtn, @NonNull ImageView microMicBtn,
      @NonNull ImageView moreFuncBtn, @NonNull ImageView msgBtn, @NonNull TextView unreadCountTv) {
    this.rootView = rootView;
    this.applyListBtn = applyListBtn;
    this.chatEt = chatEt;
    this.controlMicBtn = controlMicBtn;
    this.giftBtn = giftBtn;
    this.linkMicBtn = linkMicBtn;
    this.microMicBtn = microMicBtn;
    this.moreFuncBtn = moreFuncBtn;
    this.msgBtn = msgBtn;
    this.unreadCountTv = unreadCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and the view is attached below on request. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sy_live_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from applyListBtn to unreadCountTv, and each sets id first. If giftBtn and
    // msgBtn are both absent, the break happens at giftBtn, the fourth check, and that id is the
    // one reported.
    missingId: {
      id = R.id.applyListBtn;
      ImageView applyListBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyListBtn == null) {
        break missingId;
      }

      id = R.id.chatEt;
      TextView chatEt = ViewBindings.findChildViewById(rootView, id);
      if (chatEt == null) {
        break missingId;
      }

      id = R.id.controlMicBtn;
      ImageView controlMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlMicBtn == null) {
        break missingId;
      }

      id = R.id.giftBtn;
      FrameLayout giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.linkMicBtn;
      FrameLayout linkMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkMicBtn == null) {
        break missingId;
      }

      id = R.id.microMicBtn;
      ImageView microMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (microMicBtn == null) {
        break missingId;
      }

      id = R.id.moreFuncBtn;
      ImageView moreFuncBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncBtn == null) {
        break missingId;
      }

      id = R.id.msgBtn;
      ImageView msgBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn == null) {
        break missingId;
      }

      // The last lookup; passing it means all nine children were found.
      id = R.id.unreadCountTv;
      TextView unreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveBottomBinding((LinearLayout) rootView, applyListBtn, chatEt, controlMicBtn,
          giftBtn, linkMicBtn, microMicBtn, moreFuncBtn, msgBtn, unreadCountTv);
    }
    // Converts the int id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
