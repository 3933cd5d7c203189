/*
 * Adapts an item-based content-type function into a lookup by list index.
 */
package com.fenvoto.calculator

internal class HistoryItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
