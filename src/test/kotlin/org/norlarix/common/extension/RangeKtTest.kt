/*
 * Checks each range helper against small hand-worked values, all exact in binary, so assertEquals
 * needs no tolerance.
 */
package org.norlarix.common.extension

import kotlin.test.Test
import kotlin.test.assertEquals

class RangeKtTest {
    @Test
    fun length() {
        // Length is end minus start, so 1..5 gives 4, not its five elements.
        assertEquals(4, (1..5).length)
        assertEquals(4L, (1L..5L).length)
        assertEquals(1.5, (0.5..2.0).length)
    }

    @Test
    fun limitClampsBelowInsideAndAbove() {
        assertEquals(listOf(0, 5, 10), listOf(-1, 5, 11).map { (0..10) limit it })
        assertEquals(listOf(0L, 5L, 10L), listOf(-1L, 5L, 11L).map { (0L..10L) limit it })
        assertEquals(listOf(0.0, 5.0, 10.0), listOf(-1.0, 5.0, 11.0).map { (0.0..10.0) limit it })
    }

    @Test
    fun adjustWrapsIntoTheRange() {
        assertEquals(10.0, (0.0..360.0) adjust 370.0)
        // -390 shifts up by 360 twice: first to -30, then to 330.
        assertEquals(330.0, (0.0..360.0) adjust -390.0)
        assertEquals(90.0, (0.0..360.0) adjust 90.0)
    }

    @Test
    fun extendUnionIntersectionAndConversion() {
        assertEquals(3..7, 5 extend 2)
        assertEquals(3L..7L, 5L extend 2L)
        assertEquals(0.5..1.5, 1.0 extend 0.5)
        // Plus spans both ranges, while times keeps only their overlap.
        assertEquals(0.0..3.0, (0.0..2.0) + (1.0..3.0))
        assertEquals(1.0..2.0, (0.0..2.0) * (1.0..3.0))
        assertEquals(1.0..3.0, (1..3).toDouble())
        assertEquals(1.0..3.0, (1L..3L).toDouble())
    }

    @Test
    fun divSplitsIntoEvenPoints() {
        // Dividing by 4 yields five points, with both ends included.
        assertEquals(listOf(0.0, 0.25, 0.5, 0.75, 1.0), (0.0..1.0 div 4).toList())
    }
}
