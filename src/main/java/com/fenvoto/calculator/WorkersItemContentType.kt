/*
 * Maps a list index to the content type of the worker at that index.
 */
package com.fenvoto.calculator

internal class WorkersItemContentType(
	private val contentType: (Any?) -> Any?,
	private val items: List<Worker>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
