package com.lj250.zhaozhi.sylive.state;

/**
 * An animation queue the room switches on and off (GiftAnimPresenter, AddCoronaPresenter): hiding
 * stops what plays, the sound follows the room's sound switch, and isSoundEnabled tells whether
 * the queue takes new animations.
 */
public interface AnimPlayerControl {
    void onVisibilityChanged(boolean visible);

    void setSoundEnabled(boolean enabled);

    boolean isSoundEnabled();
}
