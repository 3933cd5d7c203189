/*
 * Renders a button whose click turns the typed amount into a PayrollPayment for the selected
 * worker and month key. The click builds that entry, passes the caller a new list in which it
 * replaces any earlier entry for the same pair, then closes the dialog by setting showPayment to
 * false. The passed payments list is never changed in place. An existing payment keeps its id;
 * otherwise the current time in milliseconds becomes the id.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Button that records the entered payment for the selected worker and month, replacing any earlier one. */
@Composable
internal fun PayButtonContent(
    amountText: MutableState<String>,
    selected: WorkerPayroll,
    mk: String,
    note: MutableState<String>,
    onPaymentsChange: (List<PayrollPayment>) -> Unit,
    payments: List<PayrollPayment>,
    showPayment: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit,
) {
    // Text that does not parse counts as 0. With net 500, "650" gives amount 500 and netToZero
    // true, while "200" gives 200 and false. With net -30 the range shrinks to 0..0, so the amount
    // is 0 and the flag is true.
    Button(
        onClick = {
            // Paid amount is limited to the range 0..net
            val amount = (amountText.value.toDoubleOrNull() ?: 0.0).coerceIn(0.0, selected.net.coerceAtLeast(0.0))
            val existing = selected.payment
            val netToZero =
                (
                    selected.net <= 0.0 ||
                        amount >= selected.net
                    )
            val payment = PayrollPayment(
                existing?.id ?: System.currentTimeMillis(),
                selected.worker.name,
                mk,
                amount,
                netToZero,
                if (amount <= 0.0) {
                    ""
                } else {
                    // Only a positive amount gets a date; a zero payment stores an empty string.
                    // Locale.US keeps the month abbreviation in English on any device.
                    SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date())
                },
                note.value,
            )
            onPaymentsChange(
                payments.filterNot {
                    // Filtering on both worker name and month key keeps at most one entry per
                    // pair, and the new entry goes at the end of the list.
                    it.worker == selected.worker.name && it.monthKey == mk
                } + payment,
            )
            showPayment.value = false
        },
        shape = RoundedCornerShape(15.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Purple,
            contentColor = Color.White,
        ),
        contentPadding = PaddingValues(
            vertical = 11.dp,
        ),
        content = content,
    )
}
