/*
 * Binds the sy_activity_exchange_coin layout: a FrameLayout root, seven child views looked up by
 * id, and a nested LayoutTitlePageBinding for the title section. bind checks the children in a
 * fixed order and throws on the first one missing. It then binds the title section through
 * LayoutTitlePageBinding.bind before building the holder. Callers usually get here through
 * inflate, which creates the tree and calls bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExchangeCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final FrameLayout balanceGroup;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final RecyclerView exchangeList;

  /**
   * A nested binding rather than a raw view, so the title section's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutTitlePageBinding titleGroup;

  private ExchangeCoinBinding(@NonNull FrameLayout root, @NonNull TextView accountText,
      @NonNull FrameLayout balanceGroup, @NonNull RelativeLayout bottom,
      @NonNull LinearLayout content, @NonNull TextView diamondText,
      @NonNull TextView exchangeButton, @NonNull RecyclerView exchangeList,
      @NonNull LayoutTitlePageBinding titleGroup) {
    this.root = root;
    this.accountText = accountText;
    this.balanceGroup = balanceGroup;
    this.bottom = bottom;
    this.content = content;
    this.diamondText = diamondText;
    this.exchangeButton = exchangeButton;
    this.exchangeList = exchangeList;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against and are
    // ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeCoinBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run in this order and the first null leaves the block. For example, with accountTv
    // and balance_grp present but bottom missing, id is R.id.bottom when the block is left, and
    // that name is reported.
    missingId: {
      id = R.id.accountTv;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.balance_grp;
      FrameLayout balanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceGroup == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diamondTv;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchangeList;
      RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by LayoutTitlePageBinding.bind.
      View titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }
      // Any exception from LayoutTitlePageBinding.bind passes through uncaught, since only null
      // lookups lead to the missing-id message.
      LayoutTitlePageBinding binding_titleGroup = LayoutTitlePageBinding.bind(titleGroup);

      // Requires the layout's root to be a FrameLayout, or a ClassCastException is thrown here.
      return new ExchangeCoinBinding((FrameLayout) rootView, accountText, balanceGroup, bottom,
          content, diamondText, exchangeButton, exchangeList, binding_titleGroup);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
