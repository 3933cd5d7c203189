/*
 * Cancel-styled text button that only closes the pro dialog, by setting the shared showProDialog
 * flag to false.
 */
package com.fenvoto.calculator

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun FenvoToAppCloseButton(
    showProDialog: MutableState<Boolean>
) {
    // The muted colour and bold weight set it apart from the primary-coloured subscribe button.
    TextButton(
        onClick = {
            showProDialog.value = false
        }
    ) {
        Text(
            text = stringResource(R.string.create_invoice_step_cancel),
            fontWeight = FontWeight.Bold,
            color = AppMuted
        )
    }
}
