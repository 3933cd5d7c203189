/*
 * Lists all records newest first under a summary card, with the order from newestFirst and each
 * net amount from recordAmount. HistoryCardContent draws a totals block from a total and a record
 * list.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Every record, newest first, under a card with their totals. */
@Composable
fun HistoryScreen(records: List<WorkRecord>) {
    // Sorted once and reused, so the card, the empty check and every row index see the same order.
    val sorted = newestFirst(records)
    // Net total over every record, each one wage plus overtime less advance and deduction; with no
    // records it is 0.
    val total = sorted.sumOf { recordAmount(it) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The summary card is shown even when there are no records.
        item { with(HistoryCardItem(total, sorted)) { Content() } }
        if (sorted.isEmpty()) {
            item { Text("No records yet", color = SecondaryText) }
        }
        // Keyed by record id; the content type is the default one, null for every row.
        items(
            count = sorted.size,
            key = HistoryItemKey({ (it as WorkRecord).id }, sorted),
            contentType = HistoryItemContentType(HistoryItemDefaultKey, sorted)
        ) { index ->
            HistoryItemContent(sorted[index])
        }
    }
}

@Composable
fun ColumnScope.HistoryCardContent(total: Double, records: List<WorkRecord>) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("All Records", color = PrimaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("Records: ${records.size}", color = PrimaryText)
        // Counts only Present; Half Day records are not included.
        Text("Present days: ${records.count { it.status == "Present" }}", color = PrimaryText)
        Text("Total net: ${reportMoney(total)}", color = Green, fontWeight = FontWeight.Bold)
    }
}
