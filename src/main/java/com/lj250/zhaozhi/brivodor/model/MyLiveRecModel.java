/*
 * A plain data holder for one live-session record: an id, the date, the income, the duration text
 * and the room name. Each value is a nullable String with a getter and a setter, and the class
 * does no checks or conversion.
 */
package com.lj250.zhaozhi.brivodor.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MyLiveRecModel extends BTBaseModel {

    public static final int $stable = 8;

    @Nullable
    private String id;

    @Nullable
    private String liveDate;

    /**
     * The income is kept as text, so nothing here parses, rounds or validates it. Callers that
     * need a number must parse it and handle null or malformed values themselves.
     */
    @Nullable
    private String liveIncome;

    /**
     * The duration is also raw text, with no unit or format enforced in this class.
     */
    @Nullable
    private String liveTime;

    @Nullable
    private String roomName;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getLiveDate() {
        return this.liveDate;
    }

    @Nullable
    public final String getLiveIncome() {
        return this.liveIncome;
    }

    @Nullable
    public final String getLiveTime() {
        return this.liveTime;
    }

    @Nullable
    public final String getRoomName() {
        return this.roomName;
    }

    public final void setId(@Nullable String s) {
        this.id = s;
    }

    public final void setLiveDate(@Nullable String s) {
        this.liveDate = s;
    }

    public final void setLiveIncome(@Nullable String s) {
        this.liveIncome = s;
    }

    public final void setLiveTime(@Nullable String s) {
        this.liveTime = s;
    }

    public final void setRoomName(@Nullable String s) {
        this.roomName = s;
    }
}
