/*
 * A three-argument function object that holds six values fixed at construction. On each call it
 * forwards them, with its three arguments, to RankListComposables.rankItemContent and returns that
 * call's result.
 */
package com.lj250.zhaozhi.syfest.fragment;

import a8.l_2;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t1_2;

import kotlin.jvm.functions.Function3;

public final class RankItemContent implements Function3 {
    public final int rank;
    public final int itemCount;
    public final QXRankListData rankListData;
    public final l_2 contentPadding;
    public final t1_2 background;
    public final long size;

    public RankItemContent(int rank, int itemCount, QXRankListData rankListData, l_2 contentPadding, t1_2 background, long size) {
        this.rank = rank;
        this.itemCount = itemCount;
        this.rankListData = rankListData;
        this.contentPadding = contentPadding;
        this.background = background;
        this.size = size;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The untyped arguments are cast to i_2, Composer and Integer in that order, so passing
        // any other type throws ClassCastException before the call.
        Object result = RankListComposables.rankItemContent(
                rank,
                itemCount,
                rankListData,
                contentPadding,
                background,
                size,
                (i_2) scope,
                (Composer) composer,
                (Integer) changed);
        return result;
    }
}
