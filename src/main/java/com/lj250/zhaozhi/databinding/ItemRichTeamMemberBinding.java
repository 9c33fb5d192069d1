/*
 * Maps the table-style row layout sy_item_rich_team_memeber_2 onto typed fields: an AvatarView and
 * seven text views for member details such as income, times and a user code. inflate builds the
 * row and hands it to bind, which finds each child in turn and returns a binding only once all
 * eight exist. Otherwise it throws with the name of the first missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class ItemRichTeamMemberBinding implements ViewBinding {
  /**
   * Rows of this layout are rooted in a TableLayout, and getRoot returns the root with that type.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView lastLoginAt;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView teamIncome;

  @NonNull
  public final TextView userCode;

  private ItemRichTeamMemberBinding(@NonNull TableLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView income, @NonNull TextView joinTime, @NonNull TextView lastLoginAt,
      @NonNull TextView liveTime, @NonNull TextView nickname, @NonNull TextView teamIncome,
      @NonNull TextView userCode) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.income = income;
    this.joinTime = joinTime;
    this.lastLoginAt = lastLoginAt;
    this.liveTime = liveTime;
    this.nickname = nickname;
    this.teamIncome = teamIncome;
    this.userCode = userCode;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.sy_item_rich_team_memeber_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTeamMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is avatar, income, join_time, lastLoginAtTv, live_time, nickname, teamIncomeTv,
    // userCodeTv. If live_time were missing, id would hold R.id.live_time at the break and the
    // remaining three lookups would be skipped.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      // The field drops the Tv suffix of its id, as do teamIncome and userCode below, so searching
      // the layout for the field name will not find these ids.
      id = R.id.lastLoginAtTv;
      TextView lastLoginAt = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginAt == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.teamIncomeTv;
      TextView teamIncome = ViewBindings.findChildViewById(rootView, id);
      if (teamIncome == null) {
        break missingId;
      }

      id = R.id.userCodeTv;
      TextView userCode = ViewBindings.findChildViewById(rootView, id);
      if (userCode == null) {
        break missingId;
      }

      // The root must be a TableLayout; any other root type throws ClassCastException here.
      return new ItemRichTeamMemberBinding((TableLayout) rootView, avatar, income, joinTime,
          lastLoginAt, liveTime, nickname, teamIncome, userCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
