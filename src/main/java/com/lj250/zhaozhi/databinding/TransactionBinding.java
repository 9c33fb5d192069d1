/*
 * Binds the LinearLayout root of sy_activity_tansaction to a RadioGroup, six RadioButtons and a
 * NoScrollViewPager. The inflate overloads build the tree and pass its root to bind. bind looks
 * the views up one by one and constructs the object only when all eight are present. If any view
 * is missing, a NullPointerException names the first absent id in lookup order.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.viewpager.NoScrollViewPager;
import com.lj250.zhaozhi.R;

public final class TransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionGrp;

  /**
   * Each of the six radio buttons is held in its own field and found from the root by its own id,
   * not reached through optionGrp.
   */
  @NonNull
  public final RadioButton tBean;

  @NonNull
  public final RadioButton tConsume;

  @NonNull
  public final RadioButton tExchange;

  @NonNull
  public final RadioButton tIncome;

  @NonNull
  public final RadioButton tTopup;

  @NonNull
  public final RadioButton tWithdraw;

  @NonNull
  public final NoScrollViewPager vpContent;

  private TransactionBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup optionGrp,
      @NonNull RadioButton tBean, @NonNull RadioButton tConsume, @NonNull RadioButton tExchange,
      @NonNull RadioButton tIncome, @NonNull RadioButton tTopup, @NonNull RadioButton tWithdraw,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.optionGrp = optionGrp;
    this.tBean = tBean;
    this.tConsume = tConsume;
    this.tExchange = tExchange;
    this.tIncome = tIncome;
    this.tTopup = tTopup;
    this.tWithdraw = tWithdraw;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_tansaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is option_grp, t_bean, t_consume, t_exchange, t_income, t_topup, t_withdraw,
    // vp_content; the first null breaks out to the throw with id left at that entry.
    missingId: {
      id = R.id.option_grp;
      RadioGroup optionGrp = ViewBindings.findChildViewById(rootView, id);
      if (optionGrp == null) {
        break missingId;
      }

      id = R.id.t_bean;
      RadioButton tBean = ViewBindings.findChildViewById(rootView, id);
      if (tBean == null) {
        break missingId;
      }

      id = R.id.t_consume;
      RadioButton tConsume = ViewBindings.findChildViewById(rootView, id);
      if (tConsume == null) {
        break missingId;
      }

      id = R.id.t_exchange;
      RadioButton tExchange = ViewBindings.findChildViewById(rootView, id);
      if (tExchange == null) {
        break missingId;
      }

      id = R.id.t_income;
      RadioButton tIncome = ViewBindings.findChildViewById(rootView, id);
      if (tIncome == null) {
        break missingId;
      }

      id = R.id.t_topup;
      RadioButton tTopup = ViewBindings.findChildViewById(rootView, id);
      if (tTopup == null) {
        break missingId;
      }

      id = R.id.t_withdraw;
      RadioButton tWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tWithdraw == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Typed as NoScrollViewPager, so the view with this id must be of that class for the
      // assignment to hold.
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new TransactionBinding((LinearLayout) rootView, optionGrp, tBean, tConsume, tExchange,
          tIncome, tTopup, tWithdraw, vpContent);
    }
    // Example: if option_grp and t_bean are found but t_consume is not, id holds R.id.t_consume
    // and the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
