/*
 * Shows a month of day rows for one selected worker and passes a whole new record list upward
 * whenever a day is tapped. The month lives in a remembered Calendar state that the header item
 * also receives. The records are narrowed to that month once per composition, so the header and
 * every day row read the same subset. Worker and status chips only change local selection; nothing
 * is stored until a day card is tapped, and then the chosen status replaces that worker's record
 * for that date through onAddOrUpdateRecord.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Marks one worker's attendance day by day for the shown month. Tapping a day stores the chosen
 * status; a day already marked for that worker is replaced, so each worker has at most one record
 * per date.
 */
@Composable
fun AdvancedAttendanceScreen(workers: List<Worker>, records: List<WorkRecord>, onAddOrUpdateRecord: (List<WorkRecord>) -> Unit, onOpenWorkerProfile: (Worker) -> Unit, initialWorker: Worker?) {
    val monthState = remember { mutableStateOf(Calendar.getInstance()) }
    // Remembered without a key, so a later change to initialWorker does not move the selection; if
    // the id is null or no longer listed, the fallback below picks the first worker.
    var selectedId by remember { mutableStateOf(initialWorker?.id) }
    var status by remember { mutableStateOf("Present") }
    // The chosen worker if still listed, else the first one.
    val worker = workers.firstOrNull { it.id == selectedId } ?: workers.firstOrNull()
    val mk = monthKey(monthState.value)
    val monthRecords = records.filter { recordMonthKey(it) == mk }
    // One row per calendar day of the shown month, e.g. 31 rows for a 31-day month and 28 or 29
    // for February.
    val days = monthState.value.getActualMaximum(Calendar.DAY_OF_MONTH)
    // Short English weekday names such as Mon, whatever the device locale is.
    val dayNames = SimpleDateFormat("EEE", Locale.US)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { with(AdvancedAttendanceItem(monthState, monthRecords)) { invoke() } }
        item {
            if (worker == null) {
                Text("No active workers", color = SecondaryText)
            } else {
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tapping a chip both selects the worker here and hands that worker to
                    // onOpenWorkerProfile.
                    workers.forEach { w ->
                        FilterChip(
                            selected = w.id == worker.id,
                            onClick = {
                                selectedId = w.id
                                onOpenWorkerProfile(w)
                            },
                            label = { Text(w.name) }
                        )
                    }
                }
            }
        }
        item {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The status chosen here applies only to later taps; it does not change days
                // already marked.
                RECORD_STATUSES.forEach { s ->
                    FilterChip(selected = s == status, onClick = { status = s }, label = { Text(s) })
                }
            }
        }
        if (worker != null) {
            // The index is zero-based, so row 0 is day 1; the month Calendar is cloned, so setting
            // the day never alters the shared month state.
            items(days) { index ->
                val day = (monthState.value.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, index + 1) }
                val date = formatRecordDate(day)
                // Records are matched to the worker by name and date, not by worker id.
                val existing = monthRecords.firstOrNull { it.worker == worker.name && it.date == date }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Replacing keeps the earlier record's id, overtime, advance, deduction and notes.
                            val marked = existing?.copy(status = status, wage = statusBaseWage(status, worker.wage))
                                ?: WorkRecord(
                                    id = System.currentTimeMillis(),
                                    worker = worker.name,
                                    date = date,
                                    status = status,
                                    wage = statusBaseWage(status, worker.wage),
                                    overtime = 0.0,
                                    advance = 0.0,
                                    deduction = 0.0
                                )
                            // Every record of this worker on this date is dropped before the
                            // marked one is appended, so two earlier duplicates collapse into one,
                            // built by copying the first of them.
                            onAddOrUpdateRecord(records.filterNot { it.worker == worker.name && it.date == date } + marked)
                        },
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = AppCard)
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(date, color = PrimaryText, fontWeight = FontWeight.Bold)
                            Text(dayNames.format(day.time), color = SecondaryText, fontSize = 12.sp)
                        }
                        // Unmarked days show Not marked in AppMuted; marked days take the colour
                        // that statusColor gives their status.
                        Text(
                            existing?.status ?: "Not marked",
                            color = existing?.let { statusColor(it.status) } ?: AppMuted,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
