/*
 * Runs blocks depending on a boolean, and wraps values into Optional, which is empty when a
 * self-check fails.
 */
package org.norlarix.common.extension

/**
 * 条件满足时，执行操作
 *
 * @param action 在条件满足时执行的操作
 */
inline fun Boolean.then(action: () -> Unit): Boolean {
    if (this) action()
    // Returns the receiver, so otherwise can follow then on the same value.
    return this
}

/** 条件不满足时，执行操作 */
inline fun Boolean.otherwise(action: () -> Unit): Boolean {
    if (!this) action()
    return this
}

/** 将对象转化为相容类型 */
fun <T> T.toOptional() = Optional<T>(this)

/** 自验证 */
inline fun <T> T.check(predicate: T.() -> Boolean): Optional<T> =
    if (predicate()) Optional(this) else Optional.otherwise()
