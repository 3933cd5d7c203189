/*
 * Drives the app's payroll, salary slip, payment history, worker report, export and search screens
 * under Robolectric, checking both the amounts shown and what the wage repository stored. Each
 * test seeds workers, records and payments through seedAndStart before the app starts, so the
 * screens read that data at launch. Dates are built relative to today with month and day, so the
 * expected figures hold in any month. Navigation uses inherited helpers such as openTab,
 * openDrawerEntry and waitForText, while pay and export wrap the payment dialog and the
 * file-picker round trip.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.fenvoto.calculator.data.model.PayrollPaymentModel
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel
import com.fenvoto.calculator.data.repository.WageRepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

// A tall screen keeps every card of these short lists composed. (Widths such as w400dp make
// Material3 AlertDialog with a focused text field never idle under Robolectric.)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class PayrollReportsTest : AppTest() {
    /**
     * A getter, not a stored value, so each use asks WageRepositoryProvider again with the current
     * test's application context.
     */
    private val repo get() = WageRepositoryProvider.get(ApplicationProvider.getApplicationContext())
    /**
     * Moves to the 1st before adding months, so the result lands in the intended month: from the
     * 31st, an offset of -1 gives the 1st of the previous month instead of a clamped or skipped
     * date.
     */
    private fun month(offset: Int) = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, offset) }
    /**
     * Formats day d of the month that lies offset months from now with the app's formatRecordDate,
     * e.g. day(-1, 5) is the 5th of last month.
     */
    private fun day(offset: Int, d: Int) = formatRecordDate(month(offset).apply { set(Calendar.DAY_OF_MONTH, d) })
    /**
     * Keys for this month and last month, compared with the monthKey stored on payments and used
     * in export file names.
     */
    private val mk = monthKey(month(0))
    private val prevMk = monthKey(month(-1))

    // This month Ravi nets 800 + 150 + 580 = 1530 and Sita 1000; last month Ravi nets 600.
    private fun seedAndStart(vararg payments: PayrollPaymentModel) {
        // Ravi earns 600 a day plus 100 an hour of overtime and carries the phone and address that
        // the search test matches; Sita earns 500.
        repo.saveWorkers(listOf(WorkerModel(1, "Ravi", 600.0, phone = "98765", address = "Main Road", overtimeRate = 100.0), WorkerModel(2, "Sita", 500.0)))
        // Ravi's three records give 600 + 2 × 100 = 800, 300 − 150 = 150 and 600 − 20 = 580; his
        // record on the 5th of last month must stay out of this month's totals and exports.
        repo.saveWorkRecords(listOf(
            WorkRecordModel(1, "Ravi", day(0, 1), "Present", overtimeHours = 2.0),
            WorkRecordModel(2, "Ravi", day(0, 2), "Half Day", advance = 150.0),
            WorkRecordModel(3, "Ravi", day(0, 3), "Present", deduction = 20.0),
            WorkRecordModel(4, "Sita", day(0, 1), "Present"),
            WorkRecordModel(5, "Sita", day(0, 2), "Present", notes = "road work"),
            WorkRecordModel(6, "Ravi", day(-1, 5), "Present"),
        ))
        // Payments are written before startApp so the app loads them with everything else.
        repo.savePayrollPayments(payments.toList())
        startApp()
    }

    /**
     * Pay buttons are counted in card order, so index 0 is Ravi and 1 is Sita; the amount replaces
     * the field's whole text, and waitForIdle lets the save finish before the caller reads the
     * repository.
     */
    private fun pay(index: Int, amount: String) {
        rule.onAllNodesWithText("Pay")[index].performClick()
        rule.onNode(hasSetTextAction() and hasText("Total paid for the month")).performTextReplacement(amount)
        rule.onNodeWithText("Save Payment").performClick()
        rule.waitForIdle()
    }

    @Test
    fun payrollShowsNetsAndStoresCappedPayments() {
        seedAndStart()
        openTab("Payroll")
        // Unpaid: net and outstanding show the same amount.
        rule.onAllNodesWithText("₹1530").assertCountEquals(2)
        rule.onAllNodesWithText("₹1000").assertCountEquals(2)

        pay(0, "1000")
        // 1000 is below Ravi's 1530 net, so the payment is stored unpaid and the card shows
        // PARTIAL with 1530 − 1000 = 530 outstanding.
        assertEquals(listOf(Triple("Ravi", 1000.0, false)), repo.getPayrollPayments().map { Triple(it.worker, it.amount, it.paid) })
        assertEquals(mk, repo.getPayrollPayments().single().monthKey)
        rule.onNodeWithText("PARTIAL").assertExists()
        rule.onNodeWithText("₹530").assertExists()

        // Sita is paid 1200 against a 1000 net: the stored amount is capped at 1000 and marked
        // paid.
        pay(1, "1200")
        val sita = repo.getPayrollPayments().single { it.worker == "Sita" }
        assertEquals(1000.0, sita.amount, 0.0)
        assertTrue(sita.paid)
        rule.onNodeWithText("PAID").assertExists()
    }

    @Test
    fun salarySlipShowsTheMonthsFigures() {
        // Ravi's slip: base 600 + 300 + 600 = 1500, overtime 2 h × 100 = 200, less the 150 advance
        // and 20 deduction, gives 1530; the seeded 1000 payment leaves 530, hence PARTIAL. The
        // slip is one text node, so the string must match line for line.
        seedAndStart(PayrollPaymentModel(7, "Ravi", mk, 1000.0))
        openTab("Payroll")
        rule.onAllNodesWithText("Salary Slip")[0].performClick()
        rule.onNodeWithText("Ravi • " + monthTitle(month(0))).assertExists()
        rule.onNodeWithText(
            "Days present: 2\nHalf days: 1\nBase wage: ₹1500\nOvertime: ₹200 (2 h)\nAdvance: -₹150\nDeduction: -₹20\n" +
                "Net payable: ₹1530\nPaid: ₹1000\nOutstanding: ₹530\nStatus: PARTIAL"
        ).assertExists()
    }

    @Test
    fun payrollHistoryListsPaymentsByMonthAndWorker() {
        // Ravi paid 200 of last month's 600 and 1000 of this month's 1530, leaving 400 and 530;
        // Sita's 1000 is paid in full, leaving 0.
        seedAndStart(
            PayrollPaymentModel(1, "Ravi", prevMk, 200.0),
            PayrollPaymentModel(2, "Ravi", mk, 1000.0),
            PayrollPaymentModel(3, "Sita", mk, 1000.0, paid = true),
        )
        openDrawerEntry("Insights")
        // Reads a node's top edge in root coordinates; the current month's heading must lie above
        // last month's, so months are listed newest first.
        val top = { text: String -> rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top(monthTitle(month(0))) < top(monthTitle(month(-1))))
        // The counts follow from the seeded rows: Ravi appears once per month, both times PARTIAL,
        // and Sita once, PAID.
        rule.onAllNodesWithText("Ravi").assertCountEquals(2)
        rule.onAllNodesWithText("Sita").assertCountEquals(1)
        rule.onAllNodesWithText("₹1000").assertCountEquals(2)
        rule.onNodeWithText("₹530").assertExists()
        rule.onNodeWithText("₹0").assertExists()
        rule.onNodeWithText("₹200").assertExists()
        rule.onNodeWithText("₹400").assertExists()
        rule.onAllNodesWithText("PARTIAL").assertCountEquals(2)
        rule.onAllNodesWithText("PAID").assertCountEquals(1)
    }

    @Test
    fun workerReportsShowAllMonthTotals() {
        seedAndStart()
        openDrawerEntry("Evidence")
        // These totals span every month: Ravi's base 1500 + 600 = 2100, overtime 200, advance
        // −150, deduction −20 and net 1530 + 600 = 2130.
        listOf("₹2100", "₹200", "-₹150", "-₹20", "₹2130").forEach { rule.onNodeWithText(it).assertExists() }
        // Sita's base wage and net.
        rule.onAllNodesWithText("₹1000").assertCountEquals(2)
    }

    /** Clicks [button], checks the picker's type and file name, and answers it with a new file. */
    private fun export(button: String, type: String, name: String, message: String): File {
        // An empty temp file receives the export; the app writes into it through the file URI
        // returned below.
        val file = File.createTempFile("export", ".tmp")
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
        // The button launches a document-creation picker for a result; its action, MIME type and
        // suggested title are checked before it is answered.
        val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_CREATE_DOCUMENT, type, name), listOf(started.action, started.type, started.getStringExtra(Intent.EXTRA_TITLE)))
        // Returns RESULT_OK with the temp file's URI as if the user had chosen it, then waits for
        // the confirmation text, matched as a substring.
        shadowOf(rule.activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForText(message, substring = true)
        return file
    }

    @Test
    fun exportWritesTheChosenMonthsReport() {
        seedAndStart()
        openDrawerEntry("Compliance")
        // trimEnd drops the trailing newline so lines() yields no empty last element; csv[0] is
        // the header.
        val csv = export("Export CSV", "text/csv", "DailyWage_Report_$mk.csv", "CSV exported").readText().trimEnd().lines()
        // The header starts with a byte-order mark ahead of the column names.
        assertTrue(csv[0].startsWith("\uFEFFWorker,Date,Status"))
        // Only this month's five rows are exported, Ravi's before Sita's; names come from the
        // first column with their quotes trimmed.
        assertEquals(listOf("Ravi", "Ravi", "Ravi", "Sita", "Sita"), csv.drop(1).map { it.substringBefore(",").trim('"') })

        // PdfDocument has no Robolectric implementation (it throws "document is closed!"), so
        // here the PDF export can only show its failure message, leaving the file empty.
        val pdf = export("Export PDF", "application/pdf", "DailyWage_Report_$mk.pdf", "Export failed: ")
        assertEquals(0L, pdf.length())

        // Moves the report to next month, which has no records, so the CSV holds only its header
        // line.
        rule.onNodeWithText("›").performClick()
        val nextMk = monthKey(month(1))
        assertEquals(1, export("Export CSV", "text/csv", "DailyWage_Report_$nextMk.csv", "CSV exported").readText().trimEnd().lines().size)
    }

    @Test
    fun searchFindsWorkersRecordsAndPayments() {
        // The payment note adds a third place where road appears, besides Ravi's address and
        // Sita's record note.
        seedAndStart(PayrollPaymentModel(1, "Ravi", prevMk, 200.0, note = "road bonus"))
        openDrawerEntry("Settings")
        // Ravi's address, Sita's record note and Ravi's payment note all hold "road".
        rule.onNode(hasSetTextAction()).performTextInput("ROAD")
        // Each section heading carries its hit count, and a payment hit is titled with its worker
        // and month key.
        listOf("Workers (1)", "Ravi", "Records (1)", "Sita • " + day(0, 2), "Payments (1)", "Ravi • $prevMk")
            .forEach { rule.onNodeWithText(it).assertExists() }

        // Replacing rather than appending leaves a query that matches nothing.
        rule.onNode(hasSetTextAction()).performTextReplacement("zzqx")
        rule.onNodeWithText("No results").assertExists()
    }
}
