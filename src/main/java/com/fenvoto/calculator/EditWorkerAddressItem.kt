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
 * Address text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerAddressItem(
    addressDelegate: MutableState<String>
) {

    // Reading the delegate here makes this item recompose whenever the address state changes.
    val address by addressDelegate

    val address1 = address
    val address2 = { newText: String -> addressDelegate.value = newText }
    val modifier = Modifier.fillMaxWidth()
    val lambda: @Composable () -> Unit = { Text("Address") }
    // Multi-line so full addresses fit; minLines keeps at least two lines of height even when
    // empty.
    OutlinedTextField(
        value = address1,
        onValueChange = address2,
        modifier = modifier,
        label = lambda,
        singleLine = false,
        minLines = 2
    )
}
