/*
 * Holds one composable lambda, created when the class loads, that renders nothing. The INSTANCE
 * singleton exposes it through getContent as a Function2<Composer, Integer, Unit>, so a caller can
 * use it as an empty content slot.
 */
package com.lj250.zhaozhi.syhome.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class HomeSectionComposables {
    @NotNull
    public static final HomeSectionComposables INSTANCE = new HomeSectionComposables();

    @NotNull
    private static Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(395645048,
            false, (Function2<Composer, Integer, Unit>) (composer, i) -> HomeSectionContent(composer, (int) i));

    @Composable
    private static final Unit HomeSectionContent(Composer composer, int i) {
        // Draws nothing; only skips the group when it does not need to run
        if ((i & 11) == 2 && composer.getSkipping()) {
            // This runs only when the flags report nothing changed and the composer is already
            // skipping. Otherwise the method returns Unit and leaves the composer alone.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getContent() {
        // Every call returns the same lambda instance.
        return content;
    }
}
