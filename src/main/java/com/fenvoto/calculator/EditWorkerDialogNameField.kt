/*
 * Single-line name field bound to a caller-owned MutableState, so the enclosing dialog reads the
 * edited name back from that state.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun LazyItemScope.EditWorkerDialogNameField(
    name: MutableState<String>
) {
    // Every keystroke is stored unchanged, even one that leaves the field empty; no trimming or
    // check happens here.
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        label = { Text(stringResource(R.string.edit_worker_dialog_name)) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
}
