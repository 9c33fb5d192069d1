/*
 * Builds one Compose content lambda when the class loads and hands that same object to every
 * caller through getCachedContent on the singleton instance. The lambda's body is
 * drawBackgroundBox, which either emits a full Box or takes the skip branch, based on the change
 * flags Compose passes in.
 */
package com.lj250.zhaozhi.syshortvideo.fragment;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import c8.p_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class VideoBackgroundComposables {
    @NotNull
    public static final VideoBackgroundComposables instance = new VideoBackgroundComposables();

    // Cached composable content that draws a single box with a background colour.
    @NotNull
    private static p_2<Composer, Integer, Unit> cachedContent = (p_2<Composer, Integer, Unit>) (p_2) ComposableLambdaKt.composableLambdaInstance(-1681248747, false,
            (p_2<Composer, Integer, Unit>) (composer, changed) -> drawBackgroundBox(composer, changed));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit drawBackgroundBox(Composer composer, int i) {
        // The flags decide whether to skip: for i = 2, i & 0xb is 2 so the first argument is false
        // and Compose may skip; for i = 0 or 3 the first argument is true and the Box is emitted.
        if (composer.shouldExecute((i & 0xb) != 2, i & 1)) {
            BoxKt.Box(BackgroundKt.ʾ(SizeKt.ˆ(Modifier.Companion, 0.0F, 1, null), Color.Companion.ʻ(), null, 2, null), composer, 6);
        } else {
            composer.ʻˉ();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final p_2<Composer, Integer, Unit> getCachedContent() {
        return cachedContent;
    }
}
