package com.fenvoto.calculator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders one work record row of the history list.
 */
@Composable
internal fun LazyItemScope.HistoryItemContent(
    item: WorkRecord,
) {
    // All row drawing is left to RecordCard; this only passes the record through.
    RecordCard(item)
}
