package com.fenvoto.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Overtime rate text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerOvertimeItem(
    overtimeText: MutableState<String>
) {
    OutlinedTextField(
        value = overtimeText.value,
        // The raw text is kept as typed, even blank or non-numeric.
        onValueChange = { overtimeText.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Overtime Rate") },
        singleLine = true
    )
}
