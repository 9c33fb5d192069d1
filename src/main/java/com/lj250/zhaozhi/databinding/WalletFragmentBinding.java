package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data-binding base for R.layout.sy_frg_wallet. Unlike the ViewBinding classes, it does no id
 * lookups of its own. Instances come from inflateInternal or bind on ViewDataBinding, which pass
 * every view in through the constructor.
 */
public abstract class WalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView rechargeBtn;

  @NonNull
  public final LinearLayout balanceGrp;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final FrameLayout balanceBtn;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView coinHintTv;

  @NonNull
  public final LinearLayout coinGrp;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView coinUnitTv;

  @NonNull
  public final FrameLayout contentGrp;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView emptyHintTv;

  @NonNull
  public final TextView expenseTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final CardView giftGrp;

  @NonNull
  public final TextView giftHintTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final LinearLayout infoGrp;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView listTitleTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final CardView rechargeCard;

  @NonNull
  public final RelativeLayout ruleLayout;

  @NonNull
  public final LinearLayout statusGrp;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final LinearLayout profileGrp;

  @NonNull
  public final LinearLayout nickNameGrp;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final LinearLayout tabGrp;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView userCodeTv;

  @NonNull
  public final TextView withdrawBtn;

  @NonNull
  public final TextView withdrawHintTv;

  @NonNull
  public final TextView withdrawTv;

  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTv, ImageView rechargeBtn, LinearLayout balanceGrp, CardView balanceCard,
      FrameLayout balanceBtn, TextView bottomTv, TextView coinHintTv, LinearLayout coinGrp,
      TextView coinTv, TextView coinUnitTv, FrameLayout contentGrp, TextView dateTv,
      TextView emptyTv, TextView emptyHintTv, TextView expenseTv, TextView giftTv,
      CardView giftGrp, TextView giftHintTv, LinearLayout headerLayout, TextView incomeTv,
      LinearLayout infoGrp, AvatarView avatarView, TextView listTitleTv, TextView amountTv,
      CardView backCard, CardView rechargeCard, RelativeLayout ruleLayout, LinearLayout statusGrp,
      SmoothRefreshLayout refreshLayout, MagicIndicator tabIndicator, CardView profileCard,
      LinearLayout profileGrp, LinearLayout nickNameGrp, TextView orderTv, LinearLayout tabGrp,
      TextView tipTv, TextView titleTv, TextView totalTv, TextView userCodeTv,
      TextView withdrawBtn, TextView withdrawHintTv, TextView withdrawTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTv = accountTv;
    this.rechargeBtn = rechargeBtn;
    this.balanceGrp = balanceGrp;
    this.balanceCard = balanceCard;
    this.balanceBtn = balanceBtn;
    this.bottomTv = bottomTv;
    this.coinHintTv = coinHintTv;
    this.coinGrp = coinGrp;
    this.coinTv = coinTv;
    this.coinUnitTv = coinUnitTv;
    this.contentGrp = contentGrp;
    this.dateTv = dateTv;
    this.emptyTv = emptyTv;
    this.emptyHintTv = emptyHintTv;
    this.expenseTv = expenseTv;
    this.giftTv = giftTv;
    this.giftGrp = giftGrp;
    this.giftHintTv = giftHintTv;
    this.headerLayout = headerLayout;
    this.incomeTv = incomeTv;
    this.infoGrp = infoGrp;
    this.avatarView = avatarView;
    this.listTitleTv = listTitleTv;
    this.amountTv = amountTv;
    this.backCard = backCard;
    this.rechargeCard = rechargeCard;
    this.ruleLayout = ruleLayout;
    this.statusGrp = statusGrp;
    this.refreshLayout = refreshLayout;
    this.tabIndicator = tabIndicator;
    this.profileCard = profileCard;
    this.profileGrp = profileGrp;
    this.nickNameGrp = nickNameGrp;
    this.orderTv = orderTv;
    this.tabGrp = tabGrp;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.userCodeTv = userCodeTv;
    this.withdrawBtn = withdrawBtn;
    this.withdrawHintTv = withdrawHintTv;
    this.withdrawTv = withdrawTv;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component stored in DataBindingUtil. That is null unless one was set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component as the one-argument overload. Here the library, not this class,
    // handles attaching to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept an explicit binding component. The non-deprecated ones delegate
   * here with the default component.
   */
  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties this class to sy_frg_wallet. Inflating a different layout through here
    // would produce a binding for the wrong views.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.sy_frg_wallet, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, the same as passing null and false to the four-argument
    // overload.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.sy_frg_wallet, null, false, component);
  }

  public static WalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from sy_frg_wallet for this cast to WalletFragmentBinding
    // to hold.
    return (WalletFragmentBinding)bind(component, view, R.layout.sy_frg_wallet);
  }
}
