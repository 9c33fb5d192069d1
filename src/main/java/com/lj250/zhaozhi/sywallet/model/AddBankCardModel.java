/*
 * A bank card model with no fields of its own; toString returns a fixed Chinese label meaning add
 * bank card.
 */
package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AddBankCardModel extends BaseBankCardModel {
   public static final int $stable = 0;
   @Override
   @NotNull
   public  String toString(){
      return "添加银行卡";
   }
}
