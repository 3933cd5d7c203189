/*
 * Draws one wage summary card as an item of a lazy list. The totals given to the constructor
 * appear as labelled rows, with advance and deduction turned negative. The separately supplied net
 * figure sits below a divider in a bold label.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ReportsCardItem(private val totalWage: Double, private val totalOvertime: Double, private val totalAdvance: Double, private val totalDeduction: Double, private val net: Double) {
    @Composable
    fun LazyItemScope.Content() {
        Card(Modifier.fillMaxWidth(), RoundedCornerShape(20.dp), CardDefaults.cardColors(AppCard)) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                FinancialRow("Base wages", totalWage, PrimaryText)
                FinancialRow("Overtime", totalOvertime, Cyan)
                // Advance and deduction are passed to FinancialRow negated, so an advance of 500
                // arrives as -500 and marks money taken off the pay.
                FinancialRow("Advance", -totalAdvance, Orange)
                FinancialRow("Deduction", -totalDeduction, Red)
                Divider(Modifier.padding(vertical = 7.dp), color = AppCard2)
                // The net value is shown as passed in and is not recomputed from the rows above,
                // so the caller must keep it consistent with them.
                FinancialRow("Net payable", net, Green, boldLabel = true)
            }
        }
    }
}
