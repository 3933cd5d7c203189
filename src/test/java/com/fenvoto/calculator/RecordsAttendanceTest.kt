/*
 * Exercises adding a work record from the home screen, marking attendance day by day, and the
 * attendance calendar's totals, checking both the screen and the records stored in the wage
 * repository. putWorkers seeds Ravi, active at 500 a day with 50 an hour of overtime, and Sita,
 * inactive, before startApp so the app loads them. scrollTo brings rows into view first because
 * the default screen is too small to compose them all, and click waits for idle so repository
 * writes finish before a test reads them back.
 */
package com.fenvoto.calculator

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel
import com.fenvoto.calculator.data.repository.WageRepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordsAttendanceTest : AppTest() {
    private val repo get() = WageRepositoryProvider.get(ApplicationProvider.getApplicationContext())

    private fun putWorkers() = repo.saveWorkers(
        listOf(WorkerModel(1, "Ravi", 500.0, overtimeRate = 50.0), WorkerModel(2, "Sita", 400.0, active = false))
    )

    /** Brings a row of the page's list on screen (the test screen is small). */
    private fun scrollTo(text: String) {
        // performScrollToNode fails when no item matches, so each call also checks that the row
        // exists.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun homeAddRecordAddsItAndRefusesNoWorker() {
        putWorkers()
        startApp()
        scrollTo("Add Record")
        click("Add Record")
        // Saving with no worker chosen shows an error and stores nothing.
        click("Save")
        rule.onNodeWithText("Select a worker").assertExists()
        assertTrue(repo.getWorkRecords().isEmpty())

        click("Ravi")
        // The 31st of February does not exist, so the date is refused even though it has the
        // dd/MM/yyyy shape.
        rule.onNodeWithText("Date (dd/MM/yyyy)").apply { performTextClearance(); performTextInput("31/02/2024") }
        click("Save")
        rule.onNodeWithText("Enter the date as dd/MM/yyyy").assertExists()
        // Today's date in the app's own format makes the next save valid.
        rule.onNodeWithText("Date (dd/MM/yyyy)").apply { performTextClearance(); performTextInput(formatRecordDate(Calendar.getInstance())) }
        rule.onNodeWithText("OT Hours").performTextInput("2")
        rule.onNodeWithText("Advance").performTextInput("100")
        // Saves 2 overtime hours and a 100 advance: overtime is 2 × 50 = 100 and the wage stays
        // 500.
        click("Save")

        val saved = repo.getWorkRecords().single()
        assertEquals(listOf("Ravi", "Present", 500.0, 100.0, 100.0, 2.0), listOf(saved.worker, saved.status, saved.wage, saved.overtime, saved.advance, saved.overtimeHours))
        scrollTo("Records")
        // Matches the stat card that holds both the Records label and the count 1.
        rule.onNode(hasText("Records") and hasText("1")).assertExists()
        // Home totals: wages 500 + 100 overtime = 600, net payable 600 − 100 advance = 500.
        rule.onNodeWithText("Wages: ₹600").assertExists()
        rule.onNodeWithText("Net payable: ₹500").assertExists()
        scrollTo("Net: ₹500")
        rule.onNodeWithText("OT: 2 h, ₹100").assertExists()
        rule.onNodeWithText("Net: ₹500").assertExists()
    }

    @Test
    fun attendanceMonthMovesAndMarkingReplacesTheDay() {
        putWorkers()
        startApp()
        openTab("Attendance")
        // The tab opens on the current month; ‹ and › each move one month, so ‹, ›, ›, ‹ shows the
        // previous and next months and ends where it began.
        val month = Calendar.getInstance()
        rule.onNodeWithText(monthTitle(month)).assertExists()
        click("‹")
        rule.onNodeWithText(monthTitle((month.clone() as Calendar).apply { add(Calendar.MONTH, -1) })).assertExists()
        click("›")
        click("›")
        rule.onNodeWithText(monthTitle((month.clone() as Calendar).apply { add(Calendar.MONTH, 1) })).assertExists()
        click("‹")
        // Sita is inactive, so no attendance row is offered for her.
        rule.onNodeWithText("Sita").assertDoesNotExist()

        val first = formatRecordDate((month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) })
        scrollTo(first)
        // Clicking the 1st marks the only active worker Present at his 500 wage.
        click(first)
        val marked = repo.getWorkRecords().single()
        assertEquals(listOf("Ravi", first, "Present", 500.0), listOf(marked.worker, marked.date, marked.status, marked.wage))
        rule.onNode(hasText(first) and hasText("Present")).assertExists()

        // Choosing Absent and clicking the same day again replaces that day's record in place:
        // same id, status Absent, wage 0, still one record.
        click("Absent")
        click(first)
        val replaced = repo.getWorkRecords().single()
        assertEquals(listOf(marked.id, "Absent", 0.0), listOf(replaced.id, replaced.status, replaced.wage))
        rule.onNode(hasText(first) and hasText("Absent")).assertExists()
        rule.onNodeWithText("1 attendance records").assertExists()
    }

    @Test
    fun attendanceCalendarShowsTotalsAndEachRecord() {
        putWorkers()
        // Record 10 should net 550 and record 11, Absent with a 20 deduction, −20, so the
        // calendar's total is 550 − 20 = 530 with one present day.
        repo.saveWorkRecords(
            listOf(
                WorkRecordModel(10, "Ravi", "02/01/2025", "Present", 500.0, 100.0, 50.0, 0.0, overtimeHours = 2.0),
                WorkRecordModel(11, "Ravi", "03/01/2025", "Absent", 0.0, 0.0, 0.0, 20.0)
            )
        )
        startApp()
        openDrawerEntry("Attendance Calendar")
        rule.onNodeWithText("Records: 2").assertExists()
        rule.onNodeWithText("Present days: 1").assertExists()
        rule.onNodeWithText("Total net: ₹530").assertExists()
        // Scrolling fails when no row has the text.
        scrollTo("Net: ₹550")
        scrollTo("Net: -₹20")
    }
}
