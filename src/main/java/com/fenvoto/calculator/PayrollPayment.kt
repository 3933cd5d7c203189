/*
 * Holds one payment record for a worker and month.
 */
package com.fenvoto.calculator

data class PayrollPayment(
    val id: Long,
    val worker: String,
    val monthKey: String,
    val amount: Double,
    val paid: Boolean,
    val paidDate: String = "",
    val note: String = ""
)
