/*
 * Empty serializable base type that bank card models such as AddBankCardModel extend.
 */
package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 1)
public class BaseBankCardModel implements Serializable {
    public static final int $stable = 0;
}
