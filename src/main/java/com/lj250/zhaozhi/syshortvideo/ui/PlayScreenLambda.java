/*
 * Keeps eighteen arguments for the play screen. Each time it is invoked with a Composer and an
 * Integer, it forwards them in a fixed order to PlayScreenKt.recomposePlayScreen together with
 * those two values and returns the target's result. The instance holds no state beyond these final
 * fields, so its behaviour is set entirely at construction.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.lj250.zhaozhi.syshortvideo.fragment.PlayPayload;
import com.lj250.zhaozhi.syshortvideo.model.CommentItem;
import com.lj250.zhaozhi.syshortvideo.player.PlayerController;

/** Re-runs the play screen composable with the captured arguments. */
public final class PlayScreenLambda implements Function2 {
	public final PlayPayload payload;
	public final PlayerController player;
	public final Function0 onClose;
	public final Function1 onCommentClick;
	public final Function1 onLikeClick;
	public final Function2 onReplyClick;
	public final Function1 onShareClick;
	public final Function1 onUserClick;
	public final Function0 onDismiss;
	public final Function1 onLoadMore;
	public final Function2 onSubmit;
	/**
	 * state is a Function3 and is passed just after onSubmit and ahead of comment.
	 */
	public final Function3 state;
	public final CommentItem comment;
	public final boolean expanded;
	public final String draft;
	public final int page;
	public final int totalPages;
	public final int selectedIndex;
	/**
	 * Callback parameters overlap in type (five Function1, two Function2, two Function0), and
	 * page, totalPages and selectedIndex are all ints, so argument order must mirror
	 * recomposePlayScreen's signature.
	 */
	public PlayScreenLambda(PlayPayload payload,PlayerController player,Function0 onClose,Function1 onCommentClick,Function1 onLikeClick,Function2 onReplyClick,Function1 onShareClick,Function1 onUserClick,Function0 onDismiss,Function1 onLoadMore,Function2 onSubmit,Function3 state,CommentItem comment,boolean expanded,String draft,int page,int totalPages,int selectedIndex){
		this.payload=payload;
		this.player=player;
		this.onClose=onClose;
		this.onCommentClick=onCommentClick;
		this.onLikeClick=onLikeClick;
		this.onReplyClick=onReplyClick;
		this.onShareClick=onShareClick;
		this.onUserClick=onUserClick;
		this.onDismiss=onDismiss;
		this.onLoadMore=onLoadMore;
		this.onSubmit=onSubmit;
		this.state=state;
		this.comment=comment;
		this.expanded=expanded;
		this.draft=draft;
		this.page=page;
		this.totalPages=totalPages;
		this.selectedIndex=selectedIndex;
	}
	@Override
	public final Object invoke(Object p1,Object p2) {
		// A wrong runtime type for p1 or p2 fails the cast with ClassCastException before any
		// argument reaches the target.
		return PlayScreenKt.recomposePlayScreen(payload,player,onClose,onCommentClick,onLikeClick,onReplyClick,onShareClick,onUserClick,onDismiss,onLoadMore,onSubmit,state,comment,expanded,draft,page,totalPages,selectedIndex,(Composer) p1,(Integer) p2);
	}
}
