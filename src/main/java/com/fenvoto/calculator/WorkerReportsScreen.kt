/*
 * Lists each worker with totals over all of their records, computed inline for each item and
 * passed to ReportsCardItem for display. Records are tied to a worker by matching name.
 * FinancialRow is a label-and-amount row formatted with reportMoney.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Every worker's totals over all their records, by ExportUtils' rule. */
@Composable
fun WorkerReportsScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text("Totals over all months", color = SecondaryText, fontSize = 12.sp) }
        // The hint row above stays even when there are no workers; this only adds a placeholder
        // row.
        if (workers.isEmpty()) {
            item { Text("No workers yet", color = SecondaryText) }
        }
        items(workers) { worker ->
            val recs = records.filter { it.worker == worker.name }
            // For example, a 500 wage with 3 Present records and 1 Half Day record gives 500*3 +
            // 250 = 1750; Absent and any other status add 0.
            val totalWage = recs.sumOf { statusBaseWage(it.status, worker.wage) }
            // Hours are summed first and then priced at the worker's current rate; for example,
            // 4.5 hours at 60 gives 270.
            val totalOvertime = recs.sumOf { it.overtimeHours } * worker.overtimeRate
            val totalAdvance = recs.sumOf { it.advance }
            val totalDeduction = recs.sumOf { it.deduction }
            Column {
                Text(worker.name, color = PrimaryText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text("${recs.size} records", color = SecondaryText, fontSize = 12.sp)
                Spacer(Modifier.height(6.dp))
                // The last argument is the net: wage plus overtime minus advances and deductions,
                // for example 1750 + 270 - 300 - 100 = 1620.
                with(ReportsCardItem(totalWage, totalOvertime, totalAdvance, totalDeduction, totalWage + totalOvertime - totalAdvance - totalDeduction)) {
                    Content()
                }
            }
        }
    }
}

/**
 * Puts the label on the left and the signed rupee amount on the right; boldLabel also switches the
 * label to the primary colour. For example, reportMoney(-250.5) shows "-₹250.50".
 */
@Composable
fun FinancialRow(label: String, amount: Double, color: Color, boldLabel: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            label,
            color = if (boldLabel) PrimaryText else SecondaryText,
            fontSize = 14.sp,
            fontWeight = if (boldLabel) FontWeight.Bold else FontWeight.Normal,
        )
        Text(reportMoney(amount), color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
