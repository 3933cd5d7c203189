package com.fenvoto.calculator

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// TEMPORARY placeholders (issue 6), replaced by the real code.
data class WorkerPayroll(val worker: Worker, val net: Double, val payment: PayrollPayment?)
@Composable fun PayrollScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>, onPayrollPaymentsChange: (List<PayrollPayment>) -> Unit) {}
@Composable fun WorkerReportsScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {}
@Composable fun PayrollHistoryScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {}
@Composable fun V10ReportsExportScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {}
@Composable fun V8SearchScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {}
@Composable fun FinancialRow(label: String, amount: Double, color: Color, boldLabel: Boolean = false) {}
