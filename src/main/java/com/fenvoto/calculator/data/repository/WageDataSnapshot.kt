/*
 * Groups the three lists that WageRepository stores, so callers get workers, work records and
 * payroll payments as one value from getSnapshot.
 */
package com.fenvoto.calculator.data.repository

import com.fenvoto.calculator.data.model.PayrollPaymentModel
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel

data class WageDataSnapshot(
    val workers: List<WorkerModel>,
    val workRecords: List<WorkRecordModel>,
    val payrollPayments: List<PayrollPaymentModel>
)
