/*
 * Holds direct references to the eleven required child views of the inflated dialog_live_mission_1
 * layout, whose root is a LinearLayout, so callers can reach them without repeated lookups.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on a root
 * obtained elsewhere. bind checks each child once in a fixed order and throws if any is missing,
 * so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class DialogLiveMission1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout here; if the layout gives award_group another view type, the assignment in bind
   * throws ClassCastException instead of returning null.
   */
  @NonNull
  public final FrameLayout awardGroup;

  @NonNull
  public final TextView awardTxt;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView getBonusBtn;

  @NonNull
  public final TextView mission1;

  @NonNull
  public final LinearLayout mission1Group;

  @NonNull
  public final TextView mission2;

  @NonNull
  public final LinearLayout mission2Group;

  @NonNull
  public final ImageView missionAccomplishedIcon;

  @NonNull
  public final LinearLayout missionList;

  @NonNull
  public final RelativeLayout missionListGroup;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogLiveMission1Binding(@NonNull LinearLayout rootParam,
      @NonNull FrameLayout awardGroupParam, @NonNull TextView awardTxtParam,
      @NonNull ImageView closeBtnParam, @NonNull TextView getBonusBtnParam, @NonNull TextView mission1Param,
      @NonNull LinearLayout mission1GroupParam, @NonNull TextView mission2Param,
      @NonNull LinearLayout mission2GroupParam, @NonNull ImageView missionAccomplishedIconParam,
      @NonNull LinearLayout missionListParam, @NonNull RelativeLayout missionListGroupParam) {
    rootView = rootParam;
    awardGroup = awardGroupParam;
    awardTxt = awardTxtParam;
    closeBtn = closeBtnParam;
    getBonusBtn = getBonusBtnParam;
    mission1 = mission1Param;
    mission1Group = mission1GroupParam;
    mission2 = mission2Param;
    mission2Group = mission2GroupParam;
    missionAccomplishedIcon = missionAccomplishedIconParam;
    missionList = missionListParam;
    missionListGroup = missionListGroupParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMission1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root, so its layout_*
    // attributes take effect only once a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMission1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, since inflate would otherwise return the
    // parent rather than the layout root that bind needs; a non-null parent still yields matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_live_mission_1, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMission1Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, which the code after the block reports; reaching the return inside means all eleven
    // lookups succeeded.
    missingId: {
      id = R.id.award_group;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the ID.
      FrameLayout awardGroup = ViewBindings.findChildViewById(rootView, id);
      if (awardGroup == null) {
        break missingId;
      }

      id = R.id.award_txt;
      TextView awardTxt = ViewBindings.findChildViewById(rootView, id);
      if (awardTxt == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.get_bonus_btn;
      TextView getBonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (getBonusBtn == null) {
        break missingId;
      }

      id = R.id.mission_1;
      TextView mission1 = ViewBindings.findChildViewById(rootView, id);
      if (mission1 == null) {
        break missingId;
      }

      id = R.id.mission_1_group;
      LinearLayout mission1Group = ViewBindings.findChildViewById(rootView, id);
      if (mission1Group == null) {
        break missingId;
      }

      id = R.id.mission_2;
      TextView mission2 = ViewBindings.findChildViewById(rootView, id);
      if (mission2 == null) {
        break missingId;
      }

      id = R.id.mission_2_group;
      LinearLayout mission2Group = ViewBindings.findChildViewById(rootView, id);
      if (mission2Group == null) {
        break missingId;
      }

      id = R.id.mission_accomplished_icon;
      ImageView missionAccomplishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionAccomplishedIcon == null) {
        break missingId;
      }

      id = R.id.mission_list;
      LinearLayout missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_list_group;
      RelativeLayout missionListGroup = ViewBindings.findChildViewById(rootView, id);
      if (missionListGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException here even
      // when all children were found.
      return new DialogLiveMission1Binding((LinearLayout) rootView, awardGroup, awardTxt, closeBtn,
          getBonusBtn, mission1, mission1Group, mission2, mission2Group, missionAccomplishedIcon,
          missionList, missionListGroup);
    }
    // getResourceName turns the int ID into its full package:id/name form; e.g. with close_btn
    // absent, award_group and award_txt pass, id is R.id.close_btn, and the message names
    // close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
