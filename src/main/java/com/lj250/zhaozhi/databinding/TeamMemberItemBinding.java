/*
 * Binds the sy_item_team_member row, a RelativeLayout root holding an AvatarView, a GenderBadge,
 * name and fan-count texts, a level image, a level group and a follow-entry group. Callers inflate
 * the row or pass an existing root to bind. bind resolves the seven children by id in order and
 * builds the binding only when every one is found; otherwise it throws with the name of the first
 * missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.GenderBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamMemberItemBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind, so that root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final GenderBadge genderView;

  @NonNull
  public final LinearLayout groupFollowEnter;

  @NonNull
  public final LinearLayout levelGroup;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView memberName;

  /**
   * Private, so a binding can only come from bind with all seven children already confirmed
   * present.
   */
  private TeamMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView fansCount, @NonNull GenderBadge genderView,
      @NonNull LinearLayout groupFollowEnter, @NonNull LinearLayout levelGroup,
      @NonNull ImageView levelImg, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fansCount = fansCount;
    this.genderView = genderView;
    this.groupFollowEnter = groupFollowEnter;
    this.levelGroup = levelGroup;
    this.levelImg = levelImg;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the row itself; attaching is done separately when
    // asked.
    View root = inflater.inflate(R.layout.sy_item_team_member, parent, false);
    // A null parent with attachToParent true fails here in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      // Lookups run avatar, fans_count, gender_view, group_follow_enter, level_group, level_img,
      // member_name. A row lacking both gender_view and level_img reports gender_view.
      id = R.id.avatar;
      // findChildViewById returns its result as the requested type. A view with this id but
      // another class fails with ClassCastException at this assignment instead of going through
      // missingId.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.gender_view;
      GenderBadge genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.group_follow_enter;
      LinearLayout groupFollowEnter = ViewBindings.findChildViewById(rootView, id);
      if (groupFollowEnter == null) {
        break missingId;
      }

      id = R.id.level_group;
      LinearLayout levelGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelGroup == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null.
      return new TeamMemberItemBinding((RelativeLayout) rootView, avatar, fansCount, genderView,
          groupFollowEnter, levelGroup, levelImg, memberName);
    }
    // Converts the id left by the failed lookup into its resource name, so the message identifies
    // which child the row layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
