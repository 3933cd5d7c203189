package com.fenvoto.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// TEMPORARY placeholders (issue 5), replaced by the real code.
@Composable fun HomeScreen(workers: List<Worker>, recentRecords: List<WorkRecord>, payrollPayments: List<PayrollPayment>, onAddRecord: () -> Unit) {}
@Composable fun RecordCard(record: WorkRecord) {}
@Composable fun AddRecordDialog(workers: List<Worker>, onDismiss: () -> Unit, onSave: (WorkRecord) -> Unit) {}
@Composable fun HistoryScreen(records: List<WorkRecord>) {}
@Composable fun ColumnScope.HistoryCardContent(total: Double, records: List<WorkRecord>) {}
@Composable fun AdvancedAttendanceScreen(workers: List<Worker>, records: List<WorkRecord>, onAddOrUpdateRecord: (List<WorkRecord>) -> Unit, onOpenWorkerProfile: (Worker) -> Unit, initialWorker: Worker?) {}
