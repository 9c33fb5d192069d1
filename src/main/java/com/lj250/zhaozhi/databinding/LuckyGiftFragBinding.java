/*
 * Binds the sy_layout_lucky_gift_frg layout. Under a ConstraintLayout root it holds a
 * SmoothRefreshLayout, a SwipeRecyclerView, a button group, and rule, send and sum buttons. Both
 * inflate overloads inflate unattached, optionally add the root to a parent, and call bind. bind
 * resolves the six children in a fixed order and throws for the first one it cannot find. Field
 * names differ from the layout ids: for example, luckyRuleButton comes from luckyRuleBtn and
 * refreshLayout from refresh_ptr_frame.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class LuckyGiftFragBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Found by id btnGrp. The three buttons are looked up from the root view, not through this
   * group.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout btnGroup;

  @androidx.annotation.NonNull
  public final Button luckyRuleButton;

  @androidx.annotation.NonNull
  public final Button luckySendButton;

  /**
   * Found by id recycler_view, the same id MyDecoBinding uses. Each lookup searches only under the
   * root view it is given.
   */
  @androidx.annotation.NonNull
  public final SwipeRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SmoothRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final Button sendSumButton;

  private LuckyGiftFragBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull RelativeLayout btnGroup,
      @androidx.annotation.NonNull Button luckyRuleButton,
      @androidx.annotation.NonNull Button luckySendButton,
      @androidx.annotation.NonNull SwipeRecyclerView recyclerView,
      @androidx.annotation.NonNull SmoothRefreshLayout refreshLayout,
      @androidx.annotation.NonNull Button sendSumButton) {
    this.root = root;
    this.btnGroup = btnGroup;
    this.luckyRuleButton = luckyRuleButton;
    this.luckySendButton = luckySendButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendSumButton = sendSumButton;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LuckyGiftFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LuckyGiftFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The manual addView keeps the returned view as the layout
    // root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.sy_layout_lucky_gift_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LuckyGiftFragBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The six lookups run in this order: btnGrp, luckyRuleBtn, luckySendBtn, recycler_view,
    // refresh_ptr_frame, sendSum. If luckySendBtn and sendSum are both absent, the message names
    // only luckySendBtn.
    missingId: {
      id = R.id.btnGrp;
      RelativeLayout btnGrp = ViewBindings.findChildViewById(rootView, id);
      if (btnGrp == null) {
        break missingId;
      }

      id = R.id.luckyRuleBtn;
      Button luckyRuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyRuleBtn == null) {
        break missingId;
      }

      id = R.id.luckySendBtn;
      Button luckySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckySendBtn == null) {
        break missingId;
      }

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

      id = R.id.sendSum;
      Button sendSum = ViewBindings.findChildViewById(rootView, id);
      if (sendSum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LuckyGiftFragBinding((ConstraintLayout) rootView, btnGrp, luckyRuleBtn,
          luckySendBtn, recyclerView, refreshLayout, sendSum);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
