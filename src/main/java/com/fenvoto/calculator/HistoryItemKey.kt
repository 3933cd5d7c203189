/*
 * Maps each list index to the key computed for that item.
 */
package com.fenvoto.calculator

internal class HistoryItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
