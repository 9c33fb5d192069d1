package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import e9.l_2;

@StabilityInferred(parameters = 0)
public final class SyWithdrawMethodModel extends BTBaseModel {
   public static final int $stable = 8;

   @l_2
   private String id;
   @l_2
   private String name;
   @l_2
   private String type;
   @l_2
   private String icon;

   /**
    * The accessors sit above the field they use; declaration order has no effect.
    */
   public final float getDiscount() {
      return discount;
   }

   public final void setDiscount(float discount) {
      this.discount = discount;
   }

   /**
    * Starts at 1.0f, not 0, so an instance whose discount is never set reports 1.0.
    */
   private float discount=1.0f;
   /**
    * Starts false; only setSelected changes it.
    */
   private boolean selected;

   @l_2
   public final String getId() {
      return id;
   }

   @l_2
   public final String getName() {
      return name;
   }

   @l_2
   public final String getType() {
      return type;
   }

   @l_2
   public final String getIcon() {
      return icon;
   }

   public final boolean getSelected() {
      return selected;
   }

   public final void setId(@l_2 String id) {
      this.id = id;
   }

   public final void setName(@l_2 String name) {
      this.name = name;
   }

   public final void setType(@l_2 String type) {
      this.type = type;
   }

   public final void setIcon(@l_2 String icon) {
      this.icon = icon;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }
}
