/*
 * Looks up and holds the views of the sy_dialog_user_pop layout through the view binding library,
 * with no data binding or observables. inflate creates the view tree and hands its root to bind.
 * bind finds each view by id under that root, fails on the first required view that is absent, and
 * passes the views it found to the private constructor. Every field is final, so an instance is a
 * fixed snapshot of the views found at bind time, and getRoot returns the ConstraintLayout they
 * sit under. Only bg can be null, because bind never checks its lookup.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

/**
 * Instances can be created only through bind, since the constructor is private.
 */
public final class UserPopDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anchorLevelGrp;

  @NonNull
  public final ImageView anchorLevelImg;

  @NonNull
  public final TextView anchorLevelTv;

  @NonNull
  public final TextView atBtn;

  @NonNull
  public final AvatarView avatar;

  @Nullable
  public final ImageView bg;

  @NonNull
  public final FrameLayout bottomGrp;

  /**
   * Bound to the id bro_bg; the field name is that id in camel case, as with cp_bg, option_grp and
   * sister_bg below.
   */
  @NonNull
  public final RelativeLayout broBg;

  @NonNull
  public final CardView broInfoGrp;

  @NonNull
  public final TextView broNameTv;

  @NonNull
  public final RelativeLayout contributionBg;

  @NonNull
  public final CardView contributionGrp;

  @NonNull
  public final TextView contributionNameTv;

  @NonNull
  public final RelativeLayout cpBg;

  @NonNull
  public final CardView cpInfoGrp;

  @NonNull
  public final TextView cpNameTv;

  @NonNull
  public final TextView endLiveBtn;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView forbidSpeakBtn;

  @NonNull
  public final CardView guardInfoGrp;

  @NonNull
  public final TextView guardNameTv;

  @NonNull
  public final RelativeLayout guardianBg;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView kickOutBtn;

  @NonNull
  public final FlexboxLayout optionGrp;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final TextView sendGiftBtn;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final RelativeLayout sisterBg;

  @NonNull
  public final CardView sisterInfoGrp;

  @NonNull
  public final TextView sisterNameTv;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView toRoom;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final LinearLayout userInfoGroup;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final TextView userLocationTv;

  /**
   * Typed as LinearLayout although its name ends in Tv; userNameTv1 is the separate TextView.
   */
  @NonNull
  public final LinearLayout userNameTv;

  @NonNull
  public final TextView userNameTv1;

  /**
   * Found by R.id.view, not by an id named divider, and typed as plain View, so only View methods
   * are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Receives views that bind has already checked and only assigns them. The argument order must
   * match the call in bind, because several neighbouring parameters share a type and a swapped
   * pair would still compile.
   */
  private UserPopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLevelGrp, @NonNull ImageView anchorLevelImg,
      @NonNull TextView anchorLevelTv, @NonNull TextView atBtn, @NonNull AvatarView avatar,
      @Nullable ImageView bg, @NonNull FrameLayout bottomGrp, @NonNull RelativeLayout broBg,
      @NonNull CardView broInfoGrp, @NonNull TextView broNameTv,
      @NonNull RelativeLayout contributionBg, @NonNull CardView contributionGrp,
      @NonNull TextView contributionNameTv, @NonNull RelativeLayout cpBg,
      @NonNull CardView cpInfoGrp, @NonNull TextView cpNameTv, @NonNull TextView endLiveBtn,
      @NonNull TextView followBtn, @NonNull TextView forbidSpeakBtn, @NonNull CardView guardInfoGrp,
      @NonNull TextView guardNameTv, @NonNull RelativeLayout guardianBg,
      @NonNull TableLayout infoTable, @NonNull TextView kickOutBtn,
      @NonNull FlexboxLayout optionGrp, @NonNull TextView reportBtn, @NonNull TextView sendGiftBtn,
      @NonNull TextView sendMsg, @NonNull RelativeLayout sisterBg, @NonNull CardView sisterInfoGrp,
      @NonNull TextView sisterNameTv, @NonNull TextView teamNameTv, @NonNull TextView toRoom,
      @NonNull TextView userIdTv, @NonNull LinearLayout userInfoGroup,
      @NonNull ImageView userLevelIv, @NonNull TextView userLocationTv,
      @NonNull LinearLayout userNameTv, @NonNull TextView userNameTv1, @NonNull View divider) {
    this.rootView = rootView;
    this.anchorLevelGrp = anchorLevelGrp;
    this.anchorLevelImg = anchorLevelImg;
    this.anchorLevelTv = anchorLevelTv;
    this.atBtn = atBtn;
    this.avatar = avatar;
    this.bg = bg;
    this.bottomGrp = bottomGrp;
    this.broBg = broBg;
    this.broInfoGrp = broInfoGrp;
    this.broNameTv = broNameTv;
    this.contributionBg = contributionBg;
    this.contributionGrp = contributionGrp;
    this.contributionNameTv = contributionNameTv;
    this.cpBg = cpBg;
    this.cpInfoGrp = cpInfoGrp;
    this.cpNameTv = cpNameTv;
    this.endLiveBtn = endLiveBtn;
    this.followBtn = followBtn;
    this.forbidSpeakBtn = forbidSpeakBtn;
    this.guardInfoGrp = guardInfoGrp;
    this.guardNameTv = guardNameTv;
    this.guardianBg = guardianBg;
    this.infoTable = infoTable;
    this.kickOutBtn = kickOutBtn;
    this.optionGrp = optionGrp;
    this.reportBtn = reportBtn;
    this.sendGiftBtn = sendGiftBtn;
    this.sendMsg = sendMsg;
    this.sisterBg = sisterBg;
    this.sisterInfoGrp = sisterInfoGrp;
    this.sisterNameTv = sisterNameTv;
    this.teamNameTv = teamNameTv;
    this.toRoom = toRoom;
    this.userIdTv = userIdTv;
    this.userInfoGroup = userInfoGroup;
    this.userLevelIv = userLevelIv;
    this.userLocationTv = userLocationTv;
    this.userNameTv = userNameTv;
    this.userNameTv1 = userNameTv1;
    this.divider = divider;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the layout's top view when the
   * binding was created through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root;
    // with true, LayoutInflater would return parent instead, and bind would cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.sy_dialog_user_pop, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind must receive the layout root, not parent, because it casts this view to
    // ConstraintLayout and searches its descendants.
    return bind(root);
  }

  /**
   * Accepts any View, but succeeds only for a ConstraintLayout whose descendants carry every
   * required id; ViewBindings.findChildViewById searches below rootView and never matches rootView
   * itself.
   */
  @NonNull
  public static UserPopDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block
    // with its id in `id`, which is then reported.
    int id;
    // Each required view follows the same steps: set id, look up the view, break on null. The
    // assignment must come before the lookup so that the message names the right view; for
    // example, if sendMsg is missing, id holds R.id.sendMsg when the break runs.
    missingId: {
      id = R.id.anchorLevelGrp;
      LinearLayout anchorLevelGrp = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelGrp == null) {
        break missingId;
      }

      id = R.id.anchorLevelImg;
      ImageView anchorLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelImg == null) {
        break missingId;
      }

      id = R.id.anchorLevelTv;
      TextView anchorLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelTv == null) {
        break missingId;
      }

      id = R.id.atBtn;
      TextView atBtn = ViewBindings.findChildViewById(rootView, id);
      if (atBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // bg skips both the id assignment and the null check, so its absence does not stop binding;
      // id still holds R.id.avatar here, but the next step overwrites it before it could be
      // reported.
      ImageView bg = ViewBindings.findChildViewById(rootView, R.id.bg);

      id = R.id.bottomGrp;
      FrameLayout bottomGrp = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrp == null) {
        break missingId;
      }

      id = R.id.bro_bg;
      RelativeLayout broBg = ViewBindings.findChildViewById(rootView, id);
      if (broBg == null) {
        break missingId;
      }

      id = R.id.broInfoGrp;
      CardView broInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (broInfoGrp == null) {
        break missingId;
      }

      id = R.id.broNameTv;
      TextView broNameTv = ViewBindings.findChildViewById(rootView, id);
      if (broNameTv == null) {
        break missingId;
      }

      id = R.id.contributionBg;
      RelativeLayout contributionBg = ViewBindings.findChildViewById(rootView, id);
      if (contributionBg == null) {
        break missingId;
      }

      id = R.id.contributionGrp;
      CardView contributionGrp = ViewBindings.findChildViewById(rootView, id);
      if (contributionGrp == null) {
        break missingId;
      }

      id = R.id.contributionNameTv;
      TextView contributionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contributionNameTv == null) {
        break missingId;
      }

      id = R.id.cp_bg;
      RelativeLayout cpBg = ViewBindings.findChildViewById(rootView, id);
      if (cpBg == null) {
        break missingId;
      }

      id = R.id.cpInfoGrp;
      CardView cpInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (cpInfoGrp == null) {
        break missingId;
      }

      id = R.id.cpNameTv;
      TextView cpNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cpNameTv == null) {
        break missingId;
      }

      id = R.id.endLiveBtn;
      TextView endLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (endLiveBtn == null) {
        break missingId;
      }

      id = R.id.followBtn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.forbidSpeakBtn;
      TextView forbidSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (forbidSpeakBtn == null) {
        break missingId;
      }

      id = R.id.guardInfoGrp;
      CardView guardInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (guardInfoGrp == null) {
        break missingId;
      }

      id = R.id.guardNameTv;
      TextView guardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guardNameTv == null) {
        break missingId;
      }

      id = R.id.guardianBg;
      RelativeLayout guardianBg = ViewBindings.findChildViewById(rootView, id);
      if (guardianBg == null) {
        break missingId;
      }

      id = R.id.infoTable;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.kickOutBtn;
      TextView kickOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (kickOutBtn == null) {
        break missingId;
      }

      id = R.id.option_grp;
      FlexboxLayout optionGrp = ViewBindings.findChildViewById(rootView, id);
      if (optionGrp == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.sendGiftBtn;
      TextView sendGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBtn == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.sister_bg;
      RelativeLayout sisterBg = ViewBindings.findChildViewById(rootView, id);
      if (sisterBg == null) {
        break missingId;
      }

      id = R.id.sisterInfoGrp;
      CardView sisterInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (sisterInfoGrp == null) {
        break missingId;
      }

      id = R.id.sisterNameTv;
      TextView sisterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sisterNameTv == null) {
        break missingId;
      }

      id = R.id.teamNameTv;
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.toRoom;
      TextView toRoom = ViewBindings.findChildViewById(rootView, id);
      if (toRoom == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      LinearLayout userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.userLocationTv;
      TextView userLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      LinearLayout userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userNameTv1;
      TextView userNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv1 == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after every view except bg has been found. The cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout, and that is checked only here, after
      // all the lookups.
      return new UserPopDialogBinding((ConstraintLayout) rootView, anchorLevelGrp, anchorLevelImg,
          anchorLevelTv, atBtn, avatar, bg, bottomGrp, broBg, broInfoGrp, broNameTv,
          contributionBg, contributionGrp, contributionNameTv, cpBg, cpInfoGrp, cpNameTv,
          endLiveBtn, followBtn, forbidSpeakBtn, guardInfoGrp, guardNameTv, guardianBg, infoTable,
          kickOutBtn, optionGrp, reportBtn, sendGiftBtn, sendMsg, sisterBg, sisterInfoGrp,
          sisterNameTv, teamNameTv, toRoom, userIdTv, userInfoGroup, userLevelIv, userLocationTv,
          userNameTv, userNameTv1, divider);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so that a
    // missing cp_bg is reported by the name cp_bg rather than by a number; getResourceName throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by the resource
    // name; no instance is created on this path, so the caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
