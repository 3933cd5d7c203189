/*
 * Robolectric tests for BackupRestoreActivity, launched on its own rather than through AppTest.
 * They write JSON strings into the daily_wage_data preferences and a photo into worker_photos.
 * They back these up through the document picker and read the written file back as JSON. Restore
 * must replace data only after the dialog's positive button. Files of another schema or an older
 * version must be refused with a toast and no dialog.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackupRestoreActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<BackupRestoreActivity>()

    /**
     * Read through a getter so that it always uses the running activity's preferences.
     */
    private val data get() = rule.activity.getSharedPreferences("daily_wage_data", Context.MODE_PRIVATE)
    /**
     * Named for worker id 7, the id in the workers JSON below, which the backup stores as the
     * photo's workerId.
     */
    private val photo get() = File(rule.activity.filesDir, "worker_photos/worker_7.jpg")
    /**
     * Minimal one-element arrays; the tests check only the fields written here.
     */
    private val workers = """[{"id":7,"name":"Ravi","wage":500.0}]"""
    private val records = """[{"id":1,"worker":"Ravi","date":"01/03/2025","status":"Present"}]"""
    private val payments = """[{"id":2,"worker":"Ravi","monthKey":"2025-03","amount":500.0}]"""

    /** Taps the button, then answers the document picker it opened with the given file. */
    private fun pick(button: String, file: File) {
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
        val shadow = shadowOf(rule.activity)
        // Returns RESULT_OK with the file's Uri as the answer to the picker the click started.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    private fun backupToFile(): File {
        // commit writes synchronously, so the values are in place before the backup reads them.
        data.edit().putString("workers", workers).putString("records", records).putString("payroll_payments", payments).commit()
        photo.parentFile!!.mkdirs()
        // Three known bytes, compared as Base64 after the backup and byte for byte after the
        // restore.
        photo.writeBytes(byteArrayOf(1, 2, 3))
        return File(rule.activity.cacheDir, "backup.json").also { pick("Backup Data", it) }
    }

    @Test
    fun backupWritesV8JsonWithAllData() {
        val json = JSONObject(backupToFile().readText())
        assertEquals("Backup created successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("daily_wage_calculator_backup", json.getString("schema"))
        // Version 8 is the format this activity writes; the refusal test shows that version 7 is
        // rejected.
        assertEquals(8, json.getInt("version"))
        assertEquals("Ravi", json.getJSONArray("workers").getJSONObject(0).getString("name"))
        assertEquals("Present", json.getJSONArray("records").getJSONObject(0).getString("status"))
        assertEquals("2025-03", json.getJSONArray("payroll_payments").getJSONObject(0).getString("monthKey"))
        val photoJson = json.getJSONArray("worker_photos").getJSONObject(0)
        assertEquals(7L, photoJson.getLong("workerId"))
        // The stored photo string must equal the NO_WRAP encoding, which is a single line with no
        // line breaks.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP), photoJson.getString("data"))
    }

    @Test
    fun restoreReplacesDataOnlyAfterConfirmation() {
        val file = backupToFile()
        // Empties the stored data and deletes the photo so the restore's effect is visible.
        data.edit().putString("workers", "[]").putString("records", "[]").putString("payroll_payments", "[]").commit()
        photo.delete()

        pick("Restore Data", file)
        // Right after picking, the data is still empty, because the restore waits for the dialog.
        assertEquals("[]", data.getString("workers", null))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()

        fun stored(key: String) = JSONArray(data.getString(key, null)).getJSONObject(0)
        assertEquals("Ravi", stored("workers").getString("name"))
        assertEquals("Present", stored("records").getString("status"))
        assertEquals(500.0, stored("payroll_payments").getDouble("amount"), 0.0)
        assertEquals(listOf<Byte>(1, 2, 3), photo.readBytes().toList())
        assertEquals("Restore complete. Reopen the app to load restored data.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherSchemaOrOlderVersionIsRefused() {
        val file = File(rule.activity.cacheDir, "other.json")
        data.edit().putString("workers", "[]").commit()
        // Each JSON text maps to the exact toast it must produce. The first has the wrong schema,
        // and the second has version 7.
        val refused = mapOf(
            """{"schema":"something_else","version":8,"workers":$workers,"records":[],"payroll_payments":[]}""" to
                "Restore failed: Invalid Daily Wage Calculator backup",
            """{"schema":"daily_wage_calculator_backup","version":7,"workers":$workers,"records":[],"payroll_payments":[]}""" to
                "Restore failed: This backup was created with an older backup format. Please create a new backup with the current app."
        )
        for ((json, message) in refused) {
            file.writeText(json)
            pick("Restore Data", file)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            // No dialog was shown, or it is no longer showing; getLatestAlertDialog may return
            // null.
            assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing ?: false)
            assertEquals("[]", data.getString("workers", null))
        }
    }
}
