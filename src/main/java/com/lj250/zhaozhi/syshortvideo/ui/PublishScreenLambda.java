/*
 * Records the fifteen arguments of PublishScreenKt.publishScreenProxy and passes them back in the
 * same order on every invoke, followed by the Composer and Integer supplied at call time. The
 * constructor does no validation, so null callbacks or state are kept and forwarded exactly as
 * given. All fields are final, so no invoke can alter what a later one sends.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.p_2;

import com.lj250.zhaozhi.syshortvideo.viewmodel.UploadState;

public final class PublishScreenLambda implements p_2 {

    public final UploadState state;
    public final c8.a_2 onPickVideo;
    public final c8.a_2 onPickCover;
    public final c8.a_2 onTitleChange;
    public final c8.a_2 onDescChange;
    public final c8.a_2 onTagsChange;
    public final c8.a_2 onPublish;
    public final c8.a_2 onCancel;
    public final c8.a_2 onPrivacyChange;
    public final c8.a_2 onTopicChange;
    public final c8.a_2 onLocationChange;
    public final l_2 onBack;
    /**
     * Carried through untouched; no code in this class inspects these bits.
     */
    public final int changedBits0;
    public final int changedBits1;
    public final int changedBits2;



    /**
     * Ten consecutive parameters share type c8.a_2, from onPickVideo through onLocationChange. Any
     * reordering among them still compiles but binds, for example, onPublish to the cancel action.
     * Keep this order identical to publishScreenProxy's.
     */
    public PublishScreenLambda(UploadState state, c8.a_2 onPickVideo, c8.a_2 onPickCover, c8.a_2 onTitleChange, c8.a_2 onDescChange, c8.a_2 onTagsChange, c8.a_2 onPublish, c8.a_2 onCancel, c8.a_2 onPrivacyChange, c8.a_2 onTopicChange, c8.a_2 onLocationChange, l_2 onBack, int changedBits0, int changedBits1, int changedBits2) {
        this.state = state;
        this.onPickVideo = onPickVideo;
        this.onPickCover = onPickCover;
        this.onTitleChange = onTitleChange;
        this.onDescChange = onDescChange;
        this.onTagsChange = onTagsChange;
        this.onPublish = onPublish;
        this.onCancel = onCancel;
        this.onPrivacyChange = onPrivacyChange;
        this.onTopicChange = onTopicChange;
        this.onLocationChange = onLocationChange;
        this.onBack = onBack;
        this.changedBits0 = changedBits0;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    /**
     * Wrong runtime types for composer or changed cause a ClassCastException. Otherwise the
     * proxy's return value is passed straight back.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return PublishScreenKt.publishScreenProxy(this.state, this.onPickVideo, this.onPickCover, this.onTitleChange, this.onDescChange, this.onTagsChange, this.onPublish, this.onCancel, this.onPrivacyChange, this.onTopicChange, this.onLocationChange, this.onBack, this.changedBits0, this.changedBits1, this.changedBits2, (Composer)composer, (Integer)changed);
    }
}
