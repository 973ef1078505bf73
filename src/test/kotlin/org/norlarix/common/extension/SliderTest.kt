/*
 * Tests Slider and TimedSlider delegates, which are expected to read null until a value repeats
 * enough or holds long enough.
 */
package org.norlarix.common.extension

import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class SliderTest {
    @Test
    fun sliderReadsAfterSizeEqualWrites() {
        var value: Int? by Slider(2)
        val seen = listOf(1, 1, 1, 2, 2, 2).map { value = it; value }
        // With size 2, the third equal write is the first to read back, and switching to 2 starts
        // over.
        assertEquals(listOf(null, null, 1, null, null, 2), seen)

        val initial: Int? by Slider(3, 7)
        assertEquals(7, initial)
    }

    @Test
    fun sliderCountsEachWriteOnceUnderConcurrentWrites() {
        repeat(5) {
            var value: Int? by Slider(2_000_010)
            List(2) { thread { repeat(1_000_000) { value = 1000 } } }.forEach { it.join() }
            assertNull(value)
        }
    }

    @Test
    fun sliderStaysReadableAfterManyEqualWrites() {
        var value: Int? by Slider(1)
        for (i in 0..Int.MAX_VALUE + 3L) value = 5
        assertEquals(5, value)
    }

    @Test
    fun timedSliderReadsAfterValueStaysUnchanged() {
        var value: Int? by TimedSlider(400)
        value = 1
        assertNull(value)
        Thread.sleep(300)
        value = 1
        // This read comes 600 ms after the first write of 1 but only 300 ms after the repeat, so a
        // rewrite does not restart the 400 ms wait.
        Thread.sleep(300)
        assertEquals(1, value)
        value = 2
        assertNull(value)
    }
}
