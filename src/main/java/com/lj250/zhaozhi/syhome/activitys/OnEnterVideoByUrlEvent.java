/*
 * An immutable event that carries one long bizId. Equality, hashing and toString are all based on
 * that id, and the copy methods build new instances.
 */
package com.lj250.zhaozhi.syhome.activitys;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class OnEnterVideoByUrlEvent {
    public static final int stable = 0;
    private final long bizId;


    public OnEnterVideoByUrlEvent(long bizId) {
        super();
        this.bizId = bizId;
    }

    /**
     * A set bit 0 in n means no value was supplied, so the original bizId is kept; object is
     * ignored. For example, copy$default(e, 5, 1, null) copies e's id, while n = 0 gives a new
     * event with id 5.
     */
    public static OnEnterVideoByUrlEvent copy$default(OnEnterVideoByUrlEvent onEnterVideoByUrlEvent, long value, int n, Object object) {
        if ((n & 1) != 0) {
            value = onEnterVideoByUrlEvent.bizId;
        }
        return onEnterVideoByUrlEvent.copy(value);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnEnterVideoByUrlEvent)) {
            return false;
        }
        OnEnterVideoByUrlEvent other = (OnEnterVideoByUrlEvent) object;
        return this.bizId == other.bizId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes.
        return ((Long)this.bizId).hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "OnEnterVideoByUrlEvent(bizId=" + this.bizId + ")";
    }

    public final long getBizId() {
        return this.bizId;
    }

    @NotNull
    public final OnEnterVideoByUrlEvent copy(long bizId) {
        OnEnterVideoByUrlEvent onEnterVideoByUrlEvent = new OnEnterVideoByUrlEvent(bizId);
        return onEnterVideoByUrlEvent;
    }

    /**
     * Returns the same field as getBizId.
     */
    public final long getBizIdValue() {
        return this.bizId;
    }
}
