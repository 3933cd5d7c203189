/*
 * Converts work records and payroll payments between the data.model types and the WorkRecord and
 * PayrollPayment types of the calculator package, in both directions. Each function passes every
 * field by name into the other type's constructor, with no defaults or conversions applied.
 */
package com.fenvoto.calculator.data.model

import com.fenvoto.calculator.PayrollPayment
import com.fenvoto.calculator.WorkRecord

/**
 * Copies field by field, like WorkerAdapters; a field added to one side must be added to both.
 */
fun WorkRecordModel.toLegacyWorkRecord(): WorkRecord {
    return WorkRecord(
        id = id,
        worker = worker,
        date = date,
        status = status,
        wage = wage,
        overtime = overtime,
        advance = advance,
        deduction = deduction,
        overtimeHours = overtimeHours,
        notes = notes,
        attendanceType = attendanceType
    )
}

/**
 * The reverse of toLegacyWorkRecord, field for field.
 */
fun WorkRecord.toWorkRecordModel(): WorkRecordModel {
    return WorkRecordModel(
        id = id,
        worker = worker,
        date = date,
        status = status,
        wage = wage,
        overtime = overtime,
        advance = advance,
        deduction = deduction,
        overtimeHours = overtimeHours,
        notes = notes,
        attendanceType = attendanceType
    )
}

/**
 * The same field-by-field copy, for payroll payments.
 */
fun PayrollPaymentModel.toLegacyPayrollPayment(): PayrollPayment {
    return PayrollPayment(
        id = id,
        worker = worker,
        monthKey = monthKey,
        amount = amount,
        paid = paid,
        paidDate = paidDate,
        note = note
    )
}

/**
 * The reverse of toLegacyPayrollPayment.
 */
fun PayrollPayment.toPayrollPaymentModel(): PayrollPaymentModel {
    return PayrollPaymentModel(
        id = id,
        worker = worker,
        monthKey = monthKey,
        amount = amount,
        paid = paid,
        paidDate = paidDate,
        note = note
    )
}
