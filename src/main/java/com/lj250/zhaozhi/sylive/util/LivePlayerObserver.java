/*
 * Receives playback callbacks from the Tencent live player SDK. Construction writes a debug log
 * tagged with the class's simple name. The overrides for first audio, first video and statistics
 * updates only pass their arguments to the base class, so this observer adds no handling beyond
 * the log line.
 */
package com.lj250.zhaozhi.sylive.util;

import android.os.Bundle;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LivePlayerObserver extends V2TXLivePlayerObserver {
    public static final int version = 8;

    public LivePlayerObserver() {
        Log.d(LivePlayerObserver.class.getSimpleName(), "player observer created");
    }

    @Override
    public void onAudioPlaying(@Nullable V2TXLivePlayer player, boolean isFirstPlaying, @Nullable Bundle extraInfo) {
        super.onAudioPlaying(player, isFirstPlaying, extraInfo);
    }

    @Override
    public void onStatisticsUpdate(@Nullable V2TXLivePlayer player, @Nullable V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        super.onStatisticsUpdate(player, statistics);
    }

    @Override
    public void onVideoPlaying(@Nullable V2TXLivePlayer player, boolean firstPlaying, @Nullable Bundle extraInfo) {
        super.onVideoPlaying(player, firstPlaying, extraInfo);
    }
}
