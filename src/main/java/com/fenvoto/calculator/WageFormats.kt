package com.fenvoto.calculator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// One date format for every record date and one month key ("yyyy-MM") for records and payments.
internal const val RECORD_DATE_PATTERN = "dd/MM/yyyy"

internal fun formatRecordDate(calendar: Calendar): String =
    SimpleDateFormat(RECORD_DATE_PATTERN, Locale.US).format(calendar.time)

internal fun monthKey(calendar: Calendar): String =
    SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.time)

/** The month key of a record's date; a date that does not parse gives an empty key. */
internal fun recordMonthKey(record: WorkRecord): String {
    val date = try {
        SimpleDateFormat(RECORD_DATE_PATTERN, Locale.US).apply { isLenient = false }.parse(record.date)
    } catch (_: Exception) {
        null
    } ?: return ""
    return SimpleDateFormat("yyyy-MM", Locale.US).format(date)
}

internal fun monthTitle(calendar: Calendar): String =
    SimpleDateFormat("MMMM yyyy", Locale.US).format(calendar.time)

internal fun payrollMonthTitle(calendar: Calendar): String = monthTitle(calendar)

/** Whole numbers without decimals, anything else with two. */
internal fun reportFmt(value: Double): String =
    if (value == Math.floor(value) && !value.isInfinite()) String.format(Locale.US, "%.0f", value)
    else String.format(Locale.US, "%.2f", value)

internal fun reportMoney(value: Double): String =
    (if (value < 0) "-" else "") + "₹" + reportFmt(Math.abs(value))

/** ExportUtils' rule: full wage for Present, half for Half Day, nothing otherwise. */
internal fun statusBaseWage(status: String, wage: Double): Double = when (status) {
    "Present" -> wage
    "Half Day" -> wage / 2.0
    else -> 0.0
}
