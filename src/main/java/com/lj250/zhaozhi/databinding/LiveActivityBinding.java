/*
 * Builds a typed holder for the views of the live-room screen layout, so callers reach each child
 * through a field instead of repeated id lookups. Either inflate overload creates the view tree
 * from the layout resource and hands its root to bind. bind looks up every required child by id in
 * a fixed order, wraps included sub-layouts in their own binding objects, and only then calls the
 * private constructor. Every field is final and set once, so the object stays tied to the one view
 * tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.ComboButton;
import com.lj250.zhaozhi.sylive.view.DanmakuView;
import com.lj250.zhaozhi.sylive.view.LiveChatView;
import com.lj250.zhaozhi.sylive.view.LiveSlidePanelLayout;
import com.lj250.zhaozhi.sylive.view.PKProgressView;
import com.tencent.qgame.animplayer.AnimView;

public final class LiveActivityBinding implements ViewBinding {
  /**
   * The layout's root, typed as LiveSlidePanelLayout because bind casts the passed view to that
   * class; it is exposed only through getRoot.
   */
  @NonNull
  private final LiveSlidePanelLayout rootView;

  @NonNull
  public final FrameLayout animeGrp;

  /**
   * Wraps an included sub-layout rather than a single view: bind finds the included root by id and
   * passes it to LiveBottomBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LiveBottomBinding bottom;

  @NonNull
  public final LinearLayout bottomGrp;

  @NonNull
  public final ImageView btnRedPack;

  @NonNull
  public final LiveChatView chatView;

  @NonNull
  public final LinearLayout closeLiveHiddenBtn;

  @NonNull
  public final FrameLayout comboGiftGrp;

  @NonNull
  public final AnimView coronaView;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final AnimView giftView;

  @NonNull
  public final ImageView imgBg;

  /**
   * The four liveTopGrp fields each use a different binding class, so each of these ids must point
   * at an included layout whose children match the class that binds it.
   */
  @NonNull
  public final LiveTopBinding liveTopGrp1;

  @NonNull
  public final LiveTopLayout4Binding liveTopGrp4;

  @NonNull
  public final LiveTopBinding3 liveTopGrp7;

  @NonNull
  public final LiveTopBinding4 liveTopGrp9;

  @NonNull
  public final PKProgressView pkProgressBar;

  @NonNull
  public final TextView qixiBtn;

  /**
   * Like bottom, this holds the binding for an included sub-layout, built in bind from the view
   * found under rightBtnGrp.
   */
  @NonNull
  public final LiveRightButtonsBinding rightBtnGrp;

  @NonNull
  public final ComboButton sendComboGiftBtn;

  @NonNull
  public final FragmentContainerView singleRoomContainer;

  @NonNull
  public final LinearLayout slidInBtn;

  @NonNull
  public final ConstraintLayout topLiveStub;

  @NonNull
  public final FragmentContainerView tripleRoomContainer;

  @NonNull
  public final AnimView userCarView;

  @NonNull
  public final ImageView wheelBtn;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked it for null; the constructor only stores references and does no lookups.
   */
  private LiveActivityBinding(@NonNull LiveSlidePanelLayout rootView,
      @NonNull FrameLayout animeGrp, @NonNull LiveBottomBinding bottom,
      @NonNull LinearLayout bottomGrp, @NonNull ImageView btnRedPack,
      @NonNull LiveChatView chatView, @NonNull LinearLayout closeLiveHiddenBtn,
      @NonNull FrameLayout comboGiftGrp, @NonNull AnimView coronaView,
      @NonNull TextView countDownText, @NonNull DanmakuView danmakuView,
      @NonNull AnimView giftView, @NonNull ImageView imgBg, @NonNull LiveTopBinding liveTopGrp1,
      @NonNull LiveTopLayout4Binding liveTopGrp4, @NonNull LiveTopBinding3 liveTopGrp7,
      @NonNull LiveTopBinding4 liveTopGrp9, @NonNull PKProgressView pkProgressBar,
      @NonNull TextView qixiBtn, @NonNull LiveRightButtonsBinding rightBtnGrp,
      @NonNull ComboButton sendComboGiftBtn, @NonNull FragmentContainerView singleRoomContainer,
      @NonNull LinearLayout slidInBtn, @NonNull ConstraintLayout topLiveStub,
      @NonNull FragmentContainerView tripleRoomContainer, @NonNull AnimView userCarView,
      @NonNull ImageView wheelBtn) {
    this.rootView = rootView;
    this.animeGrp = animeGrp;
    this.bottom = bottom;
    this.bottomGrp = bottomGrp;
    this.btnRedPack = btnRedPack;
    this.chatView = chatView;
    this.closeLiveHiddenBtn = closeLiveHiddenBtn;
    this.comboGiftGrp = comboGiftGrp;
    this.coronaView = coronaView;
    this.countDownText = countDownText;
    this.danmakuView = danmakuView;
    this.giftView = giftView;
    this.imgBg = imgBg;
    this.liveTopGrp1 = liveTopGrp1;
    this.liveTopGrp4 = liveTopGrp4;
    this.liveTopGrp7 = liveTopGrp7;
    this.liveTopGrp9 = liveTopGrp9;
    this.pkProgressBar = pkProgressBar;
    this.qixiBtn = qixiBtn;
    this.rightBtnGrp = rightBtnGrp;
    this.sendComboGiftBtn = sendComboGiftBtn;
    this.singleRoomContainer = singleRoomContainer;
    this.slidInBtn = slidInBtn;
    this.topLiveStub = topLiveStub;
    this.tripleRoomContainer = tripleRoomContainer;
    this.userCarView = userCarView;
    this.wheelBtn = wheelBtn;
  }

  /**
   * Returns the same root view that was passed to bind, with its concrete type, so callers can use
   * it as a content view or add it to a container.
   */
  @Override
  @NonNull
  public LiveSlidePanelLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.sy_layout_live_activity, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView,
   * and ClassCastException if rootView is not a LiveSlidePanelLayout. Lookups run in the order
   * written, so when several views are missing, the earliest one in this sequence is the one
   * reported.
   */
  @NonNull
  public static LiveActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // still holds the id that failed; reaching the return inside the block means every view was
    // found.
    missingId: {
      id = R.id.animeGrp;
      FrameLayout animeGrp = ViewBindings.findChildViewById(rootView, id);
      if (animeGrp == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing child inside the included
      // bottom layout throws from LiveBottomBinding.bind before any later id here is checked.
      LiveBottomBinding bindingBottom = LiveBottomBinding.bind(bottom);

      id = R.id.bottomGrp;
      LinearLayout bottomGrp = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrp == null) {
        break missingId;
      }

      id = R.id.btn_red_pack;
      ImageView btnRedPack = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPack == null) {
        break missingId;
      }

      id = R.id.chatView;
      LiveChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.closeLiveHiddenBtn;
      LinearLayout closeLiveHiddenBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeLiveHiddenBtn == null) {
        break missingId;
      }

      id = R.id.comboGiftGrp;
      FrameLayout comboGiftGrp = ViewBindings.findChildViewById(rootView, id);
      if (comboGiftGrp == null) {
        break missingId;
      }

      id = R.id.coronaView;
      AnimView coronaView = ViewBindings.findChildViewById(rootView, id);
      if (coronaView == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.danmakuView;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.giftView;
      AnimView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.liveTopGrp1;
      View liveTopGrp1 = ViewBindings.findChildViewById(rootView, id);
      if (liveTopGrp1 == null) {
        break missingId;
      }
      LiveTopBinding bindingLiveTopGrp1 = LiveTopBinding.bind(liveTopGrp1);

      id = R.id.liveTopGrp4;
      View liveTopGrp4 = ViewBindings.findChildViewById(rootView, id);
      if (liveTopGrp4 == null) {
        break missingId;
      }
      LiveTopLayout4Binding bindingLiveTopGrp4 = LiveTopLayout4Binding.bind(liveTopGrp4);

      id = R.id.liveTopGrp7;
      View liveTopGrp7 = ViewBindings.findChildViewById(rootView, id);
      if (liveTopGrp7 == null) {
        break missingId;
      }
      LiveTopBinding3 bindingLiveTopGrp7 = LiveTopBinding3.bind(liveTopGrp7);

      id = R.id.liveTopGrp9;
      View liveTopGrp9 = ViewBindings.findChildViewById(rootView, id);
      if (liveTopGrp9 == null) {
        break missingId;
      }
      LiveTopBinding4 bindingLiveTopGrp9 = LiveTopBinding4.bind(liveTopGrp9);

      id = R.id.pkProgressBar;
      PKProgressView pkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressBar == null) {
        break missingId;
      }

      id = R.id.qixiBtn;
      TextView qixiBtn = ViewBindings.findChildViewById(rootView, id);
      if (qixiBtn == null) {
        break missingId;
      }

      id = R.id.rightBtnGrp;
      View rightBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnGrp == null) {
        break missingId;
      }
      LiveRightButtonsBinding bindingRightBtnGrp = LiveRightButtonsBinding.bind(rightBtnGrp);

      id = R.id.sendComboGiftBtn;
      ComboButton sendComboGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendComboGiftBtn == null) {
        break missingId;
      }

      id = R.id.singleRoomContainer;
      FragmentContainerView singleRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleRoomContainer == null) {
        break missingId;
      }

      id = R.id.slidInBtn;
      LinearLayout slidInBtn = ViewBindings.findChildViewById(rootView, id);
      if (slidInBtn == null) {
        break missingId;
      }

      id = R.id.top_live_stub;
      ConstraintLayout topLiveStub = ViewBindings.findChildViewById(rootView, id);
      if (topLiveStub == null) {
        break missingId;
      }

      id = R.id.tripleRoomContainer;
      FragmentContainerView tripleRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripleRoomContainer == null) {
        break missingId;
      }

      id = R.id.userCarView;
      AnimView userCarView = ViewBindings.findChildViewById(rootView, id);
      if (userCarView == null) {
        break missingId;
      }

      id = R.id.wheelBtn;
      ImageView wheelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wheelBtn == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView to LiveSlidePanelLayout is
      // the last check and fails with ClassCastException if the layout root has another type.
      return new LiveActivityBinding((LiveSlidePanelLayout) rootView, animeGrp, bindingBottom,
          bottomGrp, btnRedPack, chatView, closeLiveHiddenBtn, comboGiftGrp, coronaView,
          countDownText, danmakuView, giftView, imgBg, bindingLiveTopGrp1, bindingLiveTopGrp4,
          bindingLiveTopGrp7, bindingLiveTopGrp9, pkProgressBar, qixiBtn, bindingRightBtnGrp,
          sendComboGiftBtn, singleRoomContainer, slidInBtn, topLiveStub, tripleRoomContainer,
          userCarView, wheelBtn);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if the chat view is the one missing, the message ends in id/chatView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
