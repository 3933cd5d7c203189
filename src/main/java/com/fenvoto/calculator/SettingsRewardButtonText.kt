/*
 * Chooses the label for a rewarded-ad button from message state that the caller owns and updates.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class SettingsRewardButtonText(private val rewardedMessage: MutableState<String>) {
    @Composable
    fun RowScope.Content() {
        // Reading the state here redraws the label when the message changes. The match ignores
        // case, so "Ad LOADING" also shows the loading text.
        val action: String = if (rewardedMessage.value.contains("loading", true)) "Loading next ad…" else "Watch Ad • +100 Points"
        Text(action, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}
