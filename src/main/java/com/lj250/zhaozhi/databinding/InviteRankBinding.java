/*
 * Binds the sy_activity_invite_rank layout: a FrameLayout holding an invite count text, a rank
 * summary group, a SwipeRecyclerView, a SmoothRefreshLayout and an included title section. bind
 * checks five IDs in order. For the title section it passes the found view to
 * LayoutTitlePageBinding.bind, so titleGroup is a nested binding rather than a plain view. Any
 * missing ID stops the lookup and raises an exception naming it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class InviteRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myInviteNum;

  @NonNull
  public final FrameLayout rankSumGroup;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  /**
   * The included title layout's own views are reached through the fields of this nested binding,
   * not through this class.
   */
  @NonNull
  public final LayoutTitlePageBinding titleGroup;

  private InviteRankBinding(@NonNull FrameLayout rootView, @NonNull TextView myInviteNum,
      @NonNull FrameLayout rankSumGroup, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmoothRefreshLayout refreshPtrFrame, @NonNull LayoutTitlePageBinding titleGroup) {
    this.rootView = rootView;
    this.myInviteNum = myInviteNum;
    this.rankSumGroup = rankSumGroup;
    this.recyclerView = recyclerView;
    this.refreshPtrFrame = refreshPtrFrame;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sy_activity_invite_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.my_invite_num;
      TextView myInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (myInviteNum == null) {
        break missingId;
      }

      id = R.id.rank_sum_grp;
      FrameLayout rankSumGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankSumGroup == null) {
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
      // The title section is looked up as a plain View because only its presence is checked here.
      // Its children are resolved by LayoutTitlePageBinding.bind on the next line. Any exception
      // from that call propagates unchanged instead of becoming this method's missing-ID message.
      View titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }
      LayoutTitlePageBinding binding_titleGroup = LayoutTitlePageBinding.bind(titleGroup);

      // The root must be a FrameLayout for this cast to succeed.
      return new InviteRankBinding((FrameLayout) rootView, myInviteNum, rankSumGroup, recyclerView,
          refreshPtrFrame, binding_titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
