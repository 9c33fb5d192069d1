/*
 * Connects the wallet screen's view tree to a binding object that declares no variables and no
 * expressions. A static table gives each of 42 view ids a slot in an array. The constructor has
 * the data binding library walk the tree once to fill that array, hands the views to the parent
 * class by cast, then marks the binding dirty. The dirty flag is the only state the other methods
 * touch: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's own lock.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.R;

public class FragmentWalletBinding extends WalletFragmentBinding {

  /**
   * No included layouts are declared, so mapBindings gets null here and resolves every view
   * through viewsWithIds alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0 holds
    // the root view. For example, R.id.acquireBtn lands in slot 37, which is the first view passed
    // to the parent constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nav, 1);
    viewsWithIds.put(R.id.backBtn, 2);
    viewsWithIds.put(R.id.tab_layout, 3);
    viewsWithIds.put(R.id.refresh_ptr_frame, 4);
    viewsWithIds.put(R.id.balance_group, 5);
    viewsWithIds.put(R.id.balance_data_group, 6);
    viewsWithIds.put(R.id.balance_title_group, 7);
    viewsWithIds.put(R.id.transactionListBtn, 8);
    viewsWithIds.put(R.id.balance_tv, 9);
    viewsWithIds.put(R.id.month_income, 10);
    viewsWithIds.put(R.id.monthAward, 11);
    viewsWithIds.put(R.id.totalIncome, 12);
    viewsWithIds.put(R.id.withdrawBtn, 13);
    viewsWithIds.put(R.id.exchangeCoinBtn, 14);
    viewsWithIds.put(R.id.official_bonus, 15);
    viewsWithIds.put(R.id.bonus_data_group, 16);
    viewsWithIds.put(R.id.bonus_title_group, 17);
    viewsWithIds.put(R.id.bonusTransactionListBtn, 18);
    viewsWithIds.put(R.id.bonusBalanceTv, 19);
    viewsWithIds.put(R.id.bonusMonthIncome, 20);
    viewsWithIds.put(R.id.bonusTotalIncome, 21);
    viewsWithIds.put(R.id.bonusWithdrawBtn, 22);
    viewsWithIds.put(R.id.bonusExchangeCoinBtn, 23);
    viewsWithIds.put(R.id.invite_data_group, 24);
    viewsWithIds.put(R.id.myShareIncomeGrp, 25);
    viewsWithIds.put(R.id.inviteIncome, 26);
    viewsWithIds.put(R.id.inviteIncomeBtn, 27);
    viewsWithIds.put(R.id.inviteNum, 28);
    viewsWithIds.put(R.id.inviteUserIncomeBtn, 29);
    viewsWithIds.put(R.id.inviteBtn, 30);
    viewsWithIds.put(R.id.team_income_grp, 31);
    viewsWithIds.put(R.id.team_data_group, 32);
    viewsWithIds.put(R.id.teamIncomeTv, 33);
    viewsWithIds.put(R.id.teamIncomeBtn, 34);
    viewsWithIds.put(R.id.teamMemberNumTv, 35);
    viewsWithIds.put(R.id.teamMemberBtn, 36);
    viewsWithIds.put(R.id.acquireBtn, 37);
    viewsWithIds.put(R.id.teamMissionTv, 38);
    viewsWithIds.put(R.id.my_inviter_grp, 39);
    viewsWithIds.put(R.id.inviter_avatar, 40);
    viewsWithIds.put(R.id.userNameTv, 41);
    viewsWithIds.put(R.id.userAgeGenderTv, 42);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 is the array size: the 42 mapped ids plus slot 0 for the root. A slot whose id is not
    // found in the tree stays null, so the parent constructor receives null for that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewsWithIds));
  }
  private FragmentWalletBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    // The 0 is the number of observable fields this binding tracks, which matches onFieldChange
    // ignoring every change. Each cast must match the real class of the view in that slot, or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[37]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (com.lj250.bt.syview.AvatarView) bindings[40]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[39]
        , (androidx.cardview.widget.CardView) bindings[25]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[15]
        , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[4]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[32]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 is the layout's root, filled by mapBindings; its tag is cleared once the view has
    // been placed in the array.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can return this
    // same object later.
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
    // with 1 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so this write and the clear in executeBindings cannot interleave.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial all-ones value, until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and the value is discarded. Callers get
    // true even for ids this layout never uses.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero tracked fields there is nothing to observe, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag: with no expressions, a binding pass changes no view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
