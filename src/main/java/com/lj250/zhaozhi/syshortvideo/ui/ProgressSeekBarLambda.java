/*
 * Holds the arguments of a progress seek bar call. When invoked with a Composer and an Integer, it
 * forwards them with those two values to ProgressSeekBarKt.recomposeProgressSeekBar and returns
 * its result. Nothing is computed here; the stored values reach the target exactly as given to the
 * constructor.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.t_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle;

/** Re-runs the progress seek bar composable with the captured arguments. */
public final class ProgressSeekBarLambda implements Function2 {
	public final ShortVideoPlayerHandle playerHandle;
	public final t_2 modifier;
	public final Function1 onSeek;
	/**
	 * Nine consecutive float fields start here. Their order must match the target's float
	 * parameters one for one, since swapping any two would still compile.
	 */
	public final float sliderWidth;
	public final float sliderHeight;
	public final float thumbRadius;
	public final float trackHeight;
	public final float trackPadding;
	public final float startOffset;
	public final float bufferedFraction;
	public final float durationMs;
	public final float positionMs;
	public final int trackColorIndex;
	public final int thumbColorIndex;
	public final int styleIndex;
	/**
	 * trackColorIndex, thumbColorIndex and styleIndex are the last three ints and are passed last,
	 * just before the Composer and Integer.
	 */
	public ProgressSeekBarLambda(ShortVideoPlayerHandle playerHandle,t_2 modifier,Function1 onSeek,float sliderWidth,float sliderHeight,float thumbRadius,float trackHeight,float trackPadding,float startOffset,float bufferedFraction,float durationMs,float positionMs,int trackColorIndex,int thumbColorIndex,int styleIndex){
		this.playerHandle=playerHandle;
		this.modifier=modifier;
		this.onSeek=onSeek;
		this.sliderWidth=sliderWidth;
		this.sliderHeight=sliderHeight;
		this.thumbRadius=thumbRadius;
		this.trackHeight=trackHeight;
		this.trackPadding=trackPadding;
		this.startOffset=startOffset;
		this.bufferedFraction=bufferedFraction;
		this.durationMs=durationMs;
		this.positionMs=positionMs;
		this.trackColorIndex=trackColorIndex;
		this.thumbColorIndex=thumbColorIndex;
		this.styleIndex=styleIndex;
	}
	@Override
	public final Object invoke(Object p1,Object p2) {
		// p1 and p2 must be a Composer and an Integer; otherwise the cast throws
		// ClassCastException.
		return ProgressSeekBarKt.recomposeProgressSeekBar(playerHandle,modifier,onSeek,sliderWidth,sliderHeight,thumbRadius,trackHeight,trackPadding,startOffset,bufferedFraction,durationMs,positionMs,trackColorIndex,thumbColorIndex,styleIndex,(Composer) p1,(Integer) p2);
	}
}
