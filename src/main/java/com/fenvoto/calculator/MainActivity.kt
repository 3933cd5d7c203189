/*
 * Runs the app's start flow: a splash screen first, then either the welcome screen or the main
 * app, depending on a stored first-start flag. It preloads an interstitial and offers one, subject
 * to the cooldown, after a worker is added or deleted and when the summary is opened. A
 * factory-reset counter keys the main block. Bumping it discards the block's remembered state, so
 * the flag is read again from preferences and the ad load effect runs again.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FenvoToTheme {
                // Plain remember is not kept across activity recreation, so a configuration change
                // shows the splash again.
                var showSplash by remember { mutableStateOf(true) }

                if (showSplash) {
                    SplashScreenView {
                        showSplash = false
                    }
                } else {
                    val context = LocalContext.current
                    // Null when the composition context is not an Activity; every ad call below is
                    // then skipped.
                    val activity = context as? Activity
                    val prefs = context.getSharedPreferences("daily_wage_prefs", Context.MODE_PRIVATE)
                    // Starts from the stored version; later increments live only in this state.
                    var factoryResetVersion by remember { mutableStateOf(FenvoToAppResetManager.readResetVersion(context)) }

                    // A new key value disposes everything inside and composes it fresh, so the
                    // remember initialisers and the LaunchedEffect run again.
                    key(factoryResetVersion) {
                        var hasStartedBefore by remember {
                            mutableStateOf(prefs.getBoolean("has_started_before", false))
                        }
                        var didRestoreDataAfterFirstLaunch by remember { mutableStateOf(false) }

                        // Runs once per entry of the keyed block, which is at first display and
                        // after each reset.
                        LaunchedEffect(Unit) {
                            if (activity != null) FenvoToAdController.loadInterstitial(activity)
                        }

                        // Either flag being true keeps the main app on screen.
                        if (!hasStartedBefore && !didRestoreDataAfterFirstLaunch) {
                            WelcomeScreen(
                                onStartClick = {
                                    prefs.edit().putBoolean("has_started_before", true).apply()
                                    hasStartedBefore = true
                                },
                                onRestoreClick = {}
                            )
                        } else {
                            // The Boolean from each show call is ignored; the cooldown limits the
                            // worker and summary actions to at most one interstitial per two
                            // minutes between them.
                            FenvoToApp(
                                onResetAppClick = {
                                    FenvoToAppResetManager.resetAll(context)
                                    factoryResetVersion += 1
                                },
                                onWorkerAdded = {
                                    if (activity != null) FenvoToAdController.showInterstitialIfAllowed(activity)
                                },
                                onWorkerDeleted = {
                                    if (activity != null) FenvoToAdController.showInterstitialIfAllowed(activity)
                                },
                                onSummaryClick = {
                                    if (activity != null) FenvoToAdController.showInterstitialIfAllowed(activity)
                                },
                                onRestoreCompleted = { _, _, _ ->
                                    prefs.edit().putBoolean("has_started_before", true).apply()
                                    hasStartedBefore = true
                                    didRestoreDataAfterFirstLaunch = true
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
