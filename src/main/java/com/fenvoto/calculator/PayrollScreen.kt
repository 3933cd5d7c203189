/*
 * Works out each worker's pay for one month and lets the user record a payment or view a salary
 * slip. workerPayroll filters records and payments by worker name and month key, then derives net,
 * capped paid, outstanding and status. PayrollScreen builds one WorkerPayroll per worker on every
 * recomposition, for the month held in its month state. That state is shared with
 * AdvancedAttendanceItem and PayrollSlipContent. The Pay and Salary Slip buttons set selected
 * before raising their dialog flag. Saving is handed to PayButtonContent together with the amount
 * and note state, the current payment list and the change callback.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import java.util.Calendar

/**
 * One worker's figures for one month. payment is the first stored payment of that worker and
 * month (its id is kept when a new payment replaces it); paid sums all of them.
 */
data class WorkerPayroll(
    val worker: Worker,
    val net: Double,
    val payment: PayrollPayment?,
    val records: List<WorkRecord>,
    val base: Double,
    val otHours: Double,
    val otPay: Double,
    val advance: Double,
    val deduction: Double,
    val paid: Double,
    val outstanding: Double,
    val status: String,
)

/**
 * ExportUtils' rules: net is the sum of the month's record nets; paid is capped at net (at 0
 * when net is negative); PAID when net <= 0 or paid >= net, PARTIAL when paid > 0, else UNPAID.
 */
internal fun workerPayroll(worker: Worker, records: List<WorkRecord>, payments: List<PayrollPayment>, mk: String): WorkerPayroll {
    /**
     * A record counts only when recordMonthKey gives exactly the same string as mk, and its worker
     * name equals the worker's name.
     */
    val recs = records.filter { it.worker == worker.name && recordMonthKey(it) == mk }
    val monthPayments = payments.filter { it.worker == worker.name && it.monthKey == mk }
    /**
     * Each record adds the base wage for its status, taken from the daily wage, so the base is a
     * per-day sum.
     */
    val base = recs.sumOf { statusBaseWage(it.status, worker.wage) }
    val otHours = recs.sumOf { it.overtimeHours }
    /**
     * All overtime hours are paid at one flat rate. For example, 6 h at 50 gives 300.
     */
    val otPay = otHours * worker.overtimeRate
    val advance = recs.sumOf { it.advance }
    val deduction = recs.sumOf { it.deduction }
    /**
     * Example: base 5000 + overtime 300 - advance 1000 - deduction 200 gives a net of 4100.
     */
    val net = base + otPay - advance - deduction
    /**
     * The stored sum is capped at net, floored at zero. Payments of 4500 against a net of 4100
     * give paid 4100. A net of -200 gives paid 0.
     */
    val paid = monthPayments.sumOf { it.amount }.coerceAtMost(net.coerceAtLeast(0.0))
    /**
     * Because of the cap, paid >= net holds only when paid equals net. The net <= 0 test comes
     * first, so a month with nothing owed reads PAID even with no payments. For example, net 4100
     * with paid 2000 is PARTIAL, and with paid 0 it is UNPAID.
     */
    val status = when {
        net <= 0.0 || paid >= net -> "PAID"
        paid > 0.0 -> "PARTIAL"
        else -> "UNPAID"
    }
    /**
     * outstanding is net minus capped paid, floored at zero: 4100 - 2000 gives 2100. payment is
     * the first matching payment in list order, or null.
     */
    return WorkerPayroll(worker, net, monthPayments.firstOrNull(), recs, base, otHours, otPay, advance, deduction, paid, (net - paid).coerceAtLeast(0.0), status)
}

/**
 * Any other string, UNPAID included, maps to Red.
 */
internal fun payrollStatusColor(status: String): Color = when (status) {
    "PAID" -> Green
    "PARTIAL" -> Orange
    else -> Red
}

/** The month's figures as shown on the salary slip, one per line. */
internal fun payrollSlipText(p: WorkerPayroll): String = listOf(
    "Days present: ${p.records.count { it.status == "Present" }}",
    "Half days: ${p.records.count { it.status == "Half Day" }}",
    "Base wage: ${reportMoney(p.base)}",
    "Overtime: ${reportMoney(p.otPay)} (${reportFmt(p.otHours)} h)",
    "Advance: ${reportMoney(-p.advance)}",
    "Deduction: ${reportMoney(-p.deduction)}",
    "Net payable: ${reportMoney(p.net)}",
    "Paid: ${reportMoney(p.paid)}",
    "Outstanding: ${reportMoney(p.outstanding)}",
    "Status: ${p.status}",
).joinToString("\n")

/**
 * Payroll page for one month. It shows a card per worker with net, paid and outstanding, a payment
 * dialog and a salary slip dialog.
 */
@Composable
fun PayrollScreen(workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>, onPayrollPaymentsChange: (List<PayrollPayment>) -> Unit) {
    // The state object itself goes to AdvancedAttendanceItem, so a new value set there changes mk
    // here on the next recomposition.
    val month = remember { mutableStateOf(Calendar.getInstance()) }
    val mk = monthKey(month.value)
    // Recomputed from the current lists each time. A worker with no records that month still gets
    // a card with net 0 and status PAID.
    val payrolls = workers.map { workerPayroll(it, records, payrollPayments, mk) }
    // selected is a snapshot. The payment dialog shows its net and paid as they were when the
    // button was pressed.
    var selected by remember { mutableStateOf<WorkerPayroll?>(null) }
    val showPayment = remember { mutableStateOf(false) }
    var showSlip by remember { mutableStateOf(false) }
    // amountText and note are shared with PayButtonContent, which receives the state objects
    // themselves.
    val amountText = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // Only records of the listed workers for the selected month reach the attendance item.
            with(AdvancedAttendanceItem(month, payrolls.flatMap { it.records })) { invoke() }
        }
        // payrolls has one entry per worker, so it is empty only when workers is empty.
        if (payrolls.isEmpty()) {
            item { Text("No active workers", color = SecondaryText) }
        }
        items(payrolls) { p ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppCard),
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(p.worker.name, modifier = Modifier.weight(1f), color = PrimaryText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Text(p.status, color = payrollStatusColor(p.status), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                    FinancialRow("Net payable", p.net, PrimaryText)
                    FinancialRow("Paid", p.paid, Green)
                    FinancialRow("Outstanding", p.outstanding, Orange)
                    Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Button(
                            onClick = {
                                selected = p
                                // A new payment replaces the earlier one, so the field starts
                                // from the amount already stored for the month.
                                amountText.value = p.payment?.let { reportFmt(it.amount) } ?: ""
                                note.value = p.payment?.note ?: ""
                                showPayment.value = true
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = Purple, contentColor = Color.White),
                        ) { Text("Pay") }
                        OutlinedButton(
                            onClick = {
                                selected = p
                                showSlip = true
                            },
                            modifier = Modifier.weight(1f),
                        ) { Text("Salary Slip") }
                    }
                }
            }
        }
    }

    // A local val lets the nullable delegated property be smart-cast to non-null inside the dialog
    // lambdas.
    val current = selected
    // Dismissing clears only the flag; selected keeps its last value until another card's button
    // replaces it.
    if (showPayment.value && current != null) {
        AlertDialog(
            onDismissRequest = { showPayment.value = false },
            containerColor = AppCard,
            title = { Text("Pay ${current.worker.name}", color = PrimaryText) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The heading uses payrollMonthTitle on the same month state that produced mk.
                    Text(
                        "${payrollMonthTitle(month.value)} • Net ${reportMoney(current.net)} • Paid ${reportMoney(current.paid)}",
                        color = SecondaryText,
                        fontSize = 12.sp,
                    )
                    // The amount is kept as typed text; nothing here parses or checks it. The
                    // decimal keyboard only changes the keyboard the user sees.
                    OutlinedTextField(
                        value = amountText.value,
                        onValueChange = { amountText.value = it },
                        label = { Text("Total paid for the month") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    OutlinedTextField(
                        value = note.value,
                        onValueChange = { note.value = it },
                        label = { Text("Note") },
                        singleLine = true,
                    )
                }
            },
            confirmButton = {
                PayButtonContent(amountText, current, mk, note, onPayrollPaymentsChange, payrollPayments, showPayment) {
                    Text("Save Payment")
                }
            },
            dismissButton = { TextButton(onClick = { showPayment.value = false }) { Text("Cancel") } },
        )
    }
    if (showSlip && current != null) {
        // The slip is rebuilt from the current lists, so it shows the latest payment.
        val slip = workerPayroll(current.worker, records, payrollPayments, mk)
        // The dialog closes only through its flag; selected is left as it is.
        Dialog(onDismissRequest = { showSlip = false }) {
            Card(
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppCard),
            ) {
                // PayrollSlipContent gets the recomputed figures, the month state and the
                // formatted slip lines.
                PayrollSlipContent(slip, month, payrollSlipText(slip))
                // align is available because the Card content lambda has ColumnScope as its
                // receiver.
                TextButton(onClick = { showSlip = false }, modifier = Modifier.align(Alignment.End).padding(end = 8.dp, bottom = 8.dp)) {
                    Text("Close")
                }
            }
        }
    }
}
