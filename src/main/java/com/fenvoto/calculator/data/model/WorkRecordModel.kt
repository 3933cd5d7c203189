/*
 * One worker's dated entry as immutable values: a status string, money and hour amounts that
 * default to zero, and an attendance type that defaults to "Regular".
 */
package com.fenvoto.calculator.data.model

data class WorkRecordModel(
    val id: Long,
    val worker: String,
    val date: String,
    val status: String,
    val wage: Double = 0.0,
    val overtime: Double = 0.0,
    val advance: Double = 0.0,
    val deduction: Double = 0.0,
    val overtimeHours: Double = 0.0,
    val notes: String = "",
    val attendanceType: String = "Regular"
)
