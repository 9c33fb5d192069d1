package com.lj250.zhaozhi.sylive.view;

import com.lj250.zhaozhi.sylive.state.LivePusher;
import com.tencent.live2.V2TXLivePlayer;

/**
 * One seat's player (another user's stream) or pusher (the own stream) in the side mic list;
 * release frees both.
 */
public class PlayerPushWrapper {
    private V2TXLivePlayer player;
    private LivePusher pusher;

    public V2TXLivePlayer getPlayer() {
        return player;
    }

    public void setPlayer(V2TXLivePlayer player) {
        this.player = player;
    }

    public LivePusher getPusher() {
        return pusher;
    }

    public void setPusher(LivePusher pusher) {
        this.pusher = pusher;
    }

    public void release() {
        if (player != null) {
            player.stopPlay();
            player = null;
        }
        if (pusher != null) {
            pusher.stopPush();
            pusher.release();
            pusher = null;
        }
    }
}
