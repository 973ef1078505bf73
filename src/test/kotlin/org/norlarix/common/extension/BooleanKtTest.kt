/*
 * Tests the Boolean then/otherwise chain, the Optional made by toOptional and check, and
 * orDefault, by asserting on results or on a log of which blocks ran.
 */
package org.norlarix.common.extension

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class BooleanKtTest {
    @Test
    fun thenAndOtherwiseRunOnTheirSideAndChain() {
        val log = mutableListOf<String>()
        // true runs only the then block, and each call returns its receiver, so the whole chain
        // still evaluates to true.
        assertTrue(true.then { log += "then" }.otherwise { log += "otherwise" })
        assertFalse(false.then { log += "then" }.otherwise { log += "otherwise" })
        assertEquals(listOf("then", "otherwise"), log)
    }

    @Test
    fun optionalHoldsOrIsEmpty() {
        val log = mutableListOf<Any?>()
        // A holding Optional is expected to pass its value, here 5, into the then block.
        val five = 5.toOptional().then { log += it }.otherwise { log += "empty" }
        assertTrue(five.existent)
        assertFalse(five.nonexistent)
        assertEquals(5, five.get())
        assertEquals(5, five.getOrNull())

        // Both forms of the empty Optional, property and generic call, must skip then and throw on
        // get.
        for (empty in listOf(Optional.otherwise, Optional.otherwise<Int>())) {
            empty.then { log += it }.otherwise { log += "empty" }
            assertTrue(empty.nonexistent)
            assertFalse(empty.existent)
            assertNull(empty.getOrNull())
            assertFailsWith<UnsupportedOperationException> { empty.get() }
        }
        assertEquals(listOf<Any?>(5, "empty", "empty"), log)

        // Wrapping null still counts as existent, and get returns null.
        val wrappedNull = null.toOptional()
        assertTrue(wrappedNull.existent)
        assertNull(wrappedNull.get())
    }

    @Test
    fun checkKeepsOnlyValuesThatPass() {
        assertEquals(5, 5.check { this > 3 }.get())
        assertTrue(5.check { this > 9 }.nonexistent)
    }

    @Test
    fun orDefaultReplacesOnlyNull() {
        assertEquals("a", (null as String?).orDefault("a"))
        assertEquals("b", "b".orDefault("a"))
    }
}
