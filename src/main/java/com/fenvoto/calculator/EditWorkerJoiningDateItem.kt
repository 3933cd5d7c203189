/*
 * Binds the caller's joining-date MutableState to a single-line outlined text field, storing the
 * typed text unchanged.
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
 * Joining date text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerJoiningDateItem(
    joiningDate: MutableState<String>
) {
    // The dd/MM/yyyy placeholder shows only while the field is empty and just hints at the format;
    // nothing here parses or rejects other input, so any date check happens where the state is
    // read.
    OutlinedTextField(
        value = joiningDate.value,
        onValueChange = { joiningDate.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Joining Date") },
        placeholder = { Text("dd/MM/yyyy") },
        singleLine = true
    )
}
