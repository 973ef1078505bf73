/*
 * Property delegate that returns the stored value only when more than time milliseconds have
 * passed since the value last changed, and null before that.
 */
package org.norlarix.common.extension

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 限时滑窗
 *
 * @param time 限时窗口大小
 * @param init 初始值
 */
class TimedSlider<T>(private val time: Long, init: T? = null) :
    ReadWriteProperty<Any?, T?> {

    init {
        assert(time > 0)
    }

    /**
     * The timer starts at construction, so even an init value stays hidden for the first time
     * milliseconds.
     */
    private var stamp = System.currentTimeMillis()
    private val holder = AtomicReference(init)

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (System.currentTimeMillis() - stamp > time) holder.get() else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        holder.updateAndGet {
            // Only a differing value restarts the timer. Rewriting the same value keeps the old
            // stamp.
            if (it != value) stamp = System.currentTimeMillis()
            value
        }
    }
}
