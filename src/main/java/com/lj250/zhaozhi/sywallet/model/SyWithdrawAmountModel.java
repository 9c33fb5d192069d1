package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import e9.l_2;

@StabilityInferred(parameters = 0)
public final class SyWithdrawAmountModel extends BTBaseModel {
   public static final int $stable = 8;

   @l_2
   private String id;
   /**
    * Kept as text, so compare or sum values only after parsing.
    */
   @l_2
   private String amount;
   /**
    * Not annotated and starts false; only setSelected changes it.
    */
   private boolean selected;

   @l_2
   public final String getId() {
      return id;
   }

   @l_2
   public final String getAmount() {
      return amount;
   }

   public final boolean getSelected() {
      return selected;
   }

   public final void setId(@l_2 String id) {
      this.id = id;
   }

   public final void setAmount(@l_2 String amount) {
      this.amount = amount;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }
}
