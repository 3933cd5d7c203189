/*
 * Shows the first-start welcome text with two full-width buttons whose clicks go straight to the
 * caller's onStartClick and onRestoreClick; the screen keeps no state of its own.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** First-start screen: Start opens the app, Restore is the caller's. */
@Composable
fun WelcomeScreen(onStartClick: () -> Unit, onRestoreClick: () -> Unit) {
    // spacedBy with CenterVertically keeps 12 dp between items and centres the whole group
    // vertically inside the 24 dp padding.
    Column(
        modifier = Modifier.fillMaxSize().background(AppBackground).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Welcome", color = PrimaryText, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text("Track attendance, wages and payroll of your daily-wage workers.", color = SecondaryText)
        // The buttons hold no logic; what Start and Restore do depends entirely on the lambdas the
        // caller passes in.
        Button(onClick = onStartClick, modifier = Modifier.fillMaxWidth()) { Text("Start") }
        OutlinedButton(onClick = onRestoreClick, modifier = Modifier.fillMaxWidth()) { Text("Restore") }
    }
}
