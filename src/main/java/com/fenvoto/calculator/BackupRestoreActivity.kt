/*
 * Gives the wage calculator a screen for saving its stored workers, attendance records and payroll
 * payments, plus worker photos, to a user-chosen JSON document and for loading them back. The
 * Compose screen raises three callbacks, and onCreate binds them to closing the activity and to
 * launching the two document pickers. A created document URI goes to createBackup, which reads
 * three JSON strings from shared preferences and embeds photo files as Base64. An opened URI goes
 * to restoreBackup, which validates the document and, after a confirmation dialog, overwrites the
 * same preference keys and photo files.
 */
package com.fenvoto.calculator

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class BackupRestoreActivity : ComponentActivity() {
    /**
     * Lazy, so the preferences are not fetched while the activity's context is still unattached
     * during construction. The first backup or restore call opens them.
     */
    private val prefs by lazy {
        getSharedPreferences("daily_wage_data", Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // The callbacks are given in order: reset, backup, restore. The reset callback
                // only finishes this activity.
                BackupRestoreScreen(
                    { finish() },
                    {
                        // The pattern gives a 15-character zero-padded
                        // year-month-day_hour-minute-second stamp. Locale.US keeps the digits
                        // ASCII whatever the device locale is.
                        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                        createBackupLauncher.launch("FenvoToCalculator_Backup_$timestamp.json")
                    },
                    {
                        restoreBackupLauncher.launch(arrayOf("application/json", "text/json", "*/*"))
                    }
                )
            }
        }
    }

    /**
     * Both launchers are registered as field initializers, because registerForActivityResult has
     * to run before the activity is started. A null URI means the user cancelled the picker, and
     * nothing happens.
     */
    private val createBackupLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
            if (uri != null) createBackup(uri)
        }

    private val restoreBackupLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) restoreBackup(uri)
        }

    /**
     * Any failure here, including stored text that is not a valid JSON array, is caught below and
     * shown as a "Backup failed" toast. In that case no success message appears.
     */
    private fun createBackup(uri: Uri) {
        try {
            val backup = JSONObject()
            backup.put("schema", "daily_wage_calculator_backup")
            // restoreBackup rejects any version below 8, so this number and that check must change
            // together.
            backup.put("version", 8)
            backup.put("createdAt", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
            // A missing key falls back to an empty array, so a fresh install still produces a
            // valid backup with empty lists.
            val workersJson = prefs.getString("workers", "[]") ?: "[]"
            val recordsJson = prefs.getString("records", "[]") ?: "[]"
            val paymentsJson = prefs.getString("payroll_payments", "[]") ?: "[]"
            backup.put("workers", JSONArray(workersJson))
            backup.put("records", JSONArray(recordsJson))
            backup.put("payroll_payments", JSONArray(paymentsJson))

            val photosArray = JSONArray()
            val workersArray = JSONArray(workersJson)
            val photosDir = File(filesDir, "worker_photos")
            // Photos are looked up by worker id. For example, a worker with id 42 maps to
            // worker_photos/worker_42.jpg. Entries that are not objects, or that lack a positive
            // id, are skipped.
            for (i in 0 until workersArray.length()) {
                val worker = workersArray.optJSONObject(i) ?: continue
                val id = worker.optLong("id", -1L)
                if (id <= 0L) continue
                val photoFile = File(photosDir, "worker_$id.jpg")
                if (photoFile.isFile) {
                    // A photo that cannot be read is left out silently, so one bad file does not
                    // abort the whole backup.
                    try {
                        val item = JSONObject()
                        item.put("workerId", id)
                        item.put("data", Base64.encodeToString(photoFile.readBytes(), Base64.NO_WRAP))
                        photosArray.put(item)
                    } catch (_: Exception) {
                    }
                }
            }
            backup.put("worker_photos", photosArray)

            // A null stream from the resolver is turned into an exception so that the failure
            // toast is shown. The indent of 2 makes the file human-readable.
            contentResolver.openOutputStream(uri)?.use { output ->
                OutputStreamWriter(output, Charsets.UTF_8).use { writer ->
                    writer.write(backup.toString(2))
                }
            } ?: throw IllegalStateException("Could not open backup file")
            Toast.makeText(this, "Backup created successfully", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Backup failed: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Validation and parsing happen before anything is written. Stored data changes only when the
     * user confirms the dialog.
     */
    private fun restoreBackup(uri: Uri) {
        try {
            val json = contentResolver.openInputStream(uri)?.use { input ->
                input.reader(Charsets.UTF_8).readText()
            } ?: throw IllegalStateException("Could not read backup file")

            val backup = JSONObject(json)
            if (backup.optString("schema") != "daily_wage_calculator_backup") {
                throw IllegalArgumentException("Invalid Daily Wage Calculator backup")
            }
            // A missing version reads as 0. Both that and, for example, version 7 are rejected.
            if (backup.optInt("version", 0) < 8) {
                throw IllegalArgumentException("This backup was created with an older backup format. Please create a new backup with the current app.")
            }

            val workers = backup.optJSONArray("workers") ?: throw IllegalArgumentException("Backup Workers data is invalid")
            val records = backup.optJSONArray("records") ?: throw IllegalArgumentException("Backup Attendance data is invalid")
            // Photos are optional. The other three arrays are required, and a missing one aborts
            // the restore.
            val photos = backup.optJSONArray("worker_photos") ?: JSONArray()
            val payments = backup.optJSONArray("payroll_payments") ?: throw IllegalArgumentException("Backup Payroll data is invalid")

            // Each element must be a JSON object. One string or number anywhere rejects the whole
            // backup before the dialog appears.
            for (i in 0 until workers.length()) if (workers.opt(i) !is JSONObject) throw IllegalArgumentException("Backup Workers data is invalid")
            for (i in 0 until records.length()) if (records.opt(i) !is JSONObject) throw IllegalArgumentException("Backup Attendance data is invalid")
            for (i in 0 until payments.length()) if (payments.opt(i) !is JSONObject) throw IllegalArgumentException("Backup Payroll data is invalid")

            // The arrays are serialized now, so the confirm handler stores exactly the validated
            // content.
            val workersJson = workers.toString()
            val recordsJson = records.toString()
            val paymentsJson = payments.toString()
            AlertDialog.Builder(this)
                .setTitle("Restore Backup?")
                .setMessage("This will replace the current Workers, Attendance and Payroll payment data with the selected backup.")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Restore") { _, _ ->
                    prefs.edit()
                        .putString("workers", workersJson)
                        .putString("records", recordsJson)
                        .putString("payroll_payments", paymentsJson)
                        .apply()

                    val photosDir = File(filesDir, "worker_photos")
                    if (!photosDir.exists()) photosDir.mkdirs()
                    // Each photo entry is skipped if it is not an object, has no positive
                    // workerId, or has blank data. A decode or write failure also skips just that
                    // entry. Existing files with the same name are overwritten.
                    for (i in 0 until photos.length()) {
                        try {
                            val item = photos.optJSONObject(i) ?: continue
                            val workerId = item.optLong("workerId", -1L)
                            val encoded = item.optString("data", "")
                            if (workerId <= 0L || encoded.isBlank()) continue
                            val bytes = Base64.decode(encoded, Base64.NO_WRAP)
                            File(photosDir, "worker_$workerId.jpg").writeBytes(bytes)
                        } catch (_: Exception) {
                        }
                    }
                    // The restored values sit in shared preferences, but screens that already
                    // loaded the old data are not refreshed. Hence the prompt to reopen the app.
                    Toast.makeText(this, "Restore complete. Reopen the app to load restored data.", Toast.LENGTH_LONG).show()
                }
                .show()
        } catch (e: Exception) {
            Toast.makeText(this, "Restore failed: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Stateless layout: each button only invokes the callback it was given. All behaviour lives in the
 * activity's lambdas.
 */
@Composable
private fun BackupRestoreScreen(
    onResetClick: () -> Unit,
    onBackupClick: () -> Unit,
    onRestoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Backup & Restore",
            style = MaterialTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Protect your Daily Wage Calculator data.\n\n" +
            "Backup includes Workers, Attendance / Work Records and Payroll Payments."
        )

        Spacer(modifier = Modifier.height(28.dp))

        // The filled button marks backup as the primary action, and the outlined buttons below are
        // secondary.
        Button(
            onClick = onBackupClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Backup Data")
        }

        Spacer(modifier = Modifier.height(12.dp))

        OutlinedButton(
            onClick = onRestoreClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Restore Data")
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Restore replaces the current Workers, Attendance and Payroll payment data. A confirmation will appear before anything is replaced."
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Invokes onResetClick, which BackupRestoreActivity binds to finish().
        OutlinedButton(
            onClick = onResetClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Start New / Reset Setup")
        }
    }
}
