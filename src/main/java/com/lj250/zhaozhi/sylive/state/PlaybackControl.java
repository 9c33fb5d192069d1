/*
 * Contract for stopping playback, toggling audio, and checking whether audio is allowed.
 */
package com.lj250.zhaozhi.sylive.state;

public interface PlaybackControl {
    void setPlaying(boolean state);
    void setAudioEnabled(boolean enabled);
    boolean isAudioAllowed();
}
