/*
 * Binds the caller's daily wage MutableState to a full-width, single-line outlined text field,
 * keeping the wage as raw text.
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
 * Wage text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerWageItem(
    wageText: MutableState<String>
) {
    // No parsing or filtering happens on change, so blank or non-numeric text reaches the state
    // and must be handled by whatever converts it.
    OutlinedTextField(
        value = wageText.value,
        onValueChange = { wageText.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Daily Wage") },
        singleLine = true
    )
}
