/*
 * Lays out a salary slip card: a heading, the worker name joined to the month title from
 * payrollMonthTitle, an optional phone line, the caller's slipText in a tinted rounded box, and a
 * centred footer. The function only reads its inputs. Because month is read through .value, a
 * change to that state redraws the title. Declared on ColumnScope, it can be called only inside a
 * Column's content.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

/** Card content showing the salary slip of the selected worker for the chosen month. */
@Composable
internal fun ColumnScope.PayrollSlipContent(
    selected: WorkerPayroll,
    month: MutableState<Calendar>,
    slipText: String,
) {
    // Children stack from the top and align to the start edge, inside 16dp of padding on every
    // side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "PROFESSIONAL SALARY SLIP",
            color = Purple,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = selected.worker.name + " • " + payrollMonthTitle(month.value),
            color = PrimaryText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The phone text and its 3dp spacer appear only when the phone has non-whitespace
        // characters, so a blank phone leaves no gap.
        if (selected.worker.phone.isNotBlank()) {
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = selected.worker.phone,
                color = SecondaryText,
                fontSize = 12.sp,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The background is applied before the padding, so the 9% alpha tint spans the whole box
        // and the 14dp inset holds the text inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Purple.copy(alpha = 0.09f),
                    RoundedCornerShape(14.dp),
                )
                .padding(14.dp),
        ) {
            // slipText is shown exactly as given, so any line breaks must already be in it. A 20sp
            // line height spaces the 13sp lines.
            Text(
                text = slipText,
                color = PrimaryText,
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Filling the width lets TextAlign.Center centre the footer across the card rather than
        // within the text's own width.
        Text(
            text = "Daily Wage Calculator",
            modifier = Modifier.fillMaxWidth(),
            color = SecondaryText,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
        )
    }
}
