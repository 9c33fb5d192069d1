/*
 * Ties the views of the sy_activity_income_rank layout to typed fields so callers reach them
 * without repeated lookups. The inflate methods build the view tree and pass its root to bind,
 * which finds each required child by id, wraps the title area in a LayoutTitlePageBinding, and
 * then builds the instance. A missing child stops bind with an exception that names that id, so an
 * instance always holds every view.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class ActivityIncomeRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myInviteNum;

  @NonNull
  public final CardView rankSumGrp;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  @NonNull
  public final LayoutTitlePageBinding titleGrp;

  private ActivityIncomeRankBinding(@NonNull FrameLayout rootView, @NonNull TextView myInviteNum,
      @NonNull CardView rankSumGrp, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmoothRefreshLayout refreshPtrFrame, @NonNull LayoutTitlePageBinding titleGrp) {
    this.rootView = rootView;
    this.myInviteNum = myInviteNum;
    this.rankSumGrp = rankSumGrp;
    this.recyclerView = recyclerView;
    this.refreshPtrFrame = refreshPtrFrame;
    this.titleGrp = titleGrp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater give the root the parent's layout
    // params, and attaching by hand below keeps that step separate; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.sy_activity_income_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing one breaks out; if my_invite_num exists
    // but rank_sum_grp does not, id still holds rank_sum_grp's id and only that name is reported.
    missingId: {
      id = R.id.my_invite_num;
      TextView myInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (myInviteNum == null) {
        break missingId;
      }

      id = R.id.rank_sum_grp;
      CardView rankSumGrp = ViewBindings.findChildViewById(rootView, id);
      if (rankSumGrp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshPtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (refreshPtrFrame == null) {
        break missingId;
      }

      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      LayoutTitlePageBinding binding_titleGrp = LayoutTitlePageBinding.bind(titleGrp);

      // The cast assumes the layout's root is a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityIncomeRankBinding((FrameLayout) rootView, myInviteNum, rankSumGrp,
          recyclerView, refreshPtrFrame, binding_titleGrp);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
