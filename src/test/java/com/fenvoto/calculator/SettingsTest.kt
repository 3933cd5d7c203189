/*
 * Covers the PRO tab: the upgrade dialog, how Play Billing purchase updates switch Pro on,
 * rewarded-ad points and the legal dialogs. openSettings starts the app, opens the PRO tab and
 * waits for the reward-points line. To feed purchases without Play, appBillingManager reaches into
 * the running composition by reflection for the ProBillingManager the app holds, and the test
 * calls its purchasesUpdatedListener on the UI thread with Purchase objects built from JSON. Once
 * Pro is on, the bar item labelled PRO is labelled Settings.
 */
package com.fenvoto.calculator

import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.fenvoto.calculator.data.billing.ProBillingManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    // The bar item's icon description is only in the unmerged tree.
    private fun barItem(label: String) = rule.onNodeWithContentDescription(label, useUnmergedTree = true)

    private fun openSettings() {
        startApp()
        openTab("PRO")
        waitForText("Reward points:", substring = true)
    }

    private fun click(text: String) {
        // performScrollTo first because the page scrolls and off-screen buttons cannot be clicked.
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    /** The manager FenvoToApp remembered, found in the composition's slot table. */
    private fun appBillingManager(): ProBillingManager {
        // Reads a field by name from the object's class or the nearest superclass declaring it,
        // made accessible first; firstNotNullOf throws if no class in the chain has it, and !!
        // throws on a null value.
        fun field(o: Any, name: String): Any = generateSequence<Class<*>>(o.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.find { it.name == name } }
            .apply { isAccessible = true }.get(o)!!
        // The first child of the activity's content view is the Compose host view.
        val composeView = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Follows composition, then original, then slotTable to reach the composition's slot
        // table.
        val table = field(field(field(composeView, "composition"), "original"), "slotTable") as CompositionData
        // Depth-first: a group's own data is searched before its child groups, and the first
        // ProBillingManager found is returned.
        fun find(groups: Iterable<CompositionGroup>): ProBillingManager? = groups.firstNotNullOfOrNull { g ->
            g.data.filterIsInstance<ProBillingManager>().firstOrNull() ?: find(g.compositionGroups)
        }
        return find(table.compositionGroups)!!
    }

    /**
     * Builds a purchase for a product id and purchase state; the token includes both, so each
     * purchase differs.
     */
    private fun purchase(product: String, state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.fenvoto.calculator","productId":"$product",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$product-$state","acknowledged":false}""",
        "signature"
    )

    @Test
    fun upgradeOpensProDialogAndSubscribeStaysUnpaid() {
        openSettings()
        // With no billing service, Subscribe reports the error, closes the dialog and leaves the
        // PRO bar item.
        click("Upgrade to Pro • Pro")
        rule.onNodeWithText("• No ads between pages").assertExists()
        rule.onNodeWithText("Subscribe").performClick()
        waitForText("Google Play billing is unavailable. Please try again later.")
        rule.onNode(isDialog()).assertDoesNotExist()
        barItem("PRO").assertExists()

        // Cancel closes the dialog and the upgrade button stays.
        click("Upgrade to Pro • Pro")
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        rule.onNode(isDialog()).assertDoesNotExist()
        rule.onNodeWithText("Upgrade to Pro • Pro").assertExists()
    }

    @Test
    fun onlyAPurchasedProProductTurnsProOn() {
        openSettings()
        val listener = appBillingManager().purchasesUpdatedListener
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        rule.runOnUiThread {
            // Neither purchase counts: one is another product and the other is the Pro product in
            // state 4, so Pro stays off.
            listener.onPurchasesUpdated(ok, listOf(purchase("other_product", 0), purchase(ProBillingManager.PRO_PRODUCT_ID, 4)))
        }
        rule.waitForIdle()
        barItem("PRO").assertExists()
        rule.onNodeWithText("Upgrade to Pro • Pro").assertExists()

        // The Pro product in state 0 turns Pro on: the bar item becomes Settings, Pro active
        // shows, and the upgrade and unlock prompts disappear.
        rule.runOnUiThread { listener.onPurchasesUpdated(ok, listOf(purchase(ProBillingManager.PRO_PRODUCT_ID, 0))) }
        rule.waitForIdle()
        barItem("Settings").assertExists()
        rule.onNodeWithText("Pro active").assertExists()
        rule.onNodeWithText("Upgrade to Pro • Pro").assertDoesNotExist()
        rule.onNodeWithText("UNLOCK PRO").assertDoesNotExist()
    }

    @Test
    fun watchAdAddsPointsThatSurviveARestartAndLoadsTheNextAd() {
        openSettings()
        rule.onNodeWithText("Reward points: 0").assertExists()
        // Watching an ad adds 100 points and loads the next ad at once, so the button is offered
        // again.
        click("Watch Ad • +100 Points")
        rule.onNodeWithText("Reward points: 100").assertExists()
        rule.onNodeWithText("Rewarded ad is ready.").assertExists()
        rule.onNodeWithText("Watch Ad • +100 Points").assertExists()

        // Recreating the activity rebuilds the UI; the 100 points still show afterwards, so they
        // were persisted.
        rule.activityRule.scenario.recreate()
        waitForText("Daily Wage")
        openTab("PRO")
        waitForText("Reward points: 100")
    }

    @Test
    fun legalButtonsOpenTheirDialogs() {
        openSettings()
        for (name in listOf("Privacy Policy", "Terms & Conditions", "About", "Support")) {
            click(name)
            // The title must sit inside a dialog, not only on the button that opened it.
            rule.onNode(hasText(name) and hasAnyAncestor(isDialog())).assertExists()
            rule.onNodeWithText("OK").performClick()
            rule.waitForIdle()
            rule.onNode(isDialog()).assertDoesNotExist()
        }
    }
}
