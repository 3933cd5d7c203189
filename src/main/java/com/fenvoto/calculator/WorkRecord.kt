/*
 * Immutable work entry for a worker and date: status and pay amounts, plus defaulted overtime
 * hours, notes and attendance type.
 */
package com.fenvoto.calculator

data class WorkRecord(
    val id: Long,
    val worker: String,
    val date: String,
    val status: String,
    val wage: Double,
    val overtime: Double,
    val advance: Double,
    val deduction: Double,
    val overtimeHours: Double = 0.0,
    val notes: String = "",
    val attendanceType: String = "Regular"
)
