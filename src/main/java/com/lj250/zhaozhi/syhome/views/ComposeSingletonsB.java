/*
 * Holds one shared composable lambda that emits no UI. It is created once in a static field and
 * handed out through the singleton's getter. The lambda forwards the composer and the change flags
 * to emptyContent, which at most tells the composer to skip its group.
 */
package com.lj250.zhaozhi.syhome.views;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class ComposeSingletonsB {

    @NotNull
    public static final ComposeSingletonsB INSTANCE = new ComposeSingletonsB();

    /**
     * The first argument to composableLambdaInstance is the lambda's group key, and false marks it
     * as not tracked.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(284629253,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> emptyContent(composer, changed));

    // Emits nothing; skips the group when no recomposition is needed.
    @Composable
    private static final Unit emptyContent(Composer composer, int changed) {
        // For example, changed = 2 masks to 2 and may skip, while changed = 3 masks to 3 and falls
        // through; either way nothing is emitted.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getContent() {
        return content;
    }
}
