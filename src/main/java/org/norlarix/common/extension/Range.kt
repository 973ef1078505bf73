/*
 * Extensions for Int, Long and Double ranges: length, clamping, periodic wrapping, widening around
 * a centre, union, intersection, even splitting and conversion to Double ranges.
 */
package org.norlarix.common.extension

/** 区间的长度 */
val IntRange.length get() = endInclusive - start
/**
 * As in the Int version, length is end minus start, so 1L..5L gives 4, not the element count.
 */
val LongRange.length get() = endInclusive - start
val ClosedFloatingPointRange<Double>.length get() = endInclusive - start

/** 区间限幅 */
infix fun IntRange.limit(x: Int) =
    when {
        // Clamps x into the range: (0..10) limit 15 gives 10, and limit -3 gives 0.
        x < start        -> start
        x > endInclusive -> endInclusive
        else             -> x
    }

infix fun LongRange.limit(x: Long) =
    when {
        x < start        -> start
        x > endInclusive -> endInclusive
        else             -> x
    }

infix fun ClosedFloatingPointRange<Double>.limit(x: Double): Double =
    when {
        x < start        -> start
        x > endInclusive -> endInclusive
        else             -> x
    }

/**
 * Treats the range as one period and shifts x by whole lengths until it falls inside: 0.0..360.0
 * adjust 370.0 gives 10.0, and adjust -30.0 gives 330.0.
 */
tailrec infix fun ClosedFloatingPointRange<Double>.adjust(x: Double): Double =
    when {
        x < start        -> adjust(x + length)
        x > endInclusive -> adjust(x - length)
        else             -> x
    }

/**
 * Builds a range centred on the receiver: 5 extend 2 gives 3..7.
 */
infix fun Int.extend(radius: Int) = (this - radius)..(this + radius)
infix fun Long.extend(radius: Long) = (this - radius)..(this + radius)
infix fun Double.extend(radius: Double) = (this - radius)..(this + radius)

/** 区间的并 */
operator fun ClosedFloatingPointRange<Double>.plus(other: ClosedFloatingPointRange<Double>) =
    minOf(start, other.start)..maxOf(endInclusive, other.endInclusive)

/** 区间的交 */
operator fun ClosedFloatingPointRange<Double>.times(other: ClosedFloatingPointRange<Double>) =
    maxOf(start, other.start)..minOf(endInclusive, other.endInclusive)

/** 区间的分割 */
infix fun ClosedFloatingPointRange<Double>.div(t: Int) =
    sequence {
        (0..t).forEach {
            // Yields t + 1 evenly spaced points from start to end as weighted averages: 0.0..10.0
            // div 2 gives 0.0, 5.0, 10.0.
            yield((start * (t - it) + endInclusive * it) / t)
        }
    }

/** 类型转换 */
fun IntRange.toDouble(): ClosedFloatingPointRange<Double> = start.toDouble()..endInclusive.toDouble()
fun LongRange.toDouble(): ClosedFloatingPointRange<Double> = start.toDouble()..endInclusive.toDouble()
