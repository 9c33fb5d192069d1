/*
 * Binds the gift bonus list screen: a RelativeLayout root with a bonus frame, bonus name and value
 * texts, a query-time text, a SwipeRecyclerView, a SmoothRefreshLayout and a nested title page.
 * inflate only builds the hierarchy. bind checks seven IDs in order and throws on the first one
 * that is absent. titleGroup is a LayoutTitlePageBinding, so the title page's views are reached
 * through that object.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class SyFrgLiveGiftBonusListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is found by its own ID search below the root, so how the views nest in the layout
   * does not matter to bind. All seven must simply exist somewhere under it.
   */
  @NonNull
  public final FrameLayout bonusGrp;

  @NonNull
  public final TextView bonusName;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final TextView queryTime;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitlePageBinding titleGroup;

  private SyFrgLiveGiftBonusListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bonusGrp, @NonNull TextView bonusName, @NonNull TextView bonusValue,
      @NonNull TextView queryTime, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmoothRefreshLayout refreshLayout, @NonNull LayoutTitlePageBinding titleGroup) {
    this.rootView = rootView;
    this.bonusGrp = bonusGrp;
    this.bonusName = bonusName;
    this.bonusValue = bonusValue;
    this.queryTime = queryTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyFrgLiveGiftBonusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyFrgLiveGiftBonusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params. Attaching is done afterwards by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sy_frg_live_gift_bonus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyFrgLiveGiftBonusListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bonusGrp;
      FrameLayout bonusGrp = ViewBindings.findChildViewById(rootView, id);
      if (bonusGrp == null) {
        break missingId;
      }

      // Several IDs carry suffixes the fields drop: bonusNameTv, bonusValueTv and queryTimeBtn.
      id = R.id.bonusNameTv;
      TextView bonusName = ViewBindings.findChildViewById(rootView, id);
      if (bonusName == null) {
        break missingId;
      }

      id = R.id.bonusValueTv;
      TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.queryTimeBtn;
      TextView queryTime = ViewBindings.findChildViewById(rootView, id);
      if (queryTime == null) {
        break missingId;
      }

      // Underscore IDs map to differently named fields here: recycler_view to recyclerView and
      // refresh_ptr_frame to refreshLayout.
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // Only once title_grp is found is it wrapped as a LayoutTitlePageBinding; the raw view
      // itself is not kept.
      LayoutTitlePageBinding titleGroup = LayoutTitlePageBinding.bind(titleGrp);

      return new SyFrgLiveGiftBonusListBinding((RelativeLayout) rootView, bonusGrp, bonusName,
          bonusValue, queryTime, recyclerView, refreshLayout, titleGroup);
    }
    // Example: a layout missing refresh_ptr_frame passes the first five checks. The message then
    // names refresh_ptr_frame's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
