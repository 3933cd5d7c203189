/*
 * Binds the caller's phone MutableState to a full-width, single-line outlined text field and
 * writes each edit straight back to that state.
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
 * Phone text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerPhoneItem(
    phone: MutableState<String>
) {
    // Input is neither filtered to digits nor length-limited, so the state holds exactly what was
    // typed.
    OutlinedTextField(
        value = phone.value,
        onValueChange = { phone.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Phone") },
        singleLine = true
    )
}
