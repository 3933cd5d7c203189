/*
 * Shows the app name and a tagline centred on the background, then calls onFinished once after 1.2
 * seconds.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** The app name, then onFinished after a short delay. */
@Composable
fun SplashScreenView(onFinished: () -> Unit) {
    // Keyed on Unit, so the timer starts only once; if the splash leaves composition before 1200
    // ms, the coroutine is cancelled and onFinished is never called.
    LaunchedEffect(Unit) {
        delay(1200)
        onFinished()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The name is read from the app_name string resource, so it follows the app's localised
        // resources.
        Text(stringResource(R.string.app_name), color = PrimaryText, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text("Attendance & payroll for daily-wage workers", color = SecondaryText, fontSize = 13.sp)
    }
}
