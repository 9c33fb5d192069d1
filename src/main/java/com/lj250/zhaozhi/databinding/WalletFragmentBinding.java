/*
 * Declares the view fields for data-bound layout sy_frg_wallet as an abstract ViewDataBinding. It
 * does no view lookup of its own. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind ends in ViewDataBinding's static bind. The data-binding library
 * then supplies a concrete subclass that fills the fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * overloads that accept a component are deprecated.
 */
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
 * Abstract: callers get an instance only from inflate or bind, never by construction.
 */
public abstract class WalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView acquireBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout balanceDataGroup;

  @NonNull
  public final CardView balanceGroup;

  @NonNull
  public final FrameLayout balanceTitleGroup;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView bonusBalanceTv;

  @NonNull
  public final LinearLayout bonusDataGroup;

  @NonNull
  public final TextView bonusExchangeCoinBtn;

  @NonNull
  public final TextView bonusMonthIncome;

  @NonNull
  public final FrameLayout bonusTitleGroup;

  @NonNull
  public final TextView bonusTotalIncome;

  @NonNull
  public final TextView bonusTransactionListBtn;

  @NonNull
  public final TextView bonusWithdrawBtn;

  @NonNull
  public final TextView exchangeCoinBtn;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final CardView inviteDataGroup;

  @NonNull
  public final TextView inviteIncome;

  @NonNull
  public final LinearLayout inviteIncomeBtn;

  @NonNull
  public final TextView inviteNum;

  @NonNull
  public final LinearLayout inviteUserIncomeBtn;

  @NonNull
  public final AvatarView inviterAvatar;

  @NonNull
  public final TextView monthAward;

  @NonNull
  public final TextView monthIncome;

  @NonNull
  public final CardView myInviterGrp;

  @NonNull
  public final CardView myShareIncomeGrp;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final LinearLayout officialBonus;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final CardView teamDataGroup;

  @NonNull
  public final LinearLayout teamIncomeBtn;

  @NonNull
  public final LinearLayout teamIncomeGrp;

  @NonNull
  public final TextView teamIncomeTv;

  @NonNull
  public final LinearLayout teamMemberBtn;

  @NonNull
  public final TextView teamMemberNumTv;

  @NonNull
  public final TextView teamMissionTv;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final TextView transactionListBtn;

  @NonNull
  public final TextView userAgeGenderTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView withdrawBtn;

  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acquireBtn, ImageView backBtn, LinearLayout balanceDataGroup, CardView balanceGroup,
      FrameLayout balanceTitleGroup, TextView balanceTv, TextView bonusBalanceTv, LinearLayout bonusDataGroup,
      TextView bonusExchangeCoinBtn, TextView bonusMonthIncome, FrameLayout bonusTitleGroup, TextView bonusTotalIncome,
      TextView bonusTransactionListBtn, TextView bonusWithdrawBtn, TextView exchangeCoinBtn, TextView inviteBtn,
      CardView inviteDataGroup, TextView inviteIncome, LinearLayout inviteIncomeBtn, TextView inviteNum,
      LinearLayout inviteUserIncomeBtn, AvatarView inviterAvatar, TextView monthAward, TextView monthIncome,
      CardView myInviterGrp, CardView myShareIncomeGrp, RelativeLayout nav, LinearLayout officialBonus,
      SmoothRefreshLayout refreshPtrFrame, MagicIndicator tabLayout, CardView teamDataGroup,
      LinearLayout teamIncomeBtn, LinearLayout teamIncomeGrp, TextView teamIncomeTv, LinearLayout teamMemberBtn,
      TextView teamMemberNumTv, TextView teamMissionTv, TextView totalIncome, TextView transactionListBtn,
      TextView userAgeGenderTv, TextView userNameTv, TextView withdrawBtn) {
    // super must run first, as Java requires, and every field assignment after it is final and set
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.acquireBtn = acquireBtn;
    this.backBtn = backBtn;
    this.balanceDataGroup = balanceDataGroup;
    this.balanceGroup = balanceGroup;
    this.balanceTitleGroup = balanceTitleGroup;
    this.balanceTv = balanceTv;
    this.bonusBalanceTv = bonusBalanceTv;
    this.bonusDataGroup = bonusDataGroup;
    this.bonusExchangeCoinBtn = bonusExchangeCoinBtn;
    this.bonusMonthIncome = bonusMonthIncome;
    this.bonusTitleGroup = bonusTitleGroup;
    this.bonusTotalIncome = bonusTotalIncome;
    this.bonusTransactionListBtn = bonusTransactionListBtn;
    this.bonusWithdrawBtn = bonusWithdrawBtn;
    this.exchangeCoinBtn = exchangeCoinBtn;
    this.inviteBtn = inviteBtn;
    this.inviteDataGroup = inviteDataGroup;
    this.inviteIncome = inviteIncome;
    this.inviteIncomeBtn = inviteIncomeBtn;
    this.inviteNum = inviteNum;
    this.inviteUserIncomeBtn = inviteUserIncomeBtn;
    this.inviterAvatar = inviterAvatar;
    this.monthAward = monthAward;
    this.monthIncome = monthIncome;
    this.myInviterGrp = myInviterGrp;
    this.myShareIncomeGrp = myShareIncomeGrp;
    this.nav = nav;
    this.officialBonus = officialBonus;
    this.refreshPtrFrame = refreshPtrFrame;
    this.tabLayout = tabLayout;
    this.teamDataGroup = teamDataGroup;
    this.teamIncomeBtn = teamIncomeBtn;
    this.teamIncomeGrp = teamIncomeGrp;
    this.teamIncomeTv = teamIncomeTv;
    this.teamMemberBtn = teamMemberBtn;
    this.teamMemberNumTv = teamMemberNumTv;
    this.teamMissionTv = teamMissionTv;
    this.totalIncome = totalIncome;
    this.transactionListBtn = transactionListBtn;
    this.userAgeGenderTv = userAgeGenderTv;
    this.userNameTv = userNameTv;
    this.withdrawBtn = withdrawBtn;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the deprecated two-argument overload, which
    // inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attach flag unchanged; unlike the plain view bindings, attaching is left
    // to inflateInternal rather than an explicit addView.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed on the inflate path.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.sy_frg_wallet, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, the same shape as the one-argument
    // inflate.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.sy_frg_wallet, null, false, component);
  }

  public static WalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's protected static bind, not this
    // class's two-argument overload, so there is no recursion. Its ViewDataBinding result is cast
    // to this type.
    return (WalletFragmentBinding)bind(component, view, R.layout.sy_frg_wallet);
  }
}
