/*
 * Runs one trimmed, case-insensitive query over workers, attendance records and payments on every
 * recomposition. Matches are shown in up to three headed sections of cards. Each list is filtered
 * on its own, and a section appears only when it has matches. An empty query shows a hint instead.
 * A non-empty query with no matches in any list shows "No results". SearchResultCard draws a title
 * over its non-blank detail lines.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A title over detail lines, used for every kind of result.
 */
@Composable
private fun SearchResultCard(title: String, lines: List<String>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppCard),
    ) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
            Text(title, color = PrimaryText, fontWeight = FontWeight.SemiBold)
            // Blank lines are dropped, so a missing phone, note or paid date leaves no empty row.
            lines.filter { it.isNotBlank() }.forEach { Text(it, color = SecondaryText, fontSize = 12.sp) }
        }
    }
}

/**
 * Case-insensitive search of workers (name, phone, address), records (worker, date, status,
 * notes) and payments (worker, month key, note). A blank query shows only the hint.
 */
@Composable
fun SearchScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {
    var query by remember { mutableStateOf("") }
    // Trimming lets a query with stray leading or trailing spaces still match.
    val q = query.trim()
    // A row matches when any one of its fields contains the query.
    fun matches(vararg fields: String) = fields.any { it.contains(q, ignoreCase = true) }
    // Every string contains the empty string, so without the isEmpty guard an empty query would
    // list every worker; the same holds for the next two lines.
    val foundWorkers = if (q.isEmpty()) emptyList() else workers.filter { matches(it.name, it.phone, it.address) }
    val foundRecords = if (q.isEmpty()) emptyList() else records.filter { matches(it.worker, it.date, it.status, it.notes) }
    val foundPayments = if (q.isEmpty()) emptyList() else payrollPayments.filter { matches(it.worker, it.monthKey, it.note) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name, phone, date, status, month or note") },
                singleLine = true,
            )
        }
        when {
            // With an empty query all three result lists are empty, so the hint is the only row
            // under the field.
            q.isEmpty() -> item {
                Text("Type to search workers, attendance records and payments.", color = SecondaryText, fontSize = 13.sp)
            }
            // Reached only for a non-empty query; the sections below add nothing in this case.
            foundWorkers.isEmpty() && foundRecords.isEmpty() && foundPayments.isEmpty() -> item {
                Text("No results", color = SecondaryText)
            }
        }
        if (foundWorkers.isNotEmpty()) {
            // The heading shows the match count for that section.
            item { Text("Workers (${foundWorkers.size})", color = Purple, fontWeight = FontWeight.Bold) }
            // The wage is shown as a daily amount, formatted by reportMoney.
            items(foundWorkers) { w ->
                SearchResultCard(w.name, listOf(w.phone, w.address, "Wage ${reportMoney(w.wage)}/day"))
            }
        }
        if (foundRecords.isNotEmpty()) {
            item { Text("Records (${foundRecords.size})", color = Purple, fontWeight = FontWeight.Bold) }
            // Record cards are titled with worker and date, with status and notes underneath.
            items(foundRecords) { r ->
                SearchResultCard("${r.worker} • ${r.date}", listOf(r.status, r.notes))
            }
        }
        if (foundPayments.isNotEmpty()) {
            item { Text("Payments (${foundPayments.size})", color = Purple, fontWeight = FontWeight.Bold) }
            // Payment cards show the stored amount uncapped; a blank paid date or note is filtered
            // out by the card.
            items(foundPayments) { p ->
                SearchResultCard("${p.worker} • ${p.monthKey}", listOf("Paid ${reportMoney(p.amount)}", p.paidDate, p.note))
            }
        }
    }
}
