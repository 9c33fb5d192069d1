/*
 * Captures nine values for a CommentPanelKt.CommentPanelContent call. invoke takes three
 * arguments: a layout scope cast to i_2, a Composer and an Integer. They are appended after the
 * stored fields, so each call can supply a different scope while the captured state stays the
 * same.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;

import c8.l_2;
import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState;

import java.util.List;
import java.util.Set;

public final class CommentPanelLambda implements q_2 {

    public final c8.a_2 onLoadMore;
    public final androidx.compose.runtime.h3_2 expandedState;
    /**
     * Raw List and Set types mean element types are not checked here; the collections are
     * forwarded by reference.
     */
    public final List comments;
    public final CommentState commentState;
    public final e3_2 scrollState;
    public final Set likedIds;
    public final androidx.compose.runtime.h3_2 isLoading;
    public final androidx.compose.runtime.h3_2 replyTarget;
    public final l_2 onReply;



    public CommentPanelLambda(c8.a_2 onLoadMore, androidx.compose.runtime.h3_2 expandedState, List comments, CommentState commentState, e3_2 scrollState, Set likedIds, androidx.compose.runtime.h3_2 isLoading, androidx.compose.runtime.h3_2 replyTarget, l_2 onReply) {
        this.onLoadMore = onLoadMore;
        this.expandedState = expandedState;
        this.comments = comments;
        this.commentState = commentState;
        this.scrollState = scrollState;
        this.likedIds = likedIds;
        this.isLoading = isLoading;
        this.replyTarget = replyTarget;
        this.onReply = onReply;
    }

    /**
     * A layoutScope that is not an i_2, or arguments of the wrong types, fail with
     * ClassCastException before CommentPanelContent runs.
     */
    @Override
    public final Object invoke(Object layoutScope, Object composer, Object changed) {
        return CommentPanelKt.CommentPanelContent(this.onLoadMore, this.expandedState, this.comments, this.commentState, this.scrollState, this.likedIds, this.isLoading, this.replyTarget, this.onReply, (i_2)layoutScope, (Composer)composer, (Integer)changed);
    }
}
