/*
 * Binds a ConstraintLayout-rooted layout into the view fields of TreasureBoxDialogBinding and
 * switches between two of its containers by an app setting. Construction maps the layout into a
 * 27-slot array, passes the slots to the superclass, retags some views and calls invalidateAll.
 * invalidateAll marks bit 0x1 dirty and requests a rebind, after which the framework runs
 * executeBindings. The dirty flags are the only mutable state, and they are read and written under
 * the instance lock. No variables or observable fields feed the bindings, so the setting is read
 * again on every rebind.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lj250.zhaozhi.R;

public class LuckyBoxBinding extends TreasureBoxDialogBinding {
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slot indices in the bindings array. Slots 0 to 2 are not listed here;
   * mapBindings fills them from the views' binding tags, and slot 0 is the root.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background1, 3);
    sViewsWithIds.put(R.id.background2, 4);
    sViewsWithIds.put(R.id.action, 5);
    sViewsWithIds.put(R.id.close_btn, 6);
    sViewsWithIds.put(R.id.sound_btn, 7);
    sViewsWithIds.put(R.id.rule_btn, 8);
    sViewsWithIds.put(R.id.pool_btn, 9);
    sViewsWithIds.put(R.id.group_my_box, 10);
    sViewsWithIds.put(R.id.my_box_img, 11);
    sViewsWithIds.put(R.id.my_box_name, 12);
    sViewsWithIds.put(R.id.btn_group, 13);
    sViewsWithIds.put(R.id.group_hunt_1, 14);
    sViewsWithIds.put(R.id.cost_for_1, 15);
    sViewsWithIds.put(R.id.group_hunt_10, 16);
    sViewsWithIds.put(R.id.cost_for_10, 17);
    sViewsWithIds.put(R.id.cost_for_30, 18);
    sViewsWithIds.put(R.id.hint_100, 19);
    sViewsWithIds.put(R.id.cost_for_100, 20);
    sViewsWithIds.put(R.id.qymb_option_grp, 21);
    sViewsWithIds.put(R.id.qymb_primary_btn, 22);
    sViewsWithIds.put(R.id.qymb_advance_btn, 23);
    sViewsWithIds.put(R.id.bottom_group, 24);
    sViewsWithIds.put(R.id.balance_txt, 25);
    sViewsWithIds.put(R.id.btn_recharge, 26);
  }

  public LuckyBoxBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the slot count, one more than 26, the highest index used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private LuckyBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tencent.qgame.animplayer.AnimView) bindings[5]
        , (com.tencent.qgame.animplayer.AnimView) bindings[3]
        , (com.tencent.qgame.animplayer.AnimView) bindings[4]
        , (android.widget.TextView) bindings[25]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        );
    // Mapping is finished, so the binding tags that were used to find these two views are replaced
    // with the fixed values set here.
    this.boxFrame.setTag("100");
    this.infoLayout.setTag("30");
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared first so that setRootTag can then store this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment overwrites the flags instead of ORing into them, because 0x1 is the only
        // bit that executeBindings tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change is reported as needing no rebind.
    switch (localFieldId) {
    case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so an invalidateAll that arrives while
    // bindings run sets the flag again and is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {

                if (("YX".equals(com.lj250.zhaozhi.sybase.utils.AppConf.getGlaceType()))) {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x2L;
                    dirtyFlags |= 0x8L;
                }
        }

        // 0x8 is View.GONE and 0x0 is View.VISIBLE. When getGlaceType returns "YX", boxFrame is
        // hidden and infoLayout is shown. Any other value, null included, gives the reverse,
        // because "YX".equals accepts null.
        if ((dirtyFlags & 0x1L) != 0) {
            // Only one of the two groups is shown, depending on the current user code.
            this.boxFrame.setVisibility((("YX".equals(com.lj250.zhaozhi.sybase.utils.AppConf.getGlaceType()))? 0x8 : 0x0));
            this.infoLayout.setVisibility((("YX".equals(com.lj250.zhaozhi.sybase.utils.AppConf.getGlaceType()))? 0x0 : 0x8));
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
