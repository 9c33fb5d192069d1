/*
 * Binds a layout rooted in a CoordinatorLayout to 24 views under it: a SmoothRefreshLayout, a
 * SwipeRecyclerView, one unnumbered LinearLayout, and sets of ImageViews, TextViews, LinearLayouts
 * and AvatarViews numbered 1, 2 and 3. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind resolves every id in a fixed order and stops at the first one
 * absent; otherwise it passes all 24 views to the private constructor. Fields are final and set
 * only there, so each instance keeps the same views for its life.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class LiveGiftRankListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the rootView given to bind, after the cast.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * The suffixes 1, 2 and 3 are only in the names; each field is tied to its own id in bind, so
   * nothing in this class keeps the numbered sets in step with one another.
   */
  @NonNull
  public final ImageView diamondIv1;

  @NonNull
  public final ImageView diamondIv2;

  @NonNull
  public final ImageView diamondIv3;

  @NonNull
  public final TextView rankTopCoinTv1;

  @NonNull
  public final TextView rankTopCoinTv2;

  @NonNull
  public final TextView rankTopCoinTv3;

  @NonNull
  public final LinearLayout rankTopGrp1;

  @NonNull
  public final LinearLayout rankTopGrp2;

  @NonNull
  public final LinearLayout rankTopGrp3;

  @NonNull
  public final TextView rankTopRewardTv1;

  @NonNull
  public final TextView rankTopRewardTv2;

  @NonNull
  public final TextView rankTopRewardTv3;

  /**
   * recyclerView and refreshPtrFrame are each looked up from rootView by their own id, so neither
   * is read from the other; both must exist under the root.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  @NonNull
  public final LinearLayout rewardGrp1;

  @NonNull
  public final LinearLayout rewardGrp2;

  @NonNull
  public final LinearLayout rewardGrp3;

  @NonNull
  public final AvatarView topAvatar1;

  @NonNull
  public final AvatarView topAvatar2;

  @NonNull
  public final AvatarView topAvatar3;

  /**
   * topGrp is the only view here without a number, and it is checked after the three avatars and
   * before the three names.
   */
  @NonNull
  public final LinearLayout topGrp;

  @NonNull
  public final TextView topNameTv1;

  @NonNull
  public final TextView topNameTv2;

  @NonNull
  public final TextView topNameTv3;

  /**
   * Neighboring parameters often share a type, such as the three ImageViews and the runs of
   * TextViews and LinearLayouts. A swapped argument in the call in bind would still compile and
   * put a view in the wrong field, so keep this order and that call matched.
   */
  private LiveGiftRankListBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView diamondIv1, @NonNull ImageView diamondIv2, @NonNull ImageView diamondIv3,
      @NonNull TextView rankTopCoinTv1, @NonNull TextView rankTopCoinTv2,
      @NonNull TextView rankTopCoinTv3, @NonNull LinearLayout rankTopGrp1,
      @NonNull LinearLayout rankTopGrp2, @NonNull LinearLayout rankTopGrp3,
      @NonNull TextView rankTopRewardTv1, @NonNull TextView rankTopRewardTv2,
      @NonNull TextView rankTopRewardTv3, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmoothRefreshLayout refreshPtrFrame, @NonNull LinearLayout rewardGrp1,
      @NonNull LinearLayout rewardGrp2, @NonNull LinearLayout rewardGrp3,
      @NonNull AvatarView topAvatar1, @NonNull AvatarView topAvatar2,
      @NonNull AvatarView topAvatar3, @NonNull LinearLayout topGrp, @NonNull TextView topNameTv1,
      @NonNull TextView topNameTv2, @NonNull TextView topNameTv3) {
    this.rootLayout = rootLayout;
    this.diamondIv1 = diamondIv1;
    this.diamondIv2 = diamondIv2;
    this.diamondIv3 = diamondIv3;
    this.rankTopCoinTv1 = rankTopCoinTv1;
    this.rankTopCoinTv2 = rankTopCoinTv2;
    this.rankTopCoinTv3 = rankTopCoinTv3;
    this.rankTopGrp1 = rankTopGrp1;
    this.rankTopGrp2 = rankTopGrp2;
    this.rankTopGrp3 = rankTopGrp3;
    this.rankTopRewardTv1 = rankTopRewardTv1;
    this.rankTopRewardTv2 = rankTopRewardTv2;
    this.rankTopRewardTv3 = rankTopRewardTv3;
    this.recyclerView = recyclerView;
    this.refreshPtrFrame = refreshPtrFrame;
    this.rewardGrp1 = rewardGrp1;
    this.rewardGrp2 = rewardGrp2;
    this.rewardGrp3 = rewardGrp3;
    this.topAvatar1 = topAvatar1;
    this.topAvatar2 = topAvatar2;
    this.topAvatar3 = topAvatar3;
    this.topGrp = topGrp;
    this.topNameTv1 = topNameTv1;
    this.topNameTv2 = topNameTv2;
    this.topNameTv3 = topNameTv3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveGiftRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params while attaching stays
    // under the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.sy_live_gift_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftRankListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // Lookups follow field order, and the break skips the rest, so only the first absent id is
    // reported. If rankTopRewardTv2 were the only one absent, ten lookups succeed, the eleventh
    // breaks with id set to R.id.rankTopRewardTv2, and the last thirteen never run.
    missingId: {
      id = R.id.diamondIv1;
      ImageView diamondIv1 = ViewBindings.findChildViewById(rootView, id);
      if (diamondIv1 == null) {
        break missingId;
      }

      id = R.id.diamondIv2;
      ImageView diamondIv2 = ViewBindings.findChildViewById(rootView, id);
      if (diamondIv2 == null) {
        break missingId;
      }

      id = R.id.diamondIv3;
      ImageView diamondIv3 = ViewBindings.findChildViewById(rootView, id);
      if (diamondIv3 == null) {
        break missingId;
      }

      id = R.id.rankTopCoinTv1;
      TextView rankTopCoinTv1 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopCoinTv1 == null) {
        break missingId;
      }

      id = R.id.rankTopCoinTv2;
      TextView rankTopCoinTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopCoinTv2 == null) {
        break missingId;
      }

      id = R.id.rankTopCoinTv3;
      TextView rankTopCoinTv3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopCoinTv3 == null) {
        break missingId;
      }

      id = R.id.rankTopGrp1;
      LinearLayout rankTopGrp1 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopGrp1 == null) {
        break missingId;
      }

      id = R.id.rankTopGrp2;
      LinearLayout rankTopGrp2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopGrp2 == null) {
        break missingId;
      }

      id = R.id.rankTopGrp3;
      LinearLayout rankTopGrp3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopGrp3 == null) {
        break missingId;
      }

      id = R.id.rankTopRewardTv1;
      TextView rankTopRewardTv1 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopRewardTv1 == null) {
        break missingId;
      }

      id = R.id.rankTopRewardTv2;
      TextView rankTopRewardTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopRewardTv2 == null) {
        break missingId;
      }

      id = R.id.rankTopRewardTv3;
      TextView rankTopRewardTv3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTopRewardTv3 == null) {
        break missingId;
      }

      // The ids switch to underscores here: field recyclerView maps to recycler_view and
      // refreshPtrFrame to refresh_ptr_frame. When editing the layout, search by the id, not the
      // field name.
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

      id = R.id.rewardGrp1;
      LinearLayout rewardGrp1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardGrp1 == null) {
        break missingId;
      }

      id = R.id.rewardGrp2;
      LinearLayout rewardGrp2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardGrp2 == null) {
        break missingId;
      }

      id = R.id.rewardGrp3;
      LinearLayout rewardGrp3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardGrp3 == null) {
        break missingId;
      }

      id = R.id.topAvatar1;
      AvatarView topAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar1 == null) {
        break missingId;
      }

      id = R.id.topAvatar2;
      AvatarView topAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar2 == null) {
        break missingId;
      }

      id = R.id.topAvatar3;
      AvatarView topAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar3 == null) {
        break missingId;
      }

      id = R.id.topGrp;
      LinearLayout topGrp = ViewBindings.findChildViewById(rootView, id);
      if (topGrp == null) {
        break missingId;
      }

      id = R.id.topNameTv1;
      TextView topNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv1 == null) {
        break missingId;
      }

      id = R.id.topNameTv2;
      TextView topNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv2 == null) {
        break missingId;
      }

      id = R.id.topNameTv3;
      TextView topNameTv3 = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv3 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the root must itself be a CoordinatorLayout or
      // the cast throws ClassCastException.
      return new LiveGiftRankListBinding((CoordinatorLayout) rootView, diamondIv1, diamondIv2,
          diamondIv3, rankTopCoinTv1, rankTopCoinTv2, rankTopCoinTv3, rankTopGrp1, rankTopGrp2,
          rankTopGrp3, rankTopRewardTv1, rankTopRewardTv2, rankTopRewardTv3, recyclerView,
          refreshPtrFrame, rewardGrp1, rewardGrp2, rewardGrp3, topAvatar1, topAvatar2, topAvatar3,
          topGrp, topNameTv1, topNameTv2, topNameTv3);
    }
    // id still holds the value assigned just before the break, so the resource name matches the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
