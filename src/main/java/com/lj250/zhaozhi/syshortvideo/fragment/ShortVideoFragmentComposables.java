/*
 * Keeps one Compose content function, built once when the class loads and stored in a static
 * field, whose body draws a Box with a background modifier through BackgroundBox. Callers read it
 * with getComposableContent, and the singleton INSTANCE carries no state of its own.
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

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortVideoFragmentComposables {

    @NotNull
    public static final ShortVideoFragmentComposables INSTANCE = new ShortVideoFragmentComposables();


    /**
     * Built a single time at class initialisation with the fixed key -1681248747 and false; the
     * wrapped lambda only forwards composer and the changed flags to BackgroundBox.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> composableContent =
            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.ʽ(
                    -1681248747,
                    false,
                    (Function2<Composer, Integer, Unit>) (
                            (composer, i) ->
                                    BackgroundBox(composer, i)
                    )
            );


    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit BackgroundBox(Composer composer, int i) {
        // The first argument is false exactly when the masked changed bits (i & 0xb) equal 2: for
        // example i = 2 or i = 6 both give 2, while i = 0 gives 0 and i = 3 gives 3. When the call
        // returns false, the Box is not emitted and only composer.ʻˋ runs.
        if (!composer.ﹶ((i & 0xb) != 2, i & 1)) {
            composer.ʻˋ();
        } else {
            // 全屏背景
            BoxKt.ʻ(
                    BackgroundKt.ʾ(
                            SizeKt.ˆ(
                                    Modifier.ʾ,
                                    0.0f,
                                    1,
                                    null
                            ),
                            Color.ʼ.ʻ(),
                            null,
                            2,
                            null
                    ),
                    composer,
                    6
            );
        }
        // Returning Unit.INSTANCE lets the method match the Function2<Composer, Integer, Unit>
        // shape of composableContent.
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getComposableContent() {
        // Hands out the cached static field, so every caller gets the same function object.
        return composableContent;
    }
}
