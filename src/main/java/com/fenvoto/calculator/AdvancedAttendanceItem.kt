/*
 * Draws a month-navigation header card inside a lazy list: the title of the month held in a shared
 * Calendar state, a count of the given records, and two buttons that move that state one month
 * back or forward. Writing a new Calendar into the state makes readers of it recompose. The record
 * list is fixed at construction, so the count changes only when the caller builds a new item.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

internal class AdvancedAttendanceItem(
    private val monthState: MutableState<Calendar>,
    private val monthRecords: List<WorkRecord>
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppCard2),
            shape = RoundedCornerShape(22.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clones first, because mutating the held Calendar and assigning the same object
                // would give an equal value, and the state would not notify readers; add rolls the
                // year, so January minus one becomes December of the previous year.
                IconButton(
                    onClick = {
                        val c = monthState.value.clone() as Calendar
                        c.add(Calendar.MONTH, -1)
                        monthState.value = c
                    }
                ) {
                    Text(
                        text = "‹",
                        color = PrimaryText,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Weight 1f gives the text all width left between the two buttons, keeping it
                // centred.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = monthTitle(monthState.value),
                        color = PrimaryText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Counts every record in the list, with no filtering here.
                    Text(
                        text = "${monthRecords.size} attendance records",
                        color = SecondaryText,
                        fontSize = 11.sp
                    )
                }
                // Same cloning rule as the back button; December plus one becomes January of the
                // next year.
                IconButton(
                    onClick = {
                        val c = monthState.value.clone() as Calendar
                        c.add(Calendar.MONTH, 1)
                        monthState.value = c
                    }
                ) {
                    Text(
                        text = "›",
                        color = PrimaryText,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
