/*
 * Returns the sum of two integers, wrapping silently on Int overflow.
 */
package com.torvomex.driver.model.event

fun sun(a: Int, b: Int): Int {
    return a + b
}
