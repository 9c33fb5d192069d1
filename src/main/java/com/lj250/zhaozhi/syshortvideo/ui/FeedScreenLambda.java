/*
 * Stores the arguments of a feed screen call. When invoked with a Composer and an Integer, it
 * passes all of them to FeedScreenKt.FeedScreen along with those two values and returns its
 * result. Because every field is final and written only by the constructor, repeated invocations
 * see identical arguments.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lj250.zhaozhi.syshortvideo.player.PlayerController;
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState;

/** Re-runs the feed screen composable with the captured arguments. */
public final class FeedScreenLambda implements Function2 {
	public final FeedState state;
	public final PlayerController player;
	public final Function1 onRetry;
	public final Function0 onClose;
	public final boolean isMuted;
	public final boolean showPager;
	public final boolean isLoading;
	public final Function1 onItemClick;
	public final Function1 onRefresh;
	public final Function1 onLoadMore;
	public final Function1 onFollow;
	public final Function1 onShare;
	public final int indexA;
	public final int indexB;
	public final int indexC;
	/**
	 * Three booleans, five Function1 callbacks and three ints share types, so a reordering here or
	 * in the call below would compile and misroute values.
	 */
	public FeedScreenLambda(FeedState state,PlayerController player,Function1 onRetry,Function0 onClose,boolean isMuted,boolean showPager,boolean isLoading,Function1 onItemClick,Function1 onRefresh,Function1 onLoadMore,Function1 onFollow,Function1 onShare,int indexA,int indexB,int indexC){
		this.state=state;
		this.player=player;
		this.onRetry=onRetry;
		this.onClose=onClose;
		this.isMuted=isMuted;
		this.showPager=showPager;
		this.isLoading=isLoading;
		this.onItemClick=onItemClick;
		this.onRefresh=onRefresh;
		this.onLoadMore=onLoadMore;
		this.onFollow=onFollow;
		this.onShare=onShare;
		this.indexA=indexA;
		this.indexB=indexB;
		this.indexC=indexC;
	}
	@Override
	public final Object invoke(Object p1,Object p2) {
		// Throws ClassCastException if p1 is not a Composer or p2 is not an Integer.
		return FeedScreenKt.FeedScreen(state,player,onRetry,onClose,isMuted,showPager,isLoading,onItemClick,onRefresh,onLoadMore,onFollow,onShare,indexA,indexB,indexC,(Composer) p1,(Integer) p2);
	}
}
