/*
 * Casting helpers and a fallback value for null receivers.
 */
package org.norlarix.common.extension

/** 快速类型转换 */
private inline fun <reified T> Any?.cast(): T = this as T

private inline fun <reified T> Any?.safeCast(): T? = this as? T

/** 指定可空变量在为空时的取值 */
fun <T : Any> T?.orDefault(value: T): T = this ?: value
