/*
 * Tracks which gift in a live room is selected and whether it is in a combo, where repeated sends
 * of the same combo gift within a time window add up a count. lastId is the selected gift and
 * activeId the gift whose window is open until windowEnd; comboCounts and multipleIndexes are
 * keyed by gift id, with a null id mapped to "". Callers select a gift with updateLast, then call
 * tryCombo on each send, which opens or extends the window and bumps the count. getTotal and
 * getCurrentMultiple read the result, and retainValidIds drops state for gifts that no longer
 * exist.
 */
package com.lj250.zhaozhi.sylive.adaptor

import com.lj250.zhaozhi.sylive.model.LiveGiftModel

/**
 * The clock is injectable, so window expiry can be driven by a fixed time source instead of the
 * wall clock.
 */
class ComboGiftTracker(
    private val windowMs: Long = DEFAULT_WINDOW_MS,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    private val multipleIndexes = mutableMapOf<String, Int>()
    private val comboCounts = mutableMapOf<String, Int>()

    var lastId: String? = null
        private set
    var activeId: String? = null
        private set
    var windowEnd: Long = 0L
        private set

    // A combo gift has type "20" and at least one multiple; every other gift acts as a plain
    // single send with multiple 1.
    fun isComboGift(item: LiveGiftModel): Boolean =
        item.type == "20" && item.multiple.isNotEmpty()

    fun getCurrentMultiple(item: LiveGiftModel): Int =
        if (isComboGift(item)) item.multiple[getIndex(item)] else 1

    fun advanceIndex(item: LiveGiftModel): Int {
        if (!isComboGift(item)) return 1
        val key = item.id ?: ""
        // Wraps around the list, so for multiples [1, 10, 66] a stored index of 2 becomes 0 and
        // returns 1.
        val next = (getIndex(item) + 1) % item.multiple.size
        multipleIndexes[key] = next
        return item.multiple[next]
    }

    fun tryCombo(item: LiveGiftModel): Boolean {
        val id = item.id ?: ""
        if (!isComboGift(item) || id.isEmpty()) return false
        // A combo only continues on the selected gift or the one whose window is already running.
        if (lastId != id && activeId != id) return false
        if (isInWindow(item)) {
            startActive(item)
        } else {
            // A new or expired window resets the count, so the increment below starts it at 1;
            // inside the window the count keeps growing.
            startWindow(item)
        }
        incrementCount(item)
        return true
    }

    fun startWindow(item: LiveGiftModel): Long {
        val previousActive = activeId
        if (previousActive != null && previousActive != item.id) {
            resetCount(previousActive)
        }
        resetCount(item.id)
        lastId = item.id
        activeId = item.id
        windowEnd = clock() + windowMs
        return windowEnd
    }

    fun isInWindow(item: LiveGiftModel): Boolean =
        item.id == activeId && windowEnd > clock()

    fun isLast(item: LiveGiftModel): Boolean =
        item.id == lastId

    fun incrementCount(item: LiveGiftModel): Int {
        // Sends outside the active window leave the count unchanged.
        if (!isComboGift(item) || item.id != activeId || !isInWindow(item)) {
            return getCount(item)
        }
        return getCount(item).inc().also {
            comboCounts[item.id ?: ""] = it
        }
    }

    fun getCount(item: LiveGiftModel): Int =
        comboCounts[item.id ?: ""] ?: 0

    // For example, 3 sends at multiple 10 give 30.
    fun getTotal(item: LiveGiftModel): Int =
        getCount(item) * getCurrentMultiple(item)

    fun clearIfActive(item: LiveGiftModel) {
        if (item.id == activeId) {
            clearActive()
        }
    }

    /** Selects the gift; a combo running on another gift ends. */
    fun updateLast(item: LiveGiftModel) {
        if (activeId != null && activeId != item.id) {
            clearActive()
        }
        lastId = item.id
    }

    fun clearLast() {
        lastId = null
    }

    fun retainValidIds(validIds: Set<String>) {
        multipleIndexes.keys.retainAll(validIds)
        comboCounts.keys.retainAll(validIds)
        // Also nulls lastId when it was already null, since no valid id equals null.
        if (validIds.none { it == lastId }) {
            lastId = null
        }
        if (validIds.none { it == activeId }) {
            clearActive()
        }
    }

    fun getIndex(item: LiveGiftModel): Int {
        if (!isComboGift(item)) return 0
        // Clamps a stored index that points past the end after a gift's multiples list has shrunk.
        return (multipleIndexes[item.id ?: ""] ?: 0).coerceIn(0, item.multiple.lastIndex.coerceAtLeast(0))
    }

    fun startActive(item: LiveGiftModel): Long {
        activeId = item.id
        windowEnd = clock() + windowMs
        return windowEnd
    }

    private fun resetCount(id: String?) {
        if (!id.isNullOrEmpty()) {
            comboCounts.remove(id)
        }
    }

    fun clearActive() {
        resetCount(activeId)
        activeId = null
        windowEnd = 0L
    }

    companion object {
        const val DEFAULT_WINDOW_MS = 5_000L
    }
}
