/*
 * Groups worker, record and payment lists into one data value.
 */
package com.fenvoto.calculator

internal data class RestoreData(
    val workers: List<Worker>,
    val records: List<WorkRecord>,
    val payments: List<PayrollPayment>,
)
