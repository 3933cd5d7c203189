/*
 * Wipes the stored workers, records, payroll payments, the first-start flag and the worker photo
 * folder, then bumps a counter kept in its own preference file; readResetVersion reads that
 * counter and returns 0 before any reset.
 */
package com.fenvoto.calculator

import android.content.Context
import java.io.File

/** Clears all of the app's data and counts the resets, so MainActivity can start afresh. */
object FenvoToAppResetManager {
    private const val RESET_PREFS = "fenvoto_reset"
    private const val KEY_RESET_VERSION = "reset_version"

    fun readResetVersion(context: Context): Int =
        context.getSharedPreferences(RESET_PREFS, Context.MODE_PRIVATE).getInt(KEY_RESET_VERSION, 0)

    fun resetAll(context: Context) {
        context.getSharedPreferences("daily_wage_data", Context.MODE_PRIVATE).edit()
            .remove("workers").remove("records").remove("payroll_payments").apply()
        context.getSharedPreferences("daily_wage_prefs", Context.MODE_PRIVATE).edit()
            .remove("has_started_before").apply()
        File(context.filesDir, "worker_photos").deleteRecursively()
        // The counter is written last and its file is never cleared, so it keeps rising across
        // resets.
        context.getSharedPreferences(RESET_PREFS, Context.MODE_PRIVATE).edit()
            .putInt(KEY_RESET_VERSION, readResetVersion(context) + 1).apply()
    }
}
