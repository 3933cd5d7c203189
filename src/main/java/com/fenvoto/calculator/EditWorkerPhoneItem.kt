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
 * Phone text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerPhoneItem(
    phoneDelegate: MutableState<String>
) {

    // Reading through the delegate subscribes this composable to the state, so it recomposes when
    // the text changes.
    val phone by phoneDelegate

    val phone1 = phone
    // The field is controlled, so typed characters only appear because this lambda writes them
    // back.
    val phone2 = { newText: String -> phoneDelegate.value = newText }
    val modifier = Modifier.fillMaxWidth()
    val lambda: @Composable () -> Unit = { Text("Phone") }
    OutlinedTextField(
        value = phone1,
        onValueChange = phone2,
        modifier = modifier,
        label = lambda,
        singleLine = true
    )
}
