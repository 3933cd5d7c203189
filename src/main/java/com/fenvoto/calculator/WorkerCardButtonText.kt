/*
 * Shows the label of a worker's activation toggle, chosen from worker.active: an active worker
 * gets an orange "Deactivate" and an inactive one a green "Activate".
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class WorkerCardButtonText(
    private val worker: Worker,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        Text(
            if (worker.active) "Deactivate" else "Activate",
            color = if (worker.active) Orange else Green,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
