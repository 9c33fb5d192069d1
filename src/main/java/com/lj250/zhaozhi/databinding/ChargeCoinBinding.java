/*
 * Holds typed references to the twelve named views of the sy_activity_charge_coin layout, whose
 * root is a FrameLayout, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks each view up in a fixed order and
 * builds the object only once every one is found. The title area is an included layout, kept as
 * its own LayoutTitlePageBinding rather than as a plain view. A missing view stops construction
 * with a NullPointerException that names that view's resource.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class ChargeCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView balanceGrp;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView chargePolicy;

  @NonNull
  public final TextView chargeTips;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final RecyclerView exchangeList;

  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final TextView rechargeBtn;

  /**
   * Not a view but the binding of the included title layout, so that layout's children are reached
   * through this field.
   */
  @NonNull
  public final LayoutTitlePageBinding titleGrp;

  @NonNull
  public final TextView transactionListBtn;

  @NonNull
  public final TextView withdrawMethodTitle;

  private ChargeCoinBinding(@NonNull FrameLayout rootView, @NonNull CardView balanceGrp,
      @NonNull LinearLayout bottom, @NonNull TextView chargePolicy, @NonNull TextView chargeTips,
      @NonNull TextView coinTv, @NonNull TextView exchangeBtn, @NonNull RecyclerView exchangeList,
      @NonNull RecyclerView payMethodList, @NonNull TextView rechargeBtn,
      @NonNull LayoutTitlePageBinding titleGrp, @NonNull TextView transactionListBtn,
      @NonNull TextView withdrawMethodTitle) {
    this.rootView = rootView;
    this.balanceGrp = balanceGrp;
    this.bottom = bottom;
    this.chargePolicy = chargePolicy;
    this.chargeTips = chargeTips;
    this.coinTv = coinTv;
    this.exchangeBtn = exchangeBtn;
    this.exchangeList = exchangeList;
    this.payMethodList = payMethodList;
    this.rechargeBtn = rechargeBtn;
    this.titleGrp = titleGrp;
    this.transactionListBtn = transactionListBtn;
    this.withdrawMethodTitle = withdrawMethodTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static ChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps one path for both cases; the parent still
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_activity_charge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below and skips the
    // return; id then still holds the id that failed.
    missingId: {
      id = R.id.balance_grp;
      // findChildViewById searches the descendants of rootView and yields null when the id is
      // absent, so the null checks decide whether binding succeeds.
      CardView balanceGrp = ViewBindings.findChildViewById(rootView, id);
      if (balanceGrp == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.charge_policy;
      TextView chargePolicy = ViewBindings.findChildViewById(rootView, id);
      if (chargePolicy == null) {
        break missingId;
      }

      id = R.id.chargeTips;
      TextView chargeTips = ViewBindings.findChildViewById(rootView, id);
      if (chargeTips == null) {
        break missingId;
      }

      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      TextView exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.exchangeList;
      RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.payMethodList;
      RecyclerView payMethodList = ViewBindings.findChildViewById(rootView, id);
      if (payMethodList == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Fetched as a plain View because only the included layout's root is needed; it is wrapped
      // in the next step.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      LayoutTitlePageBinding binding_titleGrp = LayoutTitlePageBinding.bind(titleGrp);

      id = R.id.transactionListBtn;
      TextView transactionListBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionListBtn == null) {
        break missingId;
      }

      id = R.id.withdrawMethodTitle;
      TextView withdrawMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMethodTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new ChargeCoinBinding((FrameLayout) rootView, balanceGrp, bottom, chargePolicy,
          chargeTips, coinTv, exchangeBtn, exchangeList, payMethodList, rechargeBtn,
          binding_titleGrp, transactionListBtn, withdrawMethodTitle);
    }
    // Example: if balance_grp and bottom are found but charge_policy is not, id holds
    // R.id.charge_policy here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
