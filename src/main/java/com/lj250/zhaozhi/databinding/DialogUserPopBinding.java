/*
 * Wraps one inflated user-popup dialog layout and exposes each of its named child views as a
 * typed, final field, so callers need no per-view lookups. Control enters through either inflate
 * overload, which inflates the layout resource and hands the root to bind, or directly through
 * bind with a root that is already inflated. bind resolves all 39 child views in a fixed order,
 * and only when every one is found does it call the private constructor, which stores the root and
 * the 39 references. The object holds no other state, and its fields never change after
 * construction, so one instance stays tied to one view tree.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class DialogUserPopBinding implements ViewBinding {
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

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout bottomGrp;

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
   * Filled from the view whose resource id is userNameTv, not from an id matching the field name;
   * see bind.
   */
  @NonNull
  public final LinearLayout userNameGrp;

  /**
   * Filled from the view with id userNameTv1, so the field name and the resource id differ here.
   */
  @NonNull
  public final TextView userNameTv;

  /**
   * Typed as a plain View, so the layout may use any view class under this id without a change to
   * the binding.
   */
  @NonNull
  public final View view;

  private DialogUserPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLevelGrp, @NonNull ImageView anchorLevelImg,
      @NonNull TextView anchorLevelTv, @NonNull TextView atBtn, @NonNull AvatarView avatar,
      @NonNull ImageView bg, @NonNull FrameLayout bottomGrp, @NonNull RelativeLayout broBg,
      @NonNull CardView broInfoGrp, @NonNull TextView broNameTv,
      @NonNull RelativeLayout contributionBg, @NonNull CardView contributionGrp,
      @NonNull TextView contributionNameTv, @NonNull RelativeLayout cpBg,
      @NonNull CardView cpInfoGrp, @NonNull TextView cpNameTv, @NonNull TextView endLiveBtn,
      @NonNull TextView followBtn, @NonNull TextView forbidSpeakBtn,
      @NonNull CardView guardInfoGrp, @NonNull TextView guardNameTv,
      @NonNull RelativeLayout guardianBg, @NonNull TextView kickOutBtn,
      @NonNull FlexboxLayout optionGrp, @NonNull TextView reportBtn,
      @NonNull TextView sendGiftBtn, @NonNull TextView sendMsg, @NonNull RelativeLayout sisterBg,
      @NonNull CardView sisterInfoGrp, @NonNull TextView sisterNameTv,
      @NonNull TextView teamNameTv, @NonNull TextView toRoom, @NonNull TextView userIdTv,
      @NonNull LinearLayout userInfoGroup, @NonNull ImageView userLevelIv,
      @NonNull TextView userLocationTv, @NonNull LinearLayout userNameGrp,
      @NonNull TextView userNameTv, @NonNull View view) {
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
    this.userNameGrp = userNameGrp;
    this.userNameTv = userNameTv;
    this.view = view;
  }

  /**
   * Returns the same root that was passed to bind; callers show the dialog content by adding this
   * view, not by inflating again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with null and false, so the root gets no layout
   * params from a container until it is attached somewhere.
   */
  @NonNull
  public static DialogUserPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself; attaching happens below
    // only when asked, so the root is built the same way in both cases, while a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.sy_dialog_user_pop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields point into the tree that now sits
    // inside parent.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere, for example by a dialog or an adapter; it neither
   * inflates nor attaches anything.
   */
  @NonNull
  public static DialogUserPopBinding bind(@NonNull View rootView) {
    // Looks up every required child view and stops at the first one that is missing.
    int id;
    // The labeled block sends every failed lookup to the throw after it, and only a full pass
    // reaches the return inside. Because id is set before each lookup, at the jump it holds the id
    // of the first view not found; for example, if avatar is absent, id equals R.id.avatar and the
    // four views already found are discarded.
    missingId: {
      // findChildViewById searches below rootView by id, and each result is assigned to its
      // declared type, so a view of another class under the same id fails with a
      // ClassCastException rather than a null.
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

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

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

      // The LinearLayout field userNameGrp comes from id userNameTv, so the layout must keep a
      // LinearLayout under that id.
      id = R.id.userNameTv;
      LinearLayout userNameGrp = ViewBindings.findChildViewById(rootView, id);
      if (userNameGrp == null) {
        break missingId;
      }

      // The TextView field userNameTv comes from id userNameTv1.
      id = R.id.userNameTv1;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new DialogUserPopBinding((ConstraintLayout) rootView, anchorLevelGrp, anchorLevelImg,
          anchorLevelTv, atBtn, avatar, bg, bottomGrp, broBg, broInfoGrp, broNameTv,
          contributionBg, contributionGrp, contributionNameTv, cpBg, cpInfoGrp, cpNameTv,
          endLiveBtn, followBtn, forbidSpeakBtn, guardInfoGrp, guardNameTv, guardianBg, kickOutBtn,
          optionGrp, reportBtn, sendGiftBtn, sendMsg, sisterBg, sisterInfoGrp, sisterNameTv,
          teamNameTv, toRoom, userIdTv, userInfoGroup, userLevelIv, userLocationTv, userNameGrp,
          userNameTv, view);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view; for example, an absent broNameTv gives a name ending in id/broNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; the inflate
    // overloads pass the exception through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
