/*
 * Holds one composable lambda, built once when the class loads, that draws no UI. Callers reach it
 * through the INSTANCE singleton's getContent and can pass it to any Compose content slot that
 * takes a Function2<Composer, Integer, Unit>.
 */
package com.lj250.zhaozhi.syhome.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class HomeBannerComposables {
    @NotNull
    public static final HomeBannerComposables INSTANCE = new HomeBannerComposables();

    @NotNull
    private static Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(284629253,
            false, (Function2<Composer, Integer, Unit>) (composer, i) -> HomeBannerContent(composer, (int) i));

    @Composable
    private static final Unit HomeBannerContent(Composer composer, int i) {
        // Draws nothing; only skips the group when it does not need to run
        if ((i & 11) == 2 && composer.getSkipping()) {
            // This is reached only when the change flags show no change and the composer is
            // skipping. In every other case the method falls through and returns Unit without
            // touching the composer.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getContent() {
        // Returns the same lambda object on every call.
        return content;
    }
}
