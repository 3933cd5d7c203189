/*
 * Immutable payroll payment for one worker and month; omitted fields mean zero, unpaid and empty.
 */
package com.fenvoto.calculator.data.model

data class PayrollPaymentModel(
    val id: Long,
    val worker: String,
    val monthKey: String,
    val amount: Double = 0.0,
    val paid: Boolean = false,
    val paidDate: String = "",
    val note: String = ""
)
