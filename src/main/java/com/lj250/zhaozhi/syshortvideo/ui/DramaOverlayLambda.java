/*
 * Holds one fixed set of fifteen drama overlay arguments. When invoked as a two-argument function
 * with a Composer and an Integer, it hands all of them, plus those two values, to
 * DramaOverlayKt.placeDramaOverlay and returns its result. The constructor is the only writer of
 * the fields, so every call replays the same captured values.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle;
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState;

/** Re-runs the drama overlay composable with the captured arguments. */
public final class DramaOverlayLambda implements Function2 {
	public final h_2 modifier;
	public final ShortVideoItem item;
	public final boolean autoPlay;
	public final ShortVideoPlayerHandle playerHandle;
	public final DramaState dramaState;
	public final Function0 onEpisodeClick;
	public final Function0 onDismiss;
	public final Function1 onLike;
	public final Function1 onShare;
	public final Function1 onFollow;
	public final Function3 onPageChange;
	public final boolean showControls;
	public final int index;
	public final int pageIndex;
	public final int count;
	/**
	 * Parameters are stored in declaration order. The three trailing ints and the pairs of
	 * Function0 and Function1 share types, so swapping two of them still compiles but feeds the
	 * wrong value to the target.
	 */
	public DramaOverlayLambda(h_2 modifier,ShortVideoItem item,boolean autoPlay,ShortVideoPlayerHandle playerHandle,DramaState dramaState,Function0 onEpisodeClick,Function0 onDismiss,Function1 onLike,Function1 onShare,Function1 onFollow,Function3 onPageChange,boolean showControls,int index,int pageIndex,int count){
		this.modifier=modifier;
		this.item=item;
		this.autoPlay=autoPlay;
		this.playerHandle=playerHandle;
		this.dramaState=dramaState;
		this.onEpisodeClick=onEpisodeClick;
		this.onDismiss=onDismiss;
		this.onLike=onLike;
		this.onShare=onShare;
		this.onFollow=onFollow;
		this.onPageChange=onPageChange;
		this.showControls=showControls;
		this.index=index;
		this.pageIndex=pageIndex;
		this.count=count;
	}
	@Override
	public final Object invoke(Object p1,Object p2) {
		// p1 must be a Composer and p2 an Integer; any other runtime type fails the cast with
		// ClassCastException before the target runs.
		return DramaOverlayKt.placeDramaOverlay(modifier,item,autoPlay,playerHandle,dramaState,onEpisodeClick,onDismiss,onLike,onShare,onFollow,onPageChange,showControls,index,pageIndex,count,(Composer) p1,(Integer) p2);
	}
}
