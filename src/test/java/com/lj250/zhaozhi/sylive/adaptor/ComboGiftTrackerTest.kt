/*
 * Tests ComboGiftTracker against a fake clock with a 5,000 ms combo window. The clock lambda reads
 * the mutable now, so each test moves time by adding to it. Gifts are built with a type and a list
 * of multiples.
 */
package com.lj250.zhaozhi.sylive.adaptor

import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The combo rule of the gift panel: a combo gift sent again inside its window counts up, after it starts over. */
@RunWith(RobolectricTestRunner::class)
class ComboGiftTrackerTest {
    /**
     * The tracker reads this through its clock lambda on every call, so adding to it moves time
     * without waiting.
     */
    private var now = 1_000L
    private val tracker = ComboGiftTracker(windowMs = 5_000L, clock = { now })

    private fun gift(id: String, type: String = "20", multiple: List<Int> = listOf(1, 10, 66)) =
        LiveGiftModel().also { it.id = id; it.type = type; it.multiple = multiple }

    @Test
    fun comboCountsInsideTheWindowAndRestartsAfterIt() {
        val rose = gift("7")
        tracker.startWindow(rose)
        assertTrue(tracker.tryCombo(rose))
        // 1,000 + 4,000 = 5,000 is still inside the 5,000 ms window, so the count reaches 2.
        now += 4_000
        assertTrue(tracker.tryCombo(rose))
        assertEquals(2, tracker.getCount(rose))
        // 6,000 ms after the last combo is past the window: tryCombo still succeeds, but the count
        // starts over at 1.
        now += 6_000
        assertTrue(tracker.tryCombo(rose))
        assertEquals(1, tracker.getCount(rose))
    }

    @Test
    fun multipleWrapsAroundAndMultipliesTheTotal() {
        val rose = gift("7")
        // The index starts on multiple 1 and steps 10, 66, then wraps to 1. The next call leaves
        // it on 10, so two combos give a total of 2 × 10 = 20.
        assertEquals(10, tracker.advanceIndex(rose))
        assertEquals(66, tracker.advanceIndex(rose))
        assertEquals(1, tracker.advanceIndex(rose))
        tracker.advanceIndex(rose)
        tracker.startWindow(rose)
        tracker.tryCombo(rose)
        tracker.tryCombo(rose)
        assertEquals(20, tracker.getTotal(rose))
    }

    @Test
    fun plainGiftsAndOtherGiftsDoNotCombo() {
        // Type "1" never combos, and its multiple stays 1.
        val plain = gift("8", type = "1")
        assertFalse(tracker.tryCombo(plain))
        assertEquals(1, tracker.getCurrentMultiple(plain))
        val rose = gift("7")
        val star = gift("9")
        tracker.startWindow(rose)
        // Only rose's window is open, so star is refused. Opening star's window then drops rose's
        // count to 0.
        assertFalse(tracker.tryCombo(star))
        tracker.startWindow(star)
        assertEquals(0, tracker.getCount(rose))
    }
}
