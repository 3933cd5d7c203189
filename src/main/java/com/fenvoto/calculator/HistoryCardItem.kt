/*
 * Draws a total and its work records as one full-width, rounded lazy-list card, handing the inside
 * of the card to HistoryCardContent.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Summary card shown as a single item in the history list.
 */
internal class HistoryCardItem(
    private val total: Double,
    private val records: List<WorkRecord>
) {

    /**
     * As a member extension, this can only be called inside a lazy item block with this instance
     * also in scope, e.g. with(card) { Content() }.
     */
    @Composable
    fun LazyItemScope.Content() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppCard)
        ) {
            HistoryCardContent(total, records)
        }
    }
}
