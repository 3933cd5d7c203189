/*
 * Defines the app's colour constants, which screens use directly, and FenvoToTheme, which maps
 * some of them into a Material3 dark scheme for components that read theme colours.
 */
package com.fenvoto.calculator

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Dark palette: light text on dark cards, white text on Purple and on AppCard2.
val AppBackground = Color(0xFF0F1220)
val AppCard = Color(0xFF1A1F33)
val AppCard2 = Color(0xFF2A3052)
val AppPrimary = Color(0xFFA78BFA)
val AppMuted = Color(0xFF8A90A8)
val PrimaryText = Color(0xFFF2F4FA)
val SecondaryText = Color(0xFFA3A9C2)
val Purple = Color(0xFF7C4DFF)
val Cyan = Color(0xFF22D3EE)
val Green = Color(0xFF22C55E)
val Orange = Color(0xFFF59E0B)
val Red = Color(0xFFEF4444)

@Composable
fun FenvoToTheme(content: @Composable () -> Unit) {
    // Slots not set here, such as onSecondary and onError, keep the darkColorScheme defaults;
    // Orange, Green, AppMuted and AppPrimary appear only through direct use.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Purple,
            onPrimary = Color.White,
            secondary = Cyan,
            background = AppBackground,
            onBackground = PrimaryText,
            surface = AppCard,
            onSurface = PrimaryText,
            surfaceVariant = AppCard2,
            onSurfaceVariant = SecondaryText,
            surfaceContainerLow = AppCard,
            surfaceContainerHigh = AppCard2,
            error = Red
        ),
        content = content
    )
}
