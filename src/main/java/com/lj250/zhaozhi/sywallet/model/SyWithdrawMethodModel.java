/*
 * Mutable bean for a choice with nullable id, name, type and icon strings. It also holds a
 * selected flag that starts false and a discount float that starts at 1.0f.
 */
package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SyWithdrawMethodModel extends BTBaseModel {
   public static final int $stable = 8;

   @Nullable
   private String id;
   @Nullable
   private String name;
   @Nullable
   private String type;
   @Nullable
   private String icon;

   /**
    * No range check in the getter or setter, so any float passes through unchanged, including
    * negatives and NaN.
    */
   public final float getDiscount() {
      return discount;
   }

   public final void setDiscount(float discount) {
      this.discount = discount;
   }

   /**
    * Starts at 1.0f rather than the float default of 0, so an object whose discount is never set
    * reports 1.0.
    */
   private float discount=1.0f;
   private boolean selected;

   @Nullable
   public final String getId() {
      return id;
   }

   @Nullable
   public final String getName() {
      return name;
   }

   @Nullable
   public final String getType() {
      return type;
   }

   @Nullable
   public final String getIcon() {
      return icon;
   }

   public final boolean getSelected() {
      return selected;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setType(@Nullable String type) {
      this.type = type;
   }

   public final void setIcon(@Nullable String icon) {
      this.icon = icon;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }
}
