/*
 * Renders the legal and information section of the settings screen: a heading, a subtitle, four
 * full-width outlined buttons and a version footer. The buttons open nothing themselves. Each
 * writes a key string into the shared legalDialog state, and the composable that owns that state
 * decides which dialog to show, so these keys must match the ones it checks.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds only the shared dialog selector, which the caller owns and reads. This class only writes
 * "privacy", "terms", "about" or "support" into it.
 */
internal class SettingsScreenColumnContent(
    private val legalDialog: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Uses its own Column with 16dp padding, nested inside the caller's layout, so the section
        // is inset from its neighbours.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "App Information & Legal",
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                color = PrimaryText,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Daily Wage Calculator • Example Studio",
                color = SecondaryText,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(14.dp))
            // Each button selects which legal/info dialog to show
            OutlinedButton(
                onClick = {
                    legalDialog.value = "privacy"
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
            ) {
                Text("Privacy Policy")
            }
            // Buttons are separated by 8dp spacers, while the gap after the subtitle is 14dp and
            // the gap before the footer is 10dp.
            Spacer(Modifier.height(8.dp))
            OutlinedButton(
                onClick = {
                    legalDialog.value = "terms"
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
            ) {
                Text("Terms & Conditions")
            }
            Spacer(Modifier.height(8.dp))
            OutlinedButton(
                onClick = {
                    legalDialog.value = "about"
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
            ) {
                Text("About")
            }
            Spacer(Modifier.height(8.dp))
            OutlinedButton(
                onClick = {
                    legalDialog.value = "support"
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
            ) {
                Text("Support")
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "Version 1.0 • Free app with ads • Optional Pro upgrade",
                color = SecondaryText,
                fontSize = 11.sp,
            )
        }
    }
}
