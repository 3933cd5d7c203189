/*
 * Stores workers, work records and payroll payments as three JSON array strings in one private
 * SharedPreferences file, one key per list. Each getter parses its string back into model objects
 * and fills absent fields with defaults. Each save method serialises a whole list and replaces the
 * stored string, so callers read a list, change it and save all of it back. getSnapshot simply
 * calls the three getters in turn.
 */
package com.fenvoto.calculator.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.fenvoto.calculator.data.model.PayrollPaymentModel
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel
import org.json.JSONArray
import org.json.JSONObject

class WageRepository(private val context: Context) {

    /**
     * The file is looked up on each access rather than kept in a field; Android returns the same
     * instance for the same name, so every call sees the same in-memory data.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ── Workers ────────────────────────────────────────────────────────────

    fun getWorkers(): List<WorkerModel> {
        // A missing key means nothing has been saved yet and gives an empty list without parsing.
        val json = prefs.getString(KEY_WORKERS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            val list = mutableListOf<WorkerModel>()
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                // optLong and optString give 0 and an empty string when id or name is absent; a
                // missing active flag reads as true.
                list.add(
                    WorkerModel(
                        id          = o.optLong("id"),
                        name        = o.optString("name"),
                        wage        = o.optDouble("wage", 0.0),
                        phone       = o.optString("phone", ""),
                        address     = o.optString("address", ""),
                        joiningDate = o.optString("joiningDate", ""),
                        overtimeRate = o.optDouble("overtimeRate", 0.0),
                        active      = o.optBoolean("active", true)
                    )
                )
            }
            list
        } catch (_: Exception) {
            // Any failure, such as a corrupt string or an element that is not an object, returns
            // an empty list and drops the entries already parsed.
            emptyList()
        }
    }

    fun saveWorkers(workers: List<WorkerModel>) {
        val arr = JSONArray()
        workers.forEach { w ->
            arr.put(JSONObject().apply {
                // These key names must match the ones getWorkers reads, or the field comes back as
                // its default.
                put("id",           w.id)
                put("name",         w.name)
                put("wage",         w.wage)
                put("phone",        w.phone)
                put("address",      w.address)
                put("joiningDate",  w.joiningDate)
                put("overtimeRate", w.overtimeRate)
                put("active",       w.active)
            })
        }
        // The new string replaces the stored list as a whole. apply() updates memory at once and
        // writes to disk in the background, so a following get already sees the change.
        prefs.edit().putString(KEY_WORKERS, arr.toString()).apply()
    }

    // ── Work Records ───────────────────────────────────────────────────────

    fun getWorkRecords(): List<WorkRecordModel> {
        // As with workers, a missing key gives an empty list without parsing.
        val json = prefs.getString(KEY_RECORDS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            val list = mutableListOf<WorkRecordModel>()
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                // A missing attendanceType reads as Regular, missing amounts and hours read as
                // 0.0, and missing text fields read as empty strings.
                list.add(
                    WorkRecordModel(
                        id              = o.optLong("id"),
                        worker          = o.optString("worker"),
                        date            = o.optString("date"),
                        status          = o.optString("status"),
                        wage            = o.optDouble("wage", 0.0),
                        overtime        = o.optDouble("overtime", 0.0),
                        advance         = o.optDouble("advance", 0.0),
                        deduction       = o.optDouble("deduction", 0.0),
                        overtimeHours   = o.optDouble("overtimeHours", 0.0),
                        notes           = o.optString("notes", ""),
                        attendanceType  = o.optString("attendanceType", "Regular")
                    )
                )
            }
            list
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun saveWorkRecords(records: List<WorkRecordModel>) {
        val arr = JSONArray()
        records.forEach { r ->
            arr.put(JSONObject().apply {
                // These keys must match the ones getWorkRecords reads.
                put("id",             r.id)
                put("worker",         r.worker)
                put("date",           r.date)
                put("status",         r.status)
                put("wage",           r.wage)
                put("overtime",       r.overtime)
                put("advance",        r.advance)
                put("deduction",      r.deduction)
                put("overtimeHours",  r.overtimeHours)
                put("notes",          r.notes)
                put("attendanceType", r.attendanceType)
            })
        }
        prefs.edit().putString(KEY_RECORDS, arr.toString()).apply()
    }

    // ── Payroll Payments ───────────────────────────────────────────────────

    fun getPayrollPayments(): List<PayrollPaymentModel> {
        // A missing key falls back to an empty array string, which parses to an empty list, the
        // same result the other getters reach by returning early.
        val json = prefs.getString(KEY_PAYMENTS, "[]") ?: "[]"
        return try {
            val arr = JSONArray(json)
            val list = mutableListOf<PayrollPaymentModel>()
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                // A missing paid flag reads as false, so such a payment counts as unpaid.
                list.add(
                    PayrollPaymentModel(
                        id       = o.optLong("id"),
                        worker   = o.optString("worker"),
                        monthKey = o.optString("monthKey"),
                        amount   = o.optDouble("amount", 0.0),
                        paid     = o.optBoolean("paid", false),
                        paidDate = o.optString("paidDate", ""),
                        note     = o.optString("note", "")
                    )
                )
            }
            list
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun savePayrollPayments(payments: List<PayrollPaymentModel>) {
        val arr = JSONArray()
        payments.forEach { p ->
            arr.put(JSONObject().apply {
                // These keys must match the ones getPayrollPayments reads.
                put("id",       p.id)
                put("worker",   p.worker)
                put("monthKey", p.monthKey)
                put("amount",   p.amount)
                put("paid",     p.paid)
                put("paidDate", p.paidDate)
                put("note",     p.note)
            })
        }
        // Like the other savers, this replaces every stored payment with the given list.
        prefs.edit().putString(KEY_PAYMENTS, arr.toString()).apply()
    }

    // ── Convenience snapshot ───────────────────────────────────────────────

    fun getSnapshot(): WageDataSnapshot = WageDataSnapshot(
        workers = getWorkers(),
        workRecords = getWorkRecords(),
        payrollPayments = getPayrollPayments()
    )

    /**
     * These strings locate the saved data, so renaming any of them leaves previously stored lists
     * unread.
     */
    companion object {
        private const val PREFS_NAME      = "daily_wage_data"
        private const val KEY_WORKERS     = "workers"
        private const val KEY_RECORDS     = "records"
        private const val KEY_PAYMENTS    = "payroll_payments"
    }
}
