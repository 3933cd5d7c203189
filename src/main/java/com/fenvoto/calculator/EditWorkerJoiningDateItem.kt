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
 * Joining date text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerJoiningDateItem(
    joiningDateDelegate: MutableState<String>
) {

    val joiningDate by joiningDateDelegate

    val joiningDate1 = joiningDate
    // Any text is stored as typed, including empty or malformed dates; nothing here checks the
    // format.
    val joiningDate2 = { newText: String -> joiningDateDelegate.value = newText }
    val modifier = Modifier.fillMaxWidth()
    val lambda: @Composable () -> Unit = { Text("Joining Date") }
    // The placeholder shows only while the field is empty, hinting at the expected dd/MM/yyyy
    // form.
    val lambda2: @Composable () -> Unit = { Text("dd/MM/yyyy") }
    OutlinedTextField(
        value = joiningDate1,
        onValueChange = joiningDate2,
        modifier = modifier,
        label = lambda,
        placeholder = lambda2,
        singleLine = true
    )
}
