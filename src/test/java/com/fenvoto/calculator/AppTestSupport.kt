package com.fenvoto.calculator

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.fenvoto.calculator.data.repository.WageRepositoryProvider
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Every test gets a new Application, but process-wide objects outlive it: drop the repository and
 * the view model factory (both hold the old Application), and the ad controller's cache and
 * cooldown, before the activity starts.
 */
class ResetSingletonsRule : TestWatcher() {
    override fun starting(description: Description) {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        WageRepositoryProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(WageRepositoryProvider, null)
        for ((name, value) in listOf("interstitialAd" to null, "rewardedAd" to null, "rewardedLoading" to false, "lastInterstitialShownAt" to 0L)) {
            FenvoToAdController::class.java.getDeclaredField(name).apply { isAccessible = true }.set(FenvoToAdController, value)
        }
    }
}

/** Base of the tests that drive MainActivity as a user does. */
abstract class AppTest {
    val rule: AppRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ResetSingletonsRule()).around(rule)

    fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** When FenvoToAdController last showed an interstitial; 0 when it has shown none in this test. */
    fun interstitialShownAt(): Long =
        FenvoToAdController::class.java.getDeclaredField("lastInterstitialShownAt").apply { isAccessible = true }.get(FenvoToAdController) as Long

    /** Past the splash and the welcome screen, onto Home. */
    fun startApp() {
        waitForText("Start")
        rule.onNodeWithText("Start").performClick()
        rule.waitForIdle()
    }

    /** A bottom bar item, found by its icon's description (unmerged): Home, Workers, Attendance, Payroll, PRO. */
    fun openTab(label: String) {
        rule.onNodeWithContentDescription(label, useUnmergedTree = true).performClick()
        rule.waitForIdle()
    }

    /** A drawer entry, through the top bar's menu. */
    fun openDrawerEntry(label: String) {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.waitForIdle()
        // The drawer is composed after the page and its bars, so its entry is the last match.
        // Entries in its scrolling list are scrolled into view first.
        val entry = rule.onAllNodes(hasText(label) and hasClickAction()).onLast()
        if (runCatching { entry.assert(hasAnyAncestor(hasScrollAction())) }.isSuccess) entry.performScrollTo()
        entry.performClick()
        rule.waitForIdle()
    }
}
