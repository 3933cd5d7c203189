/*
 * Renders the card for the worker at a lazy-list index and binds the four shared callbacks to that
 * worker.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class WorkerItemContent(
	private val items: List<Worker>,
	private val onDelete: (Worker) -> Unit,
	private val onEdit: (Worker) -> Unit,
	private val onProfile: (Worker) -> Unit,
	private val onToggleActive: (Worker) -> Unit,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// Throws if index is outside items.
		val item = items[index]
		// Keyed on both the callback and the worker, so each bound lambda is rebuilt only when
		// either changes and stays the same across other recompositions.
		val deleteCallback = remember(onDelete, item) { { onDelete(item) } }
		val editCallback = remember(onEdit, item) { { onEdit(item) } }
		val profileCallback = remember(onProfile, item) { { onProfile(item) } }
		val toggleCallback = remember(onToggleActive, item) { { onToggleActive(item) } }
		WorkerCard(item, deleteCallback, editCallback, profileCallback, toggleCallback)
	}
}
