/*
 * Exports one month's report as CSV or PDF into a document the user creates through the system
 * file picker. Each button launches a CreateDocument contract with a suggested name built from the
 * month key. The result callback passes the picked uri to writeExport, which runs the ExportUtils
 * builder and writes its bytes. The returned message is kept in state and shown below the card, in
 * red or green by its prefix. A cancelled pick returns a null uri and changes nothing.
 */
package com.fenvoto.calculator

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

/**
 * Builds the report before opening the picked document, so a failed build leaves it untouched; a
 * null stream fails like a write error.
 */
private fun writeExport(context: Context, uri: Uri, label: String, bytes: () -> ByteArray): String = try {
    // The builder runs before the stream is opened, so any exception it throws reaches the catch
    // before the file is touched.
    val data = bytes()
    // use closes the stream after writing, even on failure. If openOutputStream returns null,
    // error throws IllegalStateException, which the catch turns into a failure message.
    context.contentResolver.openOutputStream(uri)?.use { it.write(data) } ?: error("Could not open destination")
    "$label exported"
} catch (e: Exception) {
    "Export failed: ${e.message ?: "Unknown error"}"
}

/** The chosen month's report as CSV or PDF, built by ExportUtils and saved where the user picks. */
@Composable
fun ReportsExportScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {
    // The context serves both the content resolver and buildPdf.
    val context = LocalContext.current
    val month = remember { mutableStateOf(Calendar.getInstance()) }
    // mk gives the suggested file names and filters the preview records. The callbacks work out
    // the key again from month.value.
    val mk = monthKey(month.value)
    // An empty message hides the result line; each completed export replaces it.
    var message by remember { mutableStateOf("") }

    // The callbacks read the month when the file has been picked; the picker covers the page, so
    // it cannot change in between.
    val csvLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri: Uri? ->
        if (uri != null) message = writeExport(context, uri, "CSV") {
            // The CSV text is encoded as UTF-8.
            ExportUtils.buildCsv(workers, records, payrollPayments, monthKey(month.value)).toByteArray(Charsets.UTF_8)
        }
    }
    val pdfLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri: Uri? ->
        if (uri != null) message = writeExport(context, uri, "PDF") {
            // buildPdf gets the context and returns the finished bytes directly.
            ExportUtils.buildPdf(context, workers, records, payrollPayments, monthKey(month.value))
        }
    }

    // Only this month's records go to the attendance item. The builders get the full lists
    // together with the month key.
    val monthRecords = records.filter { recordMonthKey(it) == mk }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The month state is shared, so a change made through this item also changes mk and the
        // export file names.
        item { with(AdvancedAttendanceItem(month, monthRecords)) { invoke() } }
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppCard),
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(
                        "Attendance, wages, overtime, advances, deductions and payments of every worker for the month.",
                        color = SecondaryText,
                        fontSize = 13.sp,
                    )
                    // For a key of "2025-03" the suggested name is "DailyWage_Report_2025-03.csv";
                    // the picker decides the final name.
                    Button(
                        onClick = { csvLauncher.launch("DailyWage_Report_$mk.csv") },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Purple, contentColor = Color.White),
                    ) { Text("Export CSV") }
                    OutlinedButton(
                        onClick = { pdfLauncher.launch("DailyWage_Report_$mk.pdf") },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("Export PDF") }
                }
            }
        }
        // Colour is chosen by the prefix writeExport puts on failures; any other message shows
        // green.
        if (message.isNotEmpty()) {
            item { Text(message, color = if (message.startsWith("Export failed")) Red else Green, fontWeight = FontWeight.SemiBold) }
        }
    }
}
