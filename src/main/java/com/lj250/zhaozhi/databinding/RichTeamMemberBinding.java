/*
 * Binds one item of the sy_item_rich_team_memeber layout. bind finds an AvatarView and seven
 * TextViews under the LinearLayout root and stores them in final public fields. Nothing here sets
 * text or images; callers fill the item through these fields after one bind. A missing ID stops
 * binding with a NullPointerException that names it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class RichTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's inferred type casts the found view, so the layout must declare an AvatarView, or
   * a subclass, under R.id.avatar, or assignment throws ClassCastException.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView lastLoginAtTv;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView teamIncomeTv;

  @NonNull
  public final TextView userCodeTv;

  /**
   * Seven TextView parameters follow one another, and their order must match the call in bind; a
   * swapped argument still compiles but binds the wrong text.
   */
  private RichTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView income, @NonNull TextView joinTime, @NonNull TextView lastLoginAtTv,
      @NonNull TextView liveTime, @NonNull TextView nickname, @NonNull TextView teamIncomeTv,
      @NonNull TextView userCodeTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.income = income;
    this.joinTime = joinTime;
    this.lastLoginAtTv = lastLoginAtTv;
    this.liveTime = liveTime;
    this.nickname = nickname;
    this.teamIncomeTv = teamIncomeTv;
    this.userCodeTv = userCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that inflate returns the item root; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.sy_item_rich_team_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTeamMemberBinding bind(@NonNull View rootView) {
    // Break out at the first missing child view and report its ID.
    int id;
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

      // Field joinTime takes ID join_time and liveTime takes live_time, while lastLoginAtTv,
      // teamIncomeTv and userCodeTv use their IDs unchanged.
      id = R.id.join_time;
      TextView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.lastLoginAtTv;
      TextView lastLoginAtTv = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginAtTv == null) {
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
      TextView teamIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (teamIncomeTv == null) {
        break missingId;
      }

      id = R.id.userCodeTv;
      TextView userCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (userCodeTv == null) {
        break missingId;
      }

      // All eight lookups have succeeded; the cast requires the item root to be a LinearLayout.
      return new RichTeamMemberBinding((LinearLayout) rootView, avatar, income, joinTime,
          lastLoginAtTv, liveTime, nickname, teamIncomeTv, userCodeTv);
    }
    // For example, a layout lacking both nickname and userCodeTv reports nickname, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
