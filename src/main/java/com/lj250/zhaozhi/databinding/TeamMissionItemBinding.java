/*
 * Binds the sy_item_team_mission layout, a relative layout holding three text views, a button, an
 * image, a progress bar and a status row. inflate creates the view tree and passes it to bind.
 * bind finds each of the seven children in a fixed order and either builds the binding or throws
 * naming the first missing id. Callers use the public fields to fill one mission entry.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TeamMissionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completeStatus;

  @NonNull
  public final TextView completeStatusAmount;

  @NonNull
  public final Button completeTxt;

  @NonNull
  public final ImageView missionImg;

  @NonNull
  public final TextView missionTarget;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout statusGroup;

  private TeamMissionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView completeStatus, @NonNull TextView completeStatusAmount,
      @NonNull Button completeTxt, @NonNull ImageView missionImg,
      @NonNull TextView missionTarget, @NonNull ProgressBar progress,
      @NonNull LinearLayout statusGroup) {
    this.rootView = rootView;
    this.completeStatus = completeStatus;
    this.completeStatusAmount = completeStatusAmount;
    this.completeTxt = completeTxt;
    this.missionImg = missionImg;
    this.missionTarget = missionTarget;
    this.progress = progress;
    this.statusGroup = statusGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root keeps only its own attributes and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the method returns this binding's root
    // whatever the flag is. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.sy_item_team_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMissionItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: complete_status, complete_status_amount, complete_txt, mission_img,
    // mission_target, progress, status_group. When more than one is absent, the earliest in this
    // list is the one reported.
    missingId: {
      id = R.id.complete_status;
      TextView completeStatus = ViewBindings.findChildViewById(rootView, id);
      if (completeStatus == null) {
        break missingId;
      }

      id = R.id.complete_status_amount;
      TextView completeStatusAmount = ViewBindings.findChildViewById(rootView, id);
      if (completeStatusAmount == null) {
        break missingId;
      }

      id = R.id.complete_txt;
      Button completeTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeTxt == null) {
        break missingId;
      }

      id = R.id.mission_img;
      ImageView missionImg = ViewBindings.findChildViewById(rootView, id);
      if (missionImg == null) {
        break missingId;
      }

      id = R.id.mission_target;
      TextView missionTarget = ViewBindings.findChildViewById(rootView, id);
      if (missionTarget == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_group;
      LinearLayout statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other root type throws ClassCastException here,
      // not the missing-view error.
      return new TeamMissionItemBinding((RelativeLayout) rootView, completeStatus,
          completeStatusAmount, completeTxt, missionImg, missionTarget, progress,
          statusGroup);
    }
    // getResourceName yields the full package:id/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
