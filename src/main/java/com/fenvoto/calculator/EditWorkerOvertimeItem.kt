package com.fenvoto.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * Overtime rate text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerOvertimeItem(
    overtimeTextDelegate: MutableState<String>
) {

    // Reading the delegate ties this item's recomposition to the overtime state.
    val overtimeText by overtimeTextDelegate

    val overtimeText1 = overtimeText
    // A controlled field needs this write-back; the raw text is kept as typed, even blank or
    // non-numeric.
    val overtimeText2 = { newText: String -> overtimeTextDelegate.value = newText }
    val modifier = Modifier.fillMaxWidth()
    val lambda: @Composable () -> Unit = { Text("Overtime Rate") }
    OutlinedTextField(
        value = overtimeText1,
        onValueChange = overtimeText2,
        modifier = modifier,
        label = lambda,
        singleLine = true
    )
}
