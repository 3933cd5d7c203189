/*
 * Robolectric tests that drive MainActivity as a user would, through the rule and helpers of
 * AppTest. Most tests write fixed data into the repository and step past the welcome screen with
 * startApp. They then act through the drawer, the bottom bar or dialogs, and check both the
 * repository and the on-screen text. File pickers are answered through the activity's Robolectric
 * shadow, so backup and restore run end to end against files in the cache directory.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.fenvoto.calculator.data.model.PayrollPaymentModel
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel
import com.fenvoto.calculator.data.repository.WageRepositoryProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShellTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access reads the current test's Application.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val repository get() = WageRepositoryProvider.get(context)

    /**
     * Prints every Text on screen, read from the unmerged tree so that each Text node is listed
     * separately; it asserts nothing.
     */
    private fun printScreen(name: String) {
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("== $name: " + texts.joinToString(" | "))
    }

    private fun seed() {
        // One worker, Ravi, with wage 500, one Present record and one payment of 200. The restore
        // test checks exactly the name, the 500 wage and the 200 amount.
        repository.saveWorkers(listOf(WorkerModel(1, "Ravi", 500.0)))
        repository.saveWorkRecords(listOf(WorkRecordModel(2, "Ravi", "01/03/2026", "Present", 500.0)))
        repository.savePayrollPayments(listOf(PayrollPaymentModel(3, "Ravi", "2026-03", 200.0)))
    }

    /** Answers the file picker that the last click opened with [file]. */
    private fun answerPicker(file: File) {
        val shadow = shadowOf(rule.activity)
        // Takes the intent the click started; receiveResult then returns RESULT_OK with the file's
        // Uri as the picker's answer.
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    @Test
    fun firstStartShowsSplashThenWelcome() {
        // The splash title is checked right away, before any waiting.
        rule.onNodeWithText("Daily Wage Calculator").assertExists()
        printScreen("Splash")
        waitForText("Welcome")
        rule.onNodeWithText("Restore").assertExists()
        printScreen("Welcome")
        startApp()
        rule.onNodeWithContentDescription("Menu").assertExists()
        printScreen("Home")
        // After recreation the app must go straight to Home: the Menu button returns and Welcome
        // never appears.
        rule.activityRule.scenario.recreate()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText("Welcome").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun inAppBackupWritesAFileThatRestoresAfterConfirmation() {
        seed()
        startApp()
        openDrawerEntry("Backup & Restore")
        val file = File(context.cacheDir, "backup.json")
        rule.onNodeWithText("Create Backup File").performClick()
        answerPicker(file)
        rule.onNodeWithText("Backup saved successfully.").assertExists()
        rule.onNodeWithText("OK").performClick()
        // Empties the repository directly, so the restored values below can only come from the
        // file.
        repository.saveWorkers(emptyList())
        repository.saveWorkRecords(emptyList())
        repository.savePayrollPayments(emptyList())

        rule.onNodeWithText("Restore From Backup File").performClick()
        answerPicker(file)
        // Confirms the restore in the dialog that the picked file opens.
        rule.onNodeWithText("Restore").performClick()
        rule.waitForIdle()
        assertEquals(listOf("Ravi"), repository.getWorkers().map { it.name })
        assertEquals(listOf(500.0), repository.getWorkRecords().map { it.wage })
        assertEquals(listOf(200.0), repository.getPayrollPayments().map { it.amount })
        rule.onNodeWithText("Workers: 1").assertExists()
    }

    @Test
    fun inAppRestoreRefusesAnInvalidFile() {
        seed()
        startApp()
        openDrawerEntry("Backup & Restore")
        // The file is valid JSON with a backupVersion and an app field, but the restore refuses
        // it.
        val file = File(context.cacheDir, "other.json").apply { writeText("""{"backupVersion": 1, "app": "Other"}""") }
        rule.onNodeWithText("Restore From Backup File").performClick()
        answerPicker(file)
        rule.onNodeWithText("Invalid backup: Not a Daily Wage Calculator backup").assertExists()
        // The seeded worker is still there, so the refused restore wrote nothing.
        assertEquals(1, repository.getWorkers().size)
    }

    @Test
    fun resetClearsEverythingAndStartsEmpty() {
        seed()
        // Creates a photo file so the test can check that reset removes the whole worker_photos
        // directory.
        File(context.filesDir, "worker_photos").mkdirs()
        File(context.filesDir, "worker_photos/worker_1.jpg").writeText("jpg")
        startApp()
        openDrawerEntry("Reset app")
        rule.onNodeWithText("Reset").performClick()
        waitForText("Welcome")
        assertTrue(repository.getWorkers().isEmpty() && repository.getWorkRecords().isEmpty() && repository.getPayrollPayments().isEmpty())
        assertFalse(File(context.filesDir, "worker_photos").exists())
        // Reset also removes the has_started_before preference along with the data.
        assertFalse(context.getSharedPreferences("daily_wage_prefs", Context.MODE_PRIVATE).contains("has_started_before"))
        startApp()
        openDrawerEntry("Backup & Restore")
        rule.onNodeWithText("Workers: 0").assertExists()
    }

    /**
     * Matching on heading semantics keeps a drawer label or a button with the same text from
     * satisfying the check.
     */
    private fun assertTitle(title: String) = rule.onNode(isHeading() and hasText(title)).assertExists()

    @Test
    fun drawerEntriesAndBottomBarOpenTheirPages() {
        startApp()
        // The drawer's entries exist while it is closed but are not displayed.
        rule.onNodeWithText("Labours").assertIsNotDisplayed()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Labours").assertIsDisplayed()
        rule.onNodeWithText("UNLOCK PRO").assertExists()
        // A second Menu click closes the drawer before the loop, because openDrawerEntry opens it
        // again itself.
        rule.onNodeWithContentDescription("Menu").performClick()
        // Each pair is a drawer label and the page title it must open. Labels and titles differ;
        // for example, Backup opens the page titled Settings.
        val entries = listOf(
            "Labours" to "Workers", "Attendance" to "Attendance", "Attendance Calendar" to "Attendance Calendar",
            "Payment Ledger" to "Payroll", "Insights" to "Payroll History", "Evidence" to "Worker Reports",
            "Compliance" to "Reports & Export", "Settings" to "Search", "Backup" to "Settings", "Daily Wage" to "Daily Wage"
        )
        for ((entry, title) in entries) {
            openDrawerEntry(entry)
            assertTitle(title)
        }
        // The bottom bar pairs, where the PRO tab leads to the Settings title.
        for ((tab, title) in listOf("Workers" to "Workers", "Attendance" to "Attendance", "Payroll" to "Payroll", "PRO" to "Settings", "Home" to "Daily Wage")) {
            openTab(tab)
            assertTitle(title)
        }
    }

    @Test
    fun addingAWorkerShowsAnInterstitialButNotAgainWithinTwoMinutes() {
        startApp()
        openTab("Workers")
        fun addWorker(name: String) {
            rule.onNodeWithText("Add Worker").performClick()
            // Each field is found by its label text plus a SetText action, so a plain Text with
            // the same words is not matched.
            rule.onNode(hasText("Worker Name") and hasSetTextAction()).performTextReplacement(name)
            rule.onNode(hasText("Daily Wage") and hasSetTextAction()).performTextReplacement("500")
            rule.onNodeWithText("Save").performClick()
            rule.waitForIdle()
        }
        addWorker("Ravi")
        val first = interstitialShownAt()
        assertTrue(first > 0)
        addWorker("Sita")
        assertEquals(2, repository.getWorkers().size)
        // The second add leaves the timestamp unchanged, so no second interstitial was shown.
        assertEquals(first, interstitialShownAt())
    }
}
