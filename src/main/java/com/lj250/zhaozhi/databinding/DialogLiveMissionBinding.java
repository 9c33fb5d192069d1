/*
 * Binds the inflated dialog_live_mission layout, rooted at a LinearLayout, to eleven public final
 * fields, one per required child view. Callers either call inflate, which creates the view tree
 * and hands its root to bind, or call bind directly on an existing root. bind resolves the
 * children one at a time in a fixed order and either returns a binding with every field non-null
 * or throws, naming the first missing ID.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class DialogLiveMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout; bind assigns the looked-up view to this type, so a view of another
   * class under award_group throws ClassCastException.
   */
  @NonNull
  public final LinearLayout awardGroup;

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

  private DialogLiveMissionBinding(@NonNull LinearLayout rootParam,
      @NonNull LinearLayout awardGroupParam, @NonNull TextView awardTxtParam,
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
  public static DialogLiveMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; when parent is
    // non-null it still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_live_mission, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMissionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Every null check below jumps past this block with id left at the ID that failed, so the
    // exception after it names exactly that view; if several are missing, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.award_group;
      LinearLayout awardGroup = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups returned views; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogLiveMissionBinding((LinearLayout) rootView, awardGroup, awardTxt, closeBtn,
          getBonusBtn, mission1, mission1Group, mission2, mission2Group, missionAccomplishedIcon,
          missionList, missionListGroup);
    }
    // For example, if mission_2 is absent, the six lookups before it pass, id holds
    // R.id.mission_2, and getResourceName expands it to the full package:id/mission_2 name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
