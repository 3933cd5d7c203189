/*
 * Binds the caller's address MutableState to a full-width outlined text field, writing each
 * keystroke straight back so the dialog holding that state reads the current text.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Address text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerAddressItem(
    address: MutableState<String>
) {
    // With singleLine false and minLines 2, the address can wrap onto extra lines and the box
    // stays at least two lines tall even when empty.
    OutlinedTextField(
        value = address.value,
        onValueChange = { address.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Address") },
        singleLine = false,
        minLines = 2
    )
}
