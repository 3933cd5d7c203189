/*
 * Immutable worker profile; every field after id, name and wage has a default.
 */
package com.fenvoto.calculator

data class Worker(
    val id: Long,
    val name: String,
    val wage: Double,
    val phone: String = "",
    val address: String = "",
    val joiningDate: String = "",
    val overtimeRate: Double = 0.0,
    val active: Boolean = true
)
