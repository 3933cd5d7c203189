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
 * Wage text field shown as an item of the edit worker dialog's list.
 */
@Composable
internal fun LazyItemScope.EditWorkerWageItem(
    wageTextDelegate: MutableState<String>
) {

    // Reading the delegate subscribes this item to the wage state, so edits trigger recomposition.
    val wageText by wageTextDelegate

    val wageText1 = wageText
    // The wage stays a string, so empty or non-numeric input is stored as is, unparsed.
    val wageText2 = { newText: String -> wageTextDelegate.value = newText }
    val modifier = Modifier.fillMaxWidth()
    val lambda: @Composable () -> Unit = { Text("Daily Wage") }
    OutlinedTextField(
        value = wageText1,
        onValueChange = wageText2,
        modifier = modifier,
        label = lambda,
        singleLine = true
    )
}
