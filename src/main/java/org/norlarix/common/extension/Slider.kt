/*
 * Property delegate that exposes a value only once it is stable. Reads return null until the same
 * value has been written size more times in a row after its first write.
 */
package org.norlarix.common.extension

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 滑窗
 *
 * @param size 滑窗的窗口大小
 * @param init 滑窗的初始值
 */
class Slider<T>(private val size: Int, init: T? = null) :
    ReadWriteProperty<Any?, T?> {

    init {
        assert(size > 0)
    }

    /**
     * A non-null init is readable at once; otherwise count starts at size. With size 2, writing A
     * three times makes A readable on the third write.
     */
    private var count = if (init != null) 0 else size
    private val holder = AtomicReference(init)

    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (count <= 0) holder.get() else null

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        holder.updateAndGet {
            // A differing write resets the countdown, and equal writes count down without going
            // below zero.
            count = if (it == value) maxOf(count - 1, 0) else size
            value
        }
    }
}
