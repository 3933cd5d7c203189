/*
 * Tests the Workers tab: adding with validation, editing, deactivating and deleting workers, and
 * picking and cropping a profile photo, plus a plain unit test of cropBitmapToSelection.
 * openWorkers stores the given workers before starting the app, so seeding must come first. fill
 * scrolls the dialog's own scrollable list to a labelled text field before replacing its text,
 * because fields out of view are not composed. Results are checked on screen and through the
 * repository, and the photo test reads the saved image file's pixels.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.fenvoto.calculator.data.model.WorkerModel
import com.fenvoto.calculator.data.repository.WageRepositoryProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkersTest : AppTest() {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val repository get() = WageRepositoryProvider.get(context)

    /**
     * True when any node's text contains the given text, so it checks absence as well as presence
     * without throwing.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openWorkers(vararg seeded: WorkerModel) {
        repository.saveWorkers(seeded.toList())
        startApp()
        openTab("Workers")
    }

    /** The dialog's list composes only the fields in view, so the field is scrolled to first. */
    private fun fill(label: String, text: String) {
        val field = hasText(label) and hasSetTextAction()
        rule.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog())).performScrollToNode(field)
        rule.onNode(field).performTextReplacement(text)
    }

    private fun save() {
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()
    }

    @Test
    fun addedWorkersAreListedAndKeptAndABlankNameIsRefused() {
        openWorkers()
        rule.onNodeWithText("Add Worker").performClick()
        // An empty form is refused with a name error; a non-numeric wage is refused next.
        save()
        rule.onNodeWithText("Enter the worker's name").assertExists()
        fill("Worker Name", "Ravi")
        fill("Daily Wage", "abc")
        save()
        rule.onNodeWithText("Enter a valid daily wage").assertExists()
        fill("Daily Wage", "500")
        // Only Ravi gets a joining date; Sita is saved without one.
        fill("Joining Date", "01/03/2026")
        save()
        rule.onNodeWithText("Add Worker").performClick()
        fill("Worker Name", "Sita")
        fill("Daily Wage", "450")
        save()
        assertEquals(listOf("Ravi" to 500.0, "Sita" to 450.0), repository.getWorkers().map { it.name to it.wage })
        // Two workers added in one session get different ids.
        assertTrue(repository.getWorkers().let { it[0].id != it[1].id })

        // After recreation the test waits up to 5 s for the Daily Wage Calculator text to
        // disappear before opening the tab.
        rule.activityRule.scenario.recreate()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Daily Wage Calculator").fetchSemanticsNodes().isEmpty() }
        openTab("Workers")
        for (line in listOf("Ravi", "Joined: 01/03/2026", "Sita", "Daily wage: ₹450")) {
            // Scrolling to each line fails if it is missing, so this checks the workers survived
            // the restart.
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(line))
        }
    }

    @Test
    fun editChangesEveryField() {
        openWorkers(WorkerModel(1, "Ravi", 500.0))
        rule.onNodeWithText("Edit").performClick()
        fill("Worker Name", "Ramesh")
        fill("Daily Wage", "650.5")
        fill("Phone", "9876543210")
        fill("Address", "12 Market Road")
        fill("Joining Date", "05/01/2026")
        fill("Overtime Rate", "80")
        save()
        // A fractional wage shows two decimals, ₹650.50, while the whole overtime rate shows as
        // ₹80.
        for (line in listOf("Ramesh", "Daily wage: ₹650.50", "Phone: 9876543210", "Address: 12 Market Road", "Joined: 05/01/2026", "OT rate: ₹80/hour")) {
            rule.onNodeWithText(line).assertExists()
        }
        // WorkerModel equality compares every field, so the stored worker must match each edit
        // with its id still 1.
        assertEquals(listOf(WorkerModel(1, "Ramesh", 650.5, "9876543210", "12 Market Road", "05/01/2026", 80.0)), repository.getWorkers())
    }

    @Test
    fun deactivatedWorkerLeavesAttendanceAndPayrollAndDeleteRemovesAWorker() {
        openWorkers(WorkerModel(1, "Ravi", 500.0), WorkerModel(2, "Sita", 450.0))
        // Index 1 is Sita's card; once deactivated it offers Activate and shows Inactive.
        rule.onAllNodesWithText("Deactivate")[1].performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Activate").assertExists()
        rule.onNodeWithText("Inactive").assertExists()
        // Inactive workers are left out of Attendance and Payroll; the tab name is the assertion
        // message.
        for (tab in listOf("Attendance", "Payroll")) {
            openTab(tab)
            assertTrue(tab, shown("Ravi") && !shown("Sita"))
        }
        openTab("Workers")
        // Index 0 is Ravi; deleting him removes him from the repository and the list.
        rule.onAllNodesWithText("Delete")[0].performClick()
        rule.waitForIdle()
        assertEquals(listOf("Sita"), repository.getWorkers().map { it.name })
        assertTrue(!shown("Ravi") && shown("Sita"))
        // onWorkerDeleted ran: it asks for an interstitial.
        assertTrue(interstitialShownAt() > 0)
    }

    @Test
    fun profilePhotoIsPickedZoomedMovedAndSavedThenSummaryOpensEvidence() {
        openWorkers(WorkerModel(42, "Ravi", 500.0))
        rule.onNodeWithText("Profile").performClick()
        rule.onNodeWithText("Add profile photo").performClick()
        // 200 x 100: left half red, right half blue.
        val picked = File(context.cacheDir, "picked.png")
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) image.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        picked.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Add profile photo started an image picker for a result; it is answered with the PNG's
        // file URI.
        val shadow = shadowOf(rule.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals("image/*", request.intent.type)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        rule.waitForIdle()

        // Zoom in, then drag the image left so the frame shows part of its right (blue) half.
        rule.onNodeWithContentDescription("Photo to crop").performTouchInput {
            // The fingers move apart from 20 to 80 px off centre, zooming in, and the 300 px swipe
            // left pans the image so the frame covers blue.
            pinch(center - Offset(20f, 0f), center - Offset(80f, 0f), center + Offset(20f, 0f), center + Offset(80f, 0f))
            swipe(center, center - Offset(300f, 0f))
        }
        save()
        // The cropped photo is saved under the worker's id, 42, as a JPEG.
        val saved = BitmapFactory.decodeFile(File(context.filesDir, "worker_photos/worker_42.jpg").path)
        // The crop is square and narrower than the 100 px source height because it was zoomed; its
        // centre is tested with margins that tolerate JPEG compression.
        assertTrue(saved.width == saved.height && saved.width < 100)
        val middle = saved.getPixel(saved.width / 2, saved.height / 2)
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60)
        rule.onNodeWithText("Change profile photo").assertExists()
        rule.onNodeWithContentDescription("Profile photo").assertExists()

        // Summary leaves the profile and opens the Worker Reports page.
        rule.onNodeWithText("Summary").performClick()
        rule.waitForIdle()
        // onSummaryClick ran: it asks for an interstitial.
        assertTrue(interstitialShownAt() > 0)
        rule.onNodeWithText("Summary").assertDoesNotExist()
        rule.onNodeWithText("Worker Reports").assertExists()
    }
}

/**
 * Checks cropBitmapToSelection's arithmetic directly, without the UI.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerPhotoCropTest {
    @Test
    fun cropStaysInsideTheImageAndRefusesAnEmptyFrame() {
        // 200 x 100, pixel x holds x as its red value: a crop's first column tells where it starts.
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) source.setPixel(x, y, Color.rgb(x, 0, 0))
        // Returns the crop's first red value, which is its start x, and its width, for a 100 px
        // frame and no vertical pan.
        fun startAndSide(zoom: Float, panX: Float) = cropBitmapToSelection(source, 100f, zoom, panX, 0f)!!.let { Color.red(it.getPixel(0, 0)) to it.width }
        // Zoom 1: the square spans the full 100 px height, centred, so it starts at (200 − 100) /
        // 2 = 50; zoom 2 halves it to 50, starting at (200 − 50) / 2 = 75.
        assertEquals(50 to 100, startAndSide(1f, 0f))
        assertEquals(75 to 50, startAndSide(2f, 0f))
        // Frame 100 px over a 100 px high image at zoom 2: 2 screen px per source px.
        assertEquals(105 to 50, startAndSide(2f, -60f))
        // A −1000 pan is clamped so the crop ends at the right edge: 200 − 50 = 150.
        assertEquals(150 to 50, startAndSide(2f, -1000f))
        // Zoom 0.5 cannot make the crop larger than the 100 px height, and the large positive pan
        // is clamped to the left edge, start 0.
        assertEquals(0 to 100, startAndSide(0.5f, 1000f))
        // A zero-size frame yields null instead of a crop.
        assertEquals(null, cropBitmapToSelection(source, 0f, 1f, 0f, 0f))
    }
}
