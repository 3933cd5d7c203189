/*
 * Builds the settings tab as one scrolling column of cards: the Pro upgrade, a rewarded-ad
 * counter, a button to the backup activity and a card of legal and info links. Screen state lives
 * in remembered Compose values, while the price and billing message come from ProBillingManager
 * flows collected as state. The reward-point total is read once from SharedPreferences and written
 * back after each reward, so it survives restarts. Two dialogs sit outside the column: the Pro
 * dialog opens through showProDialog, and the info dialog opens when legalDialog holds a key found
 * in legalDialogTexts.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvoto.calculator.data.billing.ProBillingManager

/**
 * SharedPreferences file that holds the reward-point total, opened in private mode so it belongs
 * to this app alone.
 */
private const val REWARD_PREFS = "daily_wage_prefs"
private const val KEY_REWARD_POINTS = "reward_points"
/**
 * Points added for each reward; three rewards take a total from 0 to 300.
 */
private const val POINTS_PER_REWARD = 100

// Title and text of each legal/info dialog, by the key SettingsScreenColumnContent writes.
private val legalDialogTexts = mapOf(
    "privacy" to ("Privacy Policy" to
        "Workers, attendance and payroll data are stored only on this device. Backups are written " +
        "only to the file you choose. Ads are served by Google Mobile Ads and purchases are handled " +
        "by Google Play, under their own privacy policies."),
    "terms" to ("Terms & Conditions" to
        "The app helps you keep your own wage records. Check amounts before paying anyone; you are " +
        "responsible for the data you enter. The Pro subscription is billed and can be cancelled " +
        "through Google Play."),
    "about" to ("About" to
        "Daily Wage Calculator keeps workers, attendance, overtime, advances and payroll in one " +
        "place. Version 1.0."),
    "support" to ("Support" to
        "For help or feedback, write to us through the app's Google Play listing. Please include " +
        "your phone model and what you were doing when the problem happened.")
)

/**
 * Settings page (tab 8): the Pro upgrade, rewarded ads with their points, backup and restore,
 * and the legal/info dialogs.
 */
@Composable
fun SettingsScreen(context: Context, proBillingManager: ProBillingManager, isPro: Boolean) {
    // Remembered so the preferences object is fetched once when the screen enters composition, not
    // on every recomposition.
    val prefs = remember { context.getSharedPreferences(REWARD_PREFS, Context.MODE_PRIVATE) }
    // priceText and message are flows; collectAsState recomposes the Pro card whenever billing
    // updates either of them.
    val price by proBillingManager.priceText.collectAsState()
    val billingMessage by proBillingManager.message.collectAsState()
    val showProDialog = remember { mutableStateOf(false) }
    // Holds the key of the info dialog to show; a key that is not in legalDialogTexts shows no
    // dialog.
    val legalDialog = remember { mutableStateOf("") }
    // Any text containing "loading" makes the reward button show its loading label.
    val rewardedMessage = remember { mutableStateOf("Loading rewarded ad…") }
    // Seeded from the saved total only on first composition; after that the state, not the
    // preferences, is what the label reads.
    val rewardPoints = remember { mutableIntStateOf(prefs.getInt(KEY_REWARD_POINTS, 0)) }

    // Keyed on Unit, so the first ad load starts once when the screen enters composition; each
    // load result replaces rewardedMessage.
    LaunchedEffect(Unit) {
        FenvoToAdController.loadRewarded(context) { rewardedMessage.value = it }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text("Settings & Pro", color = PrimaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(14.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppCard)
        ) {
            Column(Modifier.padding(16.dp)) {
                Text("PRO", color = Purple, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(6.dp))
                // Pro users see only the active label; the upgrade button and the billing message
                // appear only when isPro is false.
                if (isPro) {
                    Text("Pro active", color = Green, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                } else {
                    Text("Unlock the full workforce toolkit", color = PrimaryText, fontSize = 14.sp)
                    Spacer(Modifier.height(10.dp))
                    Button(
                        onClick = { showProDialog.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Purple, contentColor = Color.White)
                    ) {
                        with(SettingsUpgradeButtonText(price)) { Content() }
                    }
                    // A blank message is hidden so the card does not grow an empty orange line.
                    if (billingMessage.isNotBlank()) {
                        Spacer(Modifier.height(8.dp))
                        Text(billingMessage, color = Orange, fontSize = 12.sp)
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppCard)
        ) {
            Column(Modifier.padding(16.dp)) {
                // Reads intValue, so the label recomposes as soon as a reward adds points.
                Text("Reward points: ${rewardPoints.intValue}", color = PrimaryText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(10.dp))
                // The ad needs an Activity; when context is not one, shown stays false and the
                // user is asked to try again. Points are granted only inside the callback passed
                // to showRewarded, never by the click itself.
                Button(
                    onClick = {
                        val shown = (context as? Activity)?.let { activity ->
                            FenvoToAdController.showRewarded(activity) {
                                // For example, a total of 200 becomes 300, and that same value is
                                // saved, so a restart also shows 300.
                                rewardPoints.intValue += POINTS_PER_REWARD
                                // apply writes in the background; the state already holds the new
                                // value, so the label does not wait for the disk.
                                prefs.edit().putInt(KEY_REWARD_POINTS, rewardPoints.intValue).apply()
                            }
                        } ?: false
                        rewardedMessage.value =
                            if (shown) "Loading next ad…" else "Rewarded ad is still loading. Please try again shortly."
                        // Also retries after a failed load, which the controller does not retry by itself.
                        FenvoToAdController.loadRewarded(context) { rewardedMessage.value = it }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppCard2, contentColor = Color.White)
                ) {
                    with(SettingsRewardButtonText(rewardedMessage)) { Content() }
                }
                Spacer(Modifier.height(6.dp))
                // Shows the latest ad status; a load callback can overwrite the message set by the
                // click.
                Text(rewardedMessage.value, color = SecondaryText, fontSize = 12.sp)
            }
        }
        Spacer(Modifier.height(12.dp))

        // Backup and restore live in their own activity, which shares the worker photo path with
        // workerPhotoFile.
        OutlinedButton(
            onClick = { context.startActivity(Intent(context, BackupRestoreActivity::class.java)) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp)
        ) {
            Text("Backup & Restore")
        }
        Spacer(Modifier.height(12.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppCard)
        ) {
            // SettingsScreenColumnContent receives the legalDialog state so its entries can set
            // the key that opens a dialog; the trailing call passes the card's ColumnScope.
            SettingsScreenColumnContent(legalDialog)(this)
        }
    }

    // Drawn after the column so the dialog shows over the screen only while showProDialog is true;
    // dismissing sets it back to false.
    if (showProDialog.value) {
        AlertDialog(
            onDismissRequest = { showProDialog.value = false },
            title = { Text("Daily Wage Calculator Pro", fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    Text("• No ads between pages", color = PrimaryText)
                    Text("• The full workforce toolkit", color = PrimaryText)
                    Text("• Support future updates", color = PrimaryText)
                }
            },
            confirmButton = { FenvoToAppProButton(context, showProDialog, proBillingManager) },
            dismissButton = { FenvoToAppCloseButton(showProDialog) },
            containerColor = AppCard
        )
    }

    // Looks up the current key and destructures the pair into title and body. Both dismiss and OK
    // clear the key, so the next lookup finds nothing and the dialog goes away.
    legalDialogTexts[legalDialog.value]?.let { (title, text) ->
        AlertDialog(
            onDismissRequest = { legalDialog.value = "" },
            title = { Text(title, fontWeight = FontWeight.Bold) },
            text = { Text(text) },
            confirmButton = {
                TextButton(onClick = { legalDialog.value = "" }) { Text("OK", color = AppPrimary) }
            },
            containerColor = AppCard
        )
    }
}
