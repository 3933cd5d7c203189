/*
 * Holds the record helpers that other screens share (the status list, net amount, date sort and
 * status colour) and the home page built on them. The home page shows worker counts, a summary of
 * the current month, the five newest records and a button that calls onAddRecord. AddRecordDialog
 * collects a worker, date, status and amounts in local state, builds a WorkRecord only on Save and
 * hands it to onSave, leaving the closing to the caller.
 */
package com.fenvoto.calculator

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The order here is the chip order in both status pickers; statusColor and the report code compare
 * these exact strings, so renaming one breaks those matches.
 */
internal val RECORD_STATUSES = listOf("Present", "Half Day", "Absent", "Leave", "Holiday")

/** What a record adds to pay: its wage and overtime, less advance and deduction. */
internal fun recordAmount(record: WorkRecord): Double =
    record.wage + record.overtime - record.advance - record.deduction

/** Newest date first, and among equal dates the later-made record first; unreadable dates go last. */
internal fun newestFirst(records: List<WorkRecord>): List<WorkRecord> {
    // Strict parsing rejects a day or month out of range instead of rolling it into the next
    // month.
    val format = SimpleDateFormat(RECORD_DATE_PATTERN, Locale.US).apply { isLenient = false }
    return records.sortedWith(
        compareByDescending<WorkRecord> {
            try {
                // A parse exception and a null result are both mapped to Long.MIN_VALUE.
                format.parse(it.date)?.time
            } catch (_: Exception) {
                null
            } ?: Long.MIN_VALUE
        }.thenByDescending { it.id }
    )
}

/**
 * Holiday and any unlisted status fall through to AppPrimary.
 */
internal fun statusColor(status: String): Color = when (status) {
    "Present" -> Green
    "Half Day" -> Cyan
    "Absent" -> Red
    "Leave" -> Orange
    else -> AppPrimary
}

@Composable
fun HomeScreen(workers: List<Worker>, recentRecords: List<WorkRecord>, payrollPayments: List<PayrollPayment>, onAddRecord: () -> Unit) {
    // Read at each composition, so the month shown follows the device clock and time zone.
    val today = Calendar.getInstance()
    val mk = monthKey(today)
    val monthRecords = recentRecords.filter { recordMonthKey(it) == mk }
    // Wages use each record's stored wage and overtime, not the worker's current rates. Net
    // payable below subtracts advances and deductions but not Paid: wages 1000, advances 200,
    // deductions 50 and paid 300 show net payable 750.
    val wages = monthRecords.sumOf { it.wage + it.overtime }
    val advances = monthRecords.sumOf { it.advance }
    val deductions = monthRecords.sumOf { it.deduction }
    // Paid counts every payment keyed to this month, whatever worker it names.
    val paid = payrollPayments.filter { it.monthKey == mk }.sumOf { it.amount }
    // Recent takes the five newest from all records, not only this month's.
    val recent = newestFirst(recentRecords).take(5)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                HomeCount("Workers", workers.size, Modifier.weight(1f))
                HomeCount("Active", workers.count { it.active }, Modifier.weight(1f))
                // Records counts all records, unlike the month card.
                HomeCount("Records", recentRecords.size, Modifier.weight(1f))
            }
        }
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppCard)
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // monthTitle receives the same today as the month key, so the title and the
                    // totals match.
                    Text(monthTitle(today), color = PrimaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text("Wages: ${reportMoney(wages)}", color = PrimaryText)
                    Text("Advances: ${reportMoney(advances)}", color = Orange)
                    Text("Deductions: ${reportMoney(deductions)}", color = Red)
                    Text("Paid: ${reportMoney(paid)}", color = Cyan)
                    Text(
                        "Net payable: ${reportMoney(wages - advances - deductions)}",
                        color = Green,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        item {
            Button(
                onClick = onAddRecord,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(15.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Purple, contentColor = Color.White)
            ) {
                Text("Add Record")
            }
        }
        item {
            Text("Recent Records", color = PrimaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        if (recent.isEmpty()) {
            item { Text("No records yet", color = SecondaryText) }
        }
        // Rows have no key, so they are matched by position when the list changes.
        items(recent.size) { index -> RecordCard(recent[index]) }
    }
}

@Composable
private fun HomeCount(label: String, count: Int, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = AppCard2)
    ) {
        // Merged, so the number and its label read (and are found) as one node.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("$count", color = PrimaryText, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(label, color = SecondaryText, fontSize = 12.sp)
        }
    }
}

@Composable
fun RecordCard(record: WorkRecord) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = AppCard)
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    record.worker,
                    modifier = Modifier.weight(1f),
                    color = PrimaryText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(record.status, color = statusColor(record.status), fontWeight = FontWeight.Bold)
            }
            Text(record.date, color = SecondaryText, fontSize = 12.sp)
            Text("Wage: ${reportMoney(record.wage)}", color = PrimaryText)
            // Overtime shows both the stored hours and the stored amount; neither is recomputed
            // here.
            Text("OT: ${reportFmt(record.overtimeHours)} h, ${reportMoney(record.overtime)}", color = Cyan)
            Text("Advance: ${reportMoney(record.advance)}", color = Orange)
            Text("Deduction: ${reportMoney(record.deduction)}", color = Red)
            if (record.notes.isNotBlank()) {
                Text("Notes: ${record.notes}", color = SecondaryText)
            }
            // Net is recordAmount: wage 500, overtime 100, advance 50 and deduction 20 give 530.
            Text("Net: ${reportMoney(recordAmount(record))}", color = Green, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun AddRecordDialog(workers: List<Worker>, onDismiss: () -> Unit, onSave: (WorkRecord) -> Unit) {
    // Starts with no worker, so Save reports Select a worker until a chip is tapped.
    var selectedId by remember { mutableStateOf<Long?>(null) }
    // Defaults to today in the record date format but stays free text until Save checks it.
    var date by remember { mutableStateOf(formatRecordDate(Calendar.getInstance())) }
    var status by remember { mutableStateOf("Present") }
    var otHours by remember { mutableStateOf("") }
    var advance by remember { mutableStateOf("") }
    var deduction by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }
    var error by remember { mutableStateOf("") }
    // Looked up on every recomposition; if the chosen worker drops out of the list, worker becomes
    // null and Save asks for a worker again.
    val worker = workers.firstOrNull { it.id == selectedId }

    // The dialog closes only through onDismiss or through the caller reacting to onSave.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppCard,
        title = { Text("New Record", color = PrimaryText) },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("Worker", color = SecondaryText)
                // The chip row below is still laid out, just empty.
                if (workers.isEmpty()) {
                    Text("No active workers", color = SecondaryText)
                }
                // Chips scroll sideways, so a long worker list fits in one row.
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    workers.forEach { w ->
                        FilterChip(
                            selected = w.id == selectedId,
                            onClick = { selectedId = w.id; error = "" },
                            label = { Text(w.name) }
                        )
                    }
                }
                OutlinedTextField(
                    value = date,
                    onValueChange = { date = it },
                    label = { Text("Date ($RECORD_DATE_PATTERN)") },
                    singleLine = true
                )
                Text("Status", color = SecondaryText)
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    RECORD_STATUSES.forEach { s ->
                        FilterChip(selected = s == status, onClick = { status = s }, label = { Text(s) })
                    }
                }
                // The three amount fields keep raw text; parsing happens only on Save.
                AmountField("OT Hours", otHours) { otHours = it }
                AmountField("Advance", advance) { advance = it }
                AmountField("Deduction", deduction) { deduction = it }
                OutlinedTextField(value = notes, onValueChange = { notes = it }, label = { Text("Notes") })
                if (error.isNotEmpty()) {
                    Text(error, color = Red)
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    // Text that is not a number counts as 0.
                    val hours = otHours.toDoubleOrNull() ?: 0.0
                    val record = worker?.let {
                        // Wage comes from statusBaseWage, and overtime is hours times the worker's
                        // rate, e.g. 2 hours at 75 gives 150. Date and notes are trimmed, and the
                        // id is the current time in milliseconds.
                        WorkRecord(
                            id = System.currentTimeMillis(),
                            worker = it.name,
                            date = date.trim(),
                            status = status,
                            wage = statusBaseWage(status, it.wage),
                            overtime = hours * it.overtimeRate,
                            advance = advance.toDoubleOrNull() ?: 0.0,
                            deduction = deduction.toDoubleOrNull() ?: 0.0,
                            overtimeHours = hours,
                            notes = notes.trim()
                        )
                    }
                    when {
                        // The worker is checked before the date, so a bad date is reported only
                        // once a worker is chosen.
                        record == null -> error = "Select a worker"
                        // A date that does not parse would belong to no month, so no total would count it.
                        recordMonthKey(record) == "" -> error = "Enter the date as $RECORD_DATE_PATTERN"
                        else -> onSave(record)
                    }
                }
            ) {
                Text("Save", color = AppPrimary)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel", color = SecondaryText) }
        }
    )
}

@Composable
private fun AmountField(label: String, value: String, onChange: (String) -> Unit) {
    // The decimal keyboard is only a hint; any text can still be typed.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    )
}
