/*
 * Bundles a play payload, its player pool, the callbacks and the content slots. Each invoke
 * forwards them, plus the composer and change arguments, to PlayScreenKt.PlayPayloadScreen and
 * returns the result unchanged. The fields are final, so a changed payload or callback requires
 * constructing a new lambda.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.VoidCallback;

import androidx.compose.runtime.Composer;

import com.lj250.zhaozhi.syshortvideo.fragment.PlayPayload;
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool;

// Composable lambda that forwards its captured values to PlayScreenKt.PlayPayloadScreen.
public final class PlayPayloadScreenLambda implements Function2 {
    public final PlayPayload $payload;
    public final VoidCallback $onTapLongPress;
    public final Function1 $onSeek;
    public final PlayerPool $player;
    public final Function1 $onLike;
    public final Function1 $onComment;
    public final Function1 $onBack;
    /**
     * Three content slots are held: $headerContent and $content are Function2, and $content$1 is a
     * Function3. $content$1 is filled from the constructor's content3 parameter, and the three are
     * passed in the order content, then content$1.
     */
    public final Function2 $headerContent;
    public final Function2 $content;
    /**
     * $onConfirmSwipeUp and $onTapLongPress are both VoidCallback. Passing them in swapped
     * constructor positions compiles, but it would wire each action to the other's handler.
     */
    public final VoidCallback $onConfirmSwipeUp;
    public final Function3 $content$1;
    /**
     * The three ints are copied at construction. They reach PlayPayloadScreen after $content$1 in
     * the order width, height, pos.
     */
    public final int $screenWidthPx;
    public final int $screenHeightPx;
    public final int $pos;

    /**
     * The assignments follow the parameter order, and so does the PlayPayloadScreen call. Both
     * lists must change together.
     */
    public PlayPayloadScreenLambda(PlayPayload playPayload, PlayerPool playerPool,
                             VoidCallback onTapLongPress, Function1 onSeek,
                             Function1 onBack, Function2 headerContent,
                             Function1 onLike, Function1 onComment,
                             VoidCallback onConfirmSwipeUp, Function2 content,
                             Function3 content3,
                             int screenWidthPx, int screenHeightPx, int pos) {
        this.$payload = playPayload;
        this.$player = playerPool;
        this.$onTapLongPress = onTapLongPress;
        this.$onSeek = onSeek;
        this.$onBack = onBack;
        this.$headerContent = headerContent;
        this.$onLike = onLike;
        this.$onComment = onComment;
        this.$onConfirmSwipeUp = onConfirmSwipeUp;
        this.$content = content;
        this.$content$1 = content3;
        this.$screenWidthPx = screenWidthPx;
        this.$screenHeightPx = screenHeightPx;
        this.$pos = pos;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PlayScreenKt.PlayPayloadScreen(
                this.$payload,
                this.$player,
                this.$onTapLongPress,
                this.$onSeek,
                this.$onBack,
                this.$headerContent,
                this.$onLike,
                this.$onComment,
                this.$onConfirmSwipeUp,
                this.$content,
                this.$content$1,
                this.$screenWidthPx,
                this.$screenHeightPx,
                this.$pos,
                (Composer) composer,
                (Integer) changed);
    }
}
