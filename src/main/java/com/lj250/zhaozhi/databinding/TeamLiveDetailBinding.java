/*
 * Binds the sy_fragment_team_live_detail screen under a RelativeLayout root. bind looks up
 * thirteen IDs in order and fails on the first one missing. Two of them, head_group and live_info,
 * are wrapped in nested bindings (TitleLayoutBinding and SyFragmentPureListBinding), so their
 * inner views are reached through headGroup and liveInfo. The other eleven are kept as plain
 * views: six LinearLayouts and five TextViews.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TeamLiveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout endTimeBtn;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Holds the nested binding, not the view; the head_group view itself is not kept in any field of
   * this class.
   */
  @NonNull
  public final TitleLayoutBinding headGroup;

  @NonNull
  public final SyFragmentPureListBinding liveInfo;

  @NonNull
  public final LinearLayout richGroup;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final LinearLayout startTimeBtn;

  @NonNull
  public final TextView startTimeTv;

  /**
   * title_group is stored as a plain LinearLayout; the TitleLayoutBinding is headGroup, built from
   * head_group.
   */
  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final LinearLayout totalGroup;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalLiveTime;

  /**
   * Parameter order must follow the call in bind, since six LinearLayout and five TextView
   * parameters could be swapped without a compile error.
   */
  private TeamLiveDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout endTimeBtn,
      @NonNull TextView endTimeTv, @NonNull TitleLayoutBinding headGroup,
      @NonNull SyFragmentPureListBinding liveInfo, @NonNull LinearLayout richGroup,
      @NonNull LinearLayout searchGroup, @NonNull LinearLayout startTimeBtn,
      @NonNull TextView startTimeTv, @NonNull LinearLayout titleGroup,
      @NonNull LinearLayout totalGroup, @NonNull TextView tvInviter,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalLiveTime) {
    this.rootView = rootView;
    this.endTimeBtn = endTimeBtn;
    this.endTimeTv = endTimeTv;
    this.headGroup = headGroup;
    this.liveInfo = liveInfo;
    this.richGroup = richGroup;
    this.searchGroup = searchGroup;
    this.startTimeBtn = startTimeBtn;
    this.startTimeTv = startTimeTv;
    this.titleGroup = titleGroup;
    this.totalGroup = totalGroup;
    this.tvInviter = tvInviter;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalLiveTime = tvTotalLiveTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView below attaches the root when requested and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.sy_fragment_team_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLiveDetailBinding bind(@NonNull View rootView) {
    // Break out at the first missing child view and report its ID.
    int id;
    missingId: {
      id = R.id.endTimeBtn;
      LinearLayout endTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBtn == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.head_group;
      // Looked up as a plain View because TitleLayoutBinding.bind takes the view and builds the
      // nested binding from it.
      View headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, live_info and every
      // later ID are never checked.
      TitleLayoutBinding binding_headGroup = TitleLayoutBinding.bind(headGroup);

      id = R.id.live_info;
      View liveInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveInfo == null) {
        break missingId;
      }
      // Same pattern for live_info: the found view becomes a SyFragmentPureListBinding, stored as
      // liveInfo.
      SyFragmentPureListBinding binding_liveInfo = SyFragmentPureListBinding.bind(liveInfo);

      id = R.id.rich_group;
      LinearLayout richGroup = ViewBindings.findChildViewById(rootView, id);
      if (richGroup == null) {
        break missingId;
      }

      id = R.id.search_group;
      LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.startTimeBtn;
      LinearLayout startTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.total_group;
      LinearLayout totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.tvInviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalLiveTime;
      TextView tvTotalLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLiveTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return views; the cast needs the root to be a
      // RelativeLayout.
      return new TeamLiveDetailBinding((RelativeLayout) rootView, endTimeBtn, endTimeTv,
          binding_headGroup, binding_liveInfo, richGroup, searchGroup, startTimeBtn, startTimeTv,
          titleGroup, totalGroup, tvInviter, tvTotalIncome, tvTotalLiveTime);
    }
    // id is the first null lookup in order, e.g. search_group when it is missing, even if
    // tvInviter is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
