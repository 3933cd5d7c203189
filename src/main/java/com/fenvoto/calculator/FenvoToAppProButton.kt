/*
 * Subscribe button for the pro dialog: it closes the dialog and, when it can, starts the purchase
 * through ProBillingManager.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fenvoto.calculator.data.billing.ProBillingManager

@Composable
internal fun FenvoToAppProButton(
    context: Context,
    showProDialog: MutableState<Boolean>,
    proBillingManager: ProBillingManager
) {
    TextButton(
        onClick = {
            showProDialog.value = false

            // Purchase flow needs an Activity; skipped when the context is not one
            (context as? Activity)?.let { activity ->
                proBillingManager.launchPurchase(activity)
            }
        }
    ) {
        Text(
            text = stringResource(R.string.create_invoice_step_subscribe),
            fontWeight = FontWeight.Black,
            color = AppPrimary
        )
    }
}
