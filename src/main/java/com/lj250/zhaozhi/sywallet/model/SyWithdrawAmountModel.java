/*
 * Mutable option holding a nullable id, a nullable amount string and a selected flag that starts
 * false.
 */
package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SyWithdrawAmountModel extends BTBaseModel {
   public static final int $stable = 8;

   @Nullable
   private String id;
   @Nullable
   private String amount;
   /**
    * Primitive boolean, so it is false until data or setSelected changes it, never null.
    */
   private boolean selected;

   @Nullable
   public final String getId() {
      return id;
   }

   @Nullable
   public final String getAmount() {
      return amount;
   }

   public final boolean getSelected() {
      return selected;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setAmount(@Nullable String amount) {
      this.amount = amount;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }
}
