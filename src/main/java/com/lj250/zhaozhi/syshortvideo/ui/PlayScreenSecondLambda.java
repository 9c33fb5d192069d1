/*
 * Captures twenty-two arguments for a single play page. When invoked with a Composer and an
 * Integer, it passes them plus those two values to PlayScreenKt.PlayPageEntry and returns what
 * that call returns. Fields are final and set only in the constructor, so each invocation repeats
 * the exact same call.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.PlayerController;
import com.lj250.zhaozhi.syshortvideo.viewmodel.PlayState;

/** Re-runs the play page composable with the captured arguments. */
public final class PlayScreenSecondLambda implements Function2 {
	public final ShortVideoItem item;
	public final boolean isLiked;
	public final boolean isPlaying;
	public final PlayerController player;
	public final PlayState playState;
	public final Function0 onPlay;
	public final Function0 onPause;
	public final Function0 onLike;
	public final Function0 onShare;
	public final Function0 onComment;
	public final Function1 onSeek;
	public final Function3 onEvent;
	public final Function0 onClick;
	public final Function0 onLongPress;
	public final boolean isFullscreen;
	/**
	 * index sits between isFullscreen and onEnd rather than with the other ints, and it is passed
	 * in that same interleaved position, so the target's parameters must follow this order.
	 */
	public final int index;
	public final Function1 onEnd;
	public final Function1 onStart;
	public final int width;
	public final int height;
	public final int offsetX;
	public final int offsetY;
	/**
	 * The parameters include seven Function0 callbacks, three Function1, three booleans and five
	 * ints. A swap between two of the same type compiles silently, so constructor, field and call
	 * order must all stay aligned with PlayPageEntry.
	 */
	public PlayScreenSecondLambda(ShortVideoItem item,boolean isLiked,boolean isPlaying,PlayerController player,PlayState playState,Function0 onPlay,Function0 onPause,Function0 onLike,Function0 onShare,Function0 onComment,Function1 onSeek,Function3 onEvent,Function0 onClick,Function0 onLongPress,boolean isFullscreen,int index,Function1 onEnd,Function1 onStart,int width,int height,int offsetX,int offsetY){
		this.item=item;
		this.isLiked=isLiked;
		this.isPlaying=isPlaying;
		this.player=player;
		this.playState=playState;
		this.onPlay=onPlay;
		this.onPause=onPause;
		this.onLike=onLike;
		this.onShare=onShare;
		this.onComment=onComment;
		this.onSeek=onSeek;
		this.onEvent=onEvent;
		this.onClick=onClick;
		this.onLongPress=onLongPress;
		this.isFullscreen=isFullscreen;
		this.index=index;
		this.onEnd=onEnd;
		this.onStart=onStart;
		this.width=width;
		this.height=height;
		this.offsetX=offsetX;
		this.offsetY=offsetY;
	}
	@Override
	public final Object invoke(Object p1,Object p2) {
		// The casts reject a p1 that is not a Composer or a p2 that is not an Integer with
		// ClassCastException.
		return PlayScreenKt.PlayPageEntry(item,isLiked,isPlaying,player,playState,onPlay,onPause,onLike,onShare,onComment,onSeek,onEvent,onClick,onLongPress,isFullscreen,index,onEnd,onStart,width,height,offsetX,offsetY,(Composer) p1,(Integer) p2);
	}
}
