/*
 * Holds one worker; only id, name and wage are required, and the rest default to empty, zero or
 * active.
 */
package com.fenvoto.calculator.data.model

data class WorkerModel(
    val id: Long,
    val name: String,
    val wage: Double,
    val phone: String = "",
    val address: String = "",
    val joiningDate: String = "",
    val overtimeRate: Double = 0.0,
    val active: Boolean = true
)
