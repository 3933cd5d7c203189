/*
 * Lists every stored payroll payment as one card per month, newest first, and inside each card one
 * block per worker name. Payments are grouped first by month key and then by worker name. When the
 * name still matches a worker, the figures come from workerPayroll, which works out net, capped
 * paid, outstanding and status from that month's records and payments. When no worker has that
 * name, only the raw sum of the payments is shown. monthKeyTitle turns each key into a heading
 * through monthTitle, and falls back to the key text.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** "2025-03" as "March 2025"; a key that does not parse is shown as it is. */
private fun monthKeyTitle(mk: String): String {
    val date = try {
        // Strict parsing rejects a key such as "2025-13" instead of rolling it into the next year.
        // Any parse exception becomes null, so the elvis returns the raw key.
        SimpleDateFormat("yyyy-MM", Locale.US).apply { isLenient = false }.parse(mk)
    } catch (_: Exception) {
        null
    } ?: return mk
    // monthTitle takes a Calendar, so the parsed Date is wrapped in a default-zone Calendar
    // instance.
    return monthTitle(Calendar.getInstance().apply { time = date })
}

/** Payments by month, newest first ("yyyy-MM" keys sort by date), then by worker. */
@Composable
fun PayrollHistoryScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>) {
    // The reverse order compares keys as strings, which gives newest first: "2025-03" comes before
    // "2025-01", which comes before "2024-12". toList yields (key, payments) pairs for items.
    val months = payrollPayments.groupBy { it.monthKey }.toSortedMap(reverseOrder()).toList()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With no months, items adds nothing, so this item is the only row.
        if (months.isEmpty()) {
            item { Text("No payments yet", color = SecondaryText) }
        }
        items(months) { (mk, monthPayments) ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppCard),
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(monthKeyTitle(mk), color = Purple, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // groupBy keeps the order in which worker names first appear among the month's
                    // payments.
                    monthPayments.groupBy { it.worker }.forEach { (name, payments) ->
                        HorizontalDivider(color = AppCard2)
                        // The worker is matched by name. workerPayroll filters payrollPayments by
                        // that name and mk itself, so it sees the same payments as this group.
                        val p = workers.firstOrNull { it.name == name }?.let { workerPayroll(it, records, payrollPayments, mk) }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(name, modifier = Modifier.weight(1f), color = PrimaryText, fontWeight = FontWeight.SemiBold)
                            if (p != null) Text(p.status, color = payrollStatusColor(p.status), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                        if (p != null) {
                            // p.paid is capped at net, so it can be lower than the stored sum. For
                            // example, payments of 1000 against a net of 800 show Paid 800.
                            FinancialRow("Paid", p.paid, Green)
                            FinancialRow("Outstanding", p.outstanding, Orange)
                        } else {
                            // Without the worker there is no wage to work out the month's net.
                            FinancialRow("Paid", payments.sumOf { it.amount }, Green)
                            Text("Worker removed", color = SecondaryText, fontSize = 12.sp)
                        }
                        // Only the first payment with a non-blank date is shown; dates on later
                        // payments in the group are not.
                        payments.firstOrNull { it.paidDate.isNotBlank() }?.let {
                            Text("Paid on ${it.paidDate}", color = SecondaryText, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }
}
