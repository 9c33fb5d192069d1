/*
 * Holds typed references to the views of the withdraw screen layout, so callers reach each widget
 * without doing their own id lookups. inflate builds the view tree from
 * R.layout.sy_activity_withdraw, attaches it to a parent if asked, and hands the root to bind;
 * bind can also be called on a tree that is already inflated. bind looks up every required child
 * by id in a fixed order and calls the private constructor only once all of them are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class WithdrawActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from View in bind; getRoot returns it, and every other field
   * points into its subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox agreePolicyBtn;

  @NonNull
  public final TextView agreePolicyTv;

  @NonNull
  public final TextView authCenterBtn;

  @NonNull
  public final FrameLayout balanceGrp;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView dayCountTv;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView realNameTv;

  /**
   * Unlike the other fields, this is a nested binding for the included title layout rather than a
   * View.
   */
  @NonNull
  public final LayoutTitlePageBinding titleGrp;

  @NonNull
  public final RecyclerView withdrawAmountList;

  @NonNull
  public final RecyclerView withdrawMethodList;

  @NonNull
  public final TextView withdrawMethodTitle;

  @NonNull
  public final TextView withdrawRecordBtn;

  @NonNull
  public final TextView withdrawTipsTv;

  private WithdrawActivityBinding(@NonNull FrameLayout rootView, @NonNull CheckBox agreePolicyBtn,
      @NonNull TextView agreePolicyTv, @NonNull TextView authCenterBtn,
      @NonNull FrameLayout balanceGrp, @NonNull TextView balanceTv, @NonNull RelativeLayout bottom,
      @NonNull LinearLayout bottomContent, @NonNull Button confirm, @NonNull TextView dayCountTv,
      @NonNull TextView idCardTv, @NonNull View nameDivider, @NonNull TextView realNameTv,
      @NonNull LayoutTitlePageBinding titleGrp, @NonNull RecyclerView withdrawAmountList,
      @NonNull RecyclerView withdrawMethodList, @NonNull TextView withdrawMethodTitle,
      @NonNull TextView withdrawRecordBtn, @NonNull TextView withdrawTipsTv) {
    this.rootView = rootView;
    this.agreePolicyBtn = agreePolicyBtn;
    this.agreePolicyTv = agreePolicyTv;
    this.authCenterBtn = authCenterBtn;
    this.balanceGrp = balanceGrp;
    this.balanceTv = balanceTv;
    this.bottom = bottom;
    this.bottomContent = bottomContent;
    this.confirm = confirm;
    this.dayCountTv = dayCountTv;
    this.idCardTv = idCardTv;
    this.nameDivider = nameDivider;
    this.realNameTv = realNameTv;
    this.titleGrp = titleGrp;
    this.withdrawAmountList = withdrawAmountList;
    this.withdrawMethodList = withdrawMethodList;
    this.withdrawMethodTitle = withdrawMethodTitle;
    this.withdrawRecordBtn = withdrawRecordBtn;
    this.withdrawTipsTv = withdrawTipsTv;
  }

  /**
   * This is the view to add to a parent or show; the fields stay tied to this one tree for the
   * binding's lifetime.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.sy_activity_withdraw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of sy_activity_withdraw or a tree with the same ids; each call
   * returns a new binding over the same views.
   */
  @NonNull
  public static WithdrawActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.agreePolicyBtn;
      // Lookups follow the constructor's parameter order, so if both confirm and idCardTv are
      // absent, the error names confirm.
      CheckBox agreePolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreePolicyBtn == null) {
        break missingId;
      }

      id = R.id.agreePolicyTv;
      TextView agreePolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (agreePolicyTv == null) {
        break missingId;
      }

      id = R.id.authCenterBtn;
      TextView authCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (authCenterBtn == null) {
        break missingId;
      }

      id = R.id.balance_grp;
      FrameLayout balanceGrp = ViewBindings.findChildViewById(rootView, id);
      if (balanceGrp == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dayCountTv;
      TextView dayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCountTv == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.realNameTv;
      TextView realNameTv = ViewBindings.findChildViewById(rootView, id);
      if (realNameTv == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // The include is looked up as a plain View because only its wrapping binding is stored.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside LayoutTitlePageBinding.bind
      // surfaces ahead of any missing list or text view below.
      LayoutTitlePageBinding binding_titleGrp = LayoutTitlePageBinding.bind(titleGrp);

      id = R.id.withdrawAmountList;
      RecyclerView withdrawAmountList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountList == null) {
        break missingId;
      }

      id = R.id.withdrawMethodList;
      RecyclerView withdrawMethodList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMethodList == null) {
        break missingId;
      }

      id = R.id.withdrawMethodTitle;
      TextView withdrawMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMethodTitle == null) {
        break missingId;
      }

      id = R.id.withdrawRecordBtn;
      TextView withdrawRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordBtn == null) {
        break missingId;
      }

      id = R.id.withdrawTipsTv;
      TextView withdrawTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTipsTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new WithdrawActivityBinding((FrameLayout) rootView, agreePolicyBtn, agreePolicyTv,
          authCenterBtn, balanceGrp, balanceTv, bottom, bottomContent, confirm, dayCountTv,
          idCardTv, nameDivider, realNameTv, binding_titleGrp, withdrawAmountList,
          withdrawMethodList, withdrawMethodTitle, withdrawRecordBtn, withdrawTipsTv);
    }
    // Reached only through a break, so id still holds the lookup that failed; for a missing
    // realNameTv, getResourceName gives a "package:id/realNameTv" style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through inflate to the caller without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
