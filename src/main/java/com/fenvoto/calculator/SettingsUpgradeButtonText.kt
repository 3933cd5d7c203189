/*
 * Shows the upgrade button's label with the price string inserted exactly as given, so any
 * currency symbol or formatting must already be in it.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class SettingsUpgradeButtonText(private val price: String) {
    @Composable
    fun RowScope.Content() {
        Text("Upgrade to Pro • $price", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
