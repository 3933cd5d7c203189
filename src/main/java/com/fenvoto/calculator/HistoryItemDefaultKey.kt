/*
 * Key function that ignores its item and always returns null.
 */
package com.fenvoto.calculator

internal object HistoryItemDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
