/*
 * Holds a value that may be absent in an inline class. The Void marker stands for the empty state,
 * so a stored null still counts as present. Callers chain then/otherwise and read with get or
 * getOrNull.
 */
package org.norlarix.common.extension

/** 可能存在的量 */
inline class Optional<out T> @PublishedApi internal constructor(@PublishedApi internal val data: Any?) {
    /** 判断量存在 */
    val existent get() = data !is Void

    /** 判断量不存在 */
    val nonexistent get() = data is Void

    /** 在量存在的情况下取值并执行操作 */
    inline fun then(action: (T) -> Unit): Optional<T> {
        if (data !is Void) action(data as T)
        return this
    }

    /** 在空时执行操作 */
    inline fun otherwise(action: () -> Any?): Optional<T> {
        if (data is Void) action()
        return this
    }

    /** 取值，空时抛出异常 */
    fun get(): T =
        if (data !is Void) data as T
        else throw UnsupportedOperationException("void")

    /** 取值，空时返回空 */
    fun getOrNull(): T? =
        if (data !is Void) data as T
        else null

    /** 取值，空时返回给定的值 */
    private inline infix fun getOrElse(otherwise: T): T =
        if (data !is Void) data as T
        else otherwise

    /**
     * Marker stored in data for the empty case. Every check in the class compares against it.
     */
    @PublishedApi
    internal object Void

    companion object {
        /**
         * Shared empty instance typed Nothing, which covariance lets stand as Optional of any
         * type.
         */
        val otherwise = Optional<Nothing>(Void)
        fun <T> otherwise() = Optional<T>(Void)
    }
}
