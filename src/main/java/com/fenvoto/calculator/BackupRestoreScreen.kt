/*
 * Builds a Compose screen that saves the worker, work-record and payroll-payment lists to a JSON
 * document and loads them back. Saving goes through a create-document launcher, which serializes
 * the lists passed in with makeBackup and writes them as UTF-8 to the chosen URI. Loading reads
 * the picked document and parses it with readBackup. The result waits in pendingRestore until the
 * user confirms in a dialog, and only then is onRestore called. Both paths report success or
 * failure through one shared message string, shown in a second dialog.
 */
package com.fenvoto.calculator

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every backup is stamped with this number, and readBackup accepts only an exact match, so
 * changing it makes all existing backup files unreadable.
 */
private const val BACKUP_VERSION = 1

// JSON cannot hold NaN or infinite numbers, so they are stored as zero.
private fun Double.jsonSafe(): Double = if (isInfinite() || isNaN()) 0.0 else this

/**
 * The keys here must match those readBackup reads; there, id, name and wage are required, and the
 * other fields fall back to defaults.
 */
private fun Worker.toBackupJson(): JSONObject = JSONObject().apply {
    put("id", id); put("name", name); put("wage", wage.jsonSafe()); put("phone", phone); put("address", address)
    put("joiningDate", joiningDate); put("overtimeRate", overtimeRate.jsonSafe()); put("active", active)
}
/**
 * All six numeric fields pass through jsonSafe, because org.json's put throws on NaN or infinite
 * doubles.
 */
private fun WorkRecord.toBackupJson(): JSONObject = JSONObject().apply {
    put("id", id); put("worker", worker); put("date", date); put("status", status); put("wage", wage.jsonSafe())
    put("overtime", overtime.jsonSafe()); put("advance", advance.jsonSafe()); put("deduction", deduction.jsonSafe())
    put("overtimeHours", overtimeHours.jsonSafe()); put("notes", notes); put("attendanceType", attendanceType)
}
/**
 * The paid flag and paidDate are stored exactly as held, so a restore brings back the payment
 * state unchanged.
 */
private fun PayrollPayment.toBackupJson(): JSONObject = JSONObject().apply {
    put("id", id); put("worker", worker); put("monthKey", monthKey); put("amount", amount.jsonSafe()); put("paid", paid)
    put("paidDate", paidDate); put("note", note)
}

/**
 * Writes the header fields first and then the three arrays; toString(2) indents the output by two
 * spaces. readBackup never reads createdAt, so it is only for display.
 */
private fun makeBackup(workers: List<Worker>, records: List<WorkRecord>, payments: List<PayrollPayment>): String = JSONObject().apply {
    put("backupVersion", BACKUP_VERSION)
    put("app", "Daily Wage Calculator")
    // Locale.US keeps the digits and separators the same on any device locale.
    put("createdAt", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
    put("workers", JSONArray().apply { workers.forEach { put(it.toBackupJson()) } })
    put("records", JSONArray().apply { records.forEach { put(it.toBackupJson()) } })
    put("payrollPayments", JSONArray().apply { payments.forEach { put(it.toBackupJson()) } })
}.toString(2)

/**
 * Validates and parses without applying anything. Any problem throws, so the caller's catch turns
 * it into an error message. Malformed text already throws in the JSONObject constructor.
 */
private fun readBackup(text: String): RestoreData {
    val root = JSONObject(text)
    // A missing version reads as -1, so only backups stamped with exactly BACKUP_VERSION are
    // accepted; older or newer files are refused before any data is read.
    if (root.optInt("backupVersion", -1) != BACKUP_VERSION) throw IllegalArgumentException("Unsupported backup version")
    // optString returns an empty string when the key is absent, so a file without an app field is
    // refused here.
    if (root.optString("app") != "Daily Wage Calculator") throw IllegalArgumentException("Not a Daily Wage Calculator backup")
    // Only the presence of the keys is checked. getJSONArray below still throws if a key holds
    // something other than an array.
    if (!root.has("workers") || !root.has("records") || !root.has("payrollPayments")) throw IllegalArgumentException("Backup is incomplete")

    val workers = mutableListOf<Worker>(); val ws = root.getJSONArray("workers")
    // id, name and wage use get and must be present. A missing overtimeRate becomes 0.0, active
    // becomes true, and the missing text fields become empty strings.
    for (i in 0 until ws.length()) { val o = ws.getJSONObject(i); workers.add(Worker(o.getLong("id"), o.getString("name"), o.getDouble("wage"), o.optString("phone"), o.optString("address"), o.optString("joiningDate"), o.optDouble("overtimeRate", 0.0), o.optBoolean("active", true))) }
    val records = mutableListOf<WorkRecord>(); val rs = root.getJSONArray("records")
    // id, worker, date and status are required. Missing numbers become 0.0 and a missing
    // attendanceType becomes "Regular".
    for (i in 0 until rs.length()) { val o = rs.getJSONObject(i); records.add(WorkRecord(id = o.getLong("id"), worker = o.getString("worker"), date = o.getString("date"), status = o.getString("status"), wage = o.optDouble("wage", 0.0), overtime = o.optDouble("overtime", 0.0), advance = o.optDouble("advance", 0.0), deduction = o.optDouble("deduction", 0.0), overtimeHours = o.optDouble("overtimeHours", 0.0), notes = o.optString("notes"), attendanceType = o.optString("attendanceType", "Regular"))) }
    val payments = mutableListOf<PayrollPayment>(); val ps = root.getJSONArray("payrollPayments")
    // A payment without a paid field comes back as unpaid, and its amount defaults to 0.0.
    for (i in 0 until ps.length()) { val o = ps.getJSONObject(i); payments.add(PayrollPayment(o.getLong("id"), o.getString("worker"), o.getString("monthKey"), o.optDouble("amount", 0.0), o.optBoolean("paid", false), o.optString("paidDate"), o.optString("note"))) }
    return RestoreData(workers, records, payments)
}

@Composable
fun BackupRestoreScreen(workers: List<Worker>, records: List<WorkRecord>, payments: List<PayrollPayment>, onRestore: (List<Worker>, List<WorkRecord>, List<PayrollPayment>) -> Unit) {
    val context = LocalContext.current
    // Holds parsed data between the file pick and the user's choice. While it is non-null the
    // confirmation dialog is shown.
    var pendingRestore by remember { mutableStateOf<RestoreData?>(null) }
    var message by remember { mutableStateOf("") }
    var showMessage by remember { mutableStateOf(false) }

    // A null uri means the picker was cancelled, so the callback returns without showing any
    // message.
    val createLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        // A null stream is turned into an exception by error, so it reaches the same catch and
        // message as a failed write. use closes the stream even when the write throws.
        try { context.contentResolver.openOutputStream(uri)?.use { it.write(makeBackup(workers, records, payments).toByteArray(Charsets.UTF_8)) } ?: error("Could not open destination"); message = "Backup saved successfully." }
        catch (e: Exception) { message = "Backup failed: ${e.message ?: "Unknown error"}" }
        showMessage = true
    }
    val openLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        // The whole file is parsed before anything is confirmed. On success no message is set,
        // because the confirmation dialog follows instead.
        try { val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: error("Could not read file"); pendingRestore = readBackup(text) }
        catch (e: Exception) { message = "Invalid backup: ${e.message ?: "Unknown error"}"; showMessage = true }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Backup & Restore", fontWeight = FontWeight.Bold)
        Text("Create a portable backup of your complete worker, attendance and payroll data.")
        Card(Modifier.fillMaxWidth()) { Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Current Data", fontWeight = FontWeight.SemiBold); Text("Workers: ${workers.size}"); Text("Attendance records: ${records.size}"); Text("Payroll payments: ${payments.size}"); Divider()
            // The timestamped name is only a suggestion passed to the document picker.
            Button(onClick = { createLauncher.launch("FenvoToCalculator_Backup_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.json") }, modifier = Modifier.fillMaxWidth()) { Text("Create Backup File") }
            // Plain-text files can also be picked, and readBackup still checks their content.
            OutlinedButton(onClick = { openLauncher.launch(arrayOf("application/json", "text/plain")) }, modifier = Modifier.fillMaxWidth()) { Text("Restore From Backup File") }
        } }
        Card(Modifier.fillMaxWidth()) { Text("Recommended: create a backup before major changes, app updates or replacing your phone. Restore replaces all current data with the selected backup.", Modifier.padding(16.dp)) }
    }
    // Confirming calls onRestore with the parsed lists, then clears pendingRestore and shows the
    // success message. Dismissing or cancelling drops the parsed data without calling onRestore.
    pendingRestore?.let { data -> AlertDialog(onDismissRequest = { pendingRestore = null }, confirmButton = { TextButton(onClick = { onRestore(data.workers, data.records, data.payments); pendingRestore = null; message = "Restore completed successfully."; showMessage = true }) { Text("Restore") } }, dismissButton = { TextButton(onClick = { pendingRestore = null }) { Text("Cancel") } }, title = { Text("Restore Backup?") }, text = { Text("This will replace all current data with the selected backup.") }) }
    // This dialog is shared by saving and loading. After a confirmed restore, pendingRestore is
    // already null, so only this dialog remains on screen.
    if (showMessage) AlertDialog(onDismissRequest = { showMessage = false }, confirmButton = { TextButton(onClick = { showMessage = false }) { Text("OK") } }, title = { Text("Backup & Restore") }, text = { Text(message) })
}
