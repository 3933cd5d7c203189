/*
 * Turns one month of workers, attendance records and payments into export files: a CSV with one
 * quoted row per record, and an A4 PDF with a summary block per worker followed by its record
 * lines. Both builders match records by worker name and recordMonthKey, and price each record as a
 * status-based wage plus overtime minus advance and deduction. They cap the month's payments at
 * the worker's non-negative payable total. The PDF builder keeps page, canvas and cursor state in
 * local closures, so body text goes through line() to get page breaks.
 */
package com.fenvoto.calculator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream

internal object ExportUtils {
    /**
     * Wraps a field in quotes and doubles inner quotes, so commas and quotes stay in one cell; a"b
     * becomes "a""b".
     */
    private fun csvQ(s: String): String = "\"" + s.replace("\"", "\"\"") + "\""

    fun buildCsv(
        workers: List<Worker>,
        records: List<WorkRecord>,
        payments: List<PayrollPayment>,
        monthKey: String,
    ): String {
        val sb = StringBuilder()
        sb.appendLine("\uFEFFWorker,Date,Status,Base Wage,OT Hours,OT Rate,OT Pay,Advance,Deduction,Net,Attendance Type,Notes,Paid Amount,Outstanding,Payment Status,Payment Date,Payment Note")
        workers.forEach { worker ->
            val recs = records.filter { it.worker == worker.name && recordMonthKey(it) == monthKey }
            recs.forEach { r ->
                val base = when (r.status) {
                    "Present" -> worker.wage
                    "Half Day" -> worker.wage / 2.0
                    else -> 0.0
                }
                val ot = r.overtimeHours * worker.overtimeRate
                val net = base + ot - r.advance - r.deduction
                // This is the worker's whole-month total, recomputed per row, so paid, outstanding
                // and status repeat on each of that worker's rows; wage 100 with one Present and
                // one Half Day record gives 150 on both.
                val payable = recs.sumOf { rr ->
                    val b = when (rr.status) { "Present" -> worker.wage; "Half Day" -> worker.wage/2.0; else -> 0.0 }
                    b + (rr.overtimeHours * worker.overtimeRate) - rr.advance - rr.deduction
                }
                // A negative payable caps paid at 0, and overpayments are cut to payable.
                val paid = payments.filter { it.worker == worker.name && it.monthKey == monthKey }.sumOf { it.amount }.coerceAtMost(payable.coerceAtLeast(0.0))
                val out = (payable - paid).coerceAtLeast(0.0)
                // Zero or negative payable counts as PAID even with no payment.
                val status = when { payable <= 0.0 || paid >= payable -> "PAID"; paid > 0.0 -> "PARTIAL"; else -> "UNPAID" }
                // All matching payments are summed, but only the first one's date and note are
                // shown.
                val p = payments.firstOrNull { it.worker == worker.name && it.monthKey == monthKey }
                sb.appendLine(listOf(worker.name, r.date, r.status, reportFmt(base), reportFmt(r.overtimeHours), reportFmt(worker.overtimeRate), reportFmt(ot), reportFmt(r.advance), reportFmt(r.deduction), reportFmt(net), r.attendanceType, r.notes, reportFmt(paid), reportFmt(out), status, p?.paidDate ?: "", p?.note ?: "").joinToString(",") { csvQ(it) })
            }
        }
        return sb.toString()
    }

    fun buildPdf(
        context: Context,
        workers: List<Worker>,
        records: List<WorkRecord>,
        payments: List<PayrollPayment>,
        monthKey: String,
    ): ByteArray {
        val doc = PdfDocument()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 9f }
        val bold = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT_BOLD; textSize = 12f }
        val title = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT_BOLD; textSize = 20f }
        var pageNum = 0
        var page: PdfDocument.Page? = null
        var canvas: Canvas? = null
        var y = 32f
        fun finishPage() { page?.let { doc.finishPage(it) }; page = null; canvas = null }
        // A 595 by 842 point page; each new page resets the cursor and draws the title and month
        // heading first.
        fun newPage() { pageNum += 1; val info = PdfDocument.PageInfo.Builder(595, 842, pageNum).create(); page = doc.startPage(info); canvas = page!!.canvas; y = 32f; canvas!!.drawText("Daily Wage Calculator", 32f, y, title); y += 24f; canvas!!.drawText("Monthly Report: $monthKey", 32f, y, bold); y += 18f }
        // Starts a page when none is open or the cursor passes 800 (842 minus 42); text is cut to
        // 105 characters.
        fun line(text: String, strong: Boolean = false) { if (page == null || y > 842 - 42f) { finishPage(); newPage() }; canvas!!.drawText(text.take(105), 32f, y, if (strong) bold else paint); y += if (strong) 17f else 13f }
        newPage()
        line("Workers: ${workers.size}", true)
        workers.forEach { worker ->
            line("")
            line(worker.name, true)
            val recs = records.filter { it.worker == worker.name && recordMonthKey(it) == monthKey }
            val p = recs.count { it.status == "Present" }; val h = recs.count { it.status == "Half Day" }; val a = recs.count { it.status == "Absent" }; val l = recs.count { it.status == "Leave" }; val ho = recs.count { it.status == "Holiday" }
            // Overtime pay from summed hours times the rate equals the per-record sum.
            val base = recs.sumOf { when(it.status){"Present"->worker.wage;"Half Day"->worker.wage/2.0;else->0.0} }; val otHours = recs.sumOf{it.overtimeHours}; val otPay=otHours*worker.overtimeRate; val adv=recs.sumOf{it.advance}; val ded=recs.sumOf{it.deduction}; val payable=base+otPay-adv-ded
            val paid=payments.filter{it.worker==worker.name&&it.monthKey==monthKey}.sumOf{it.amount}.coerceAtMost(payable.coerceAtLeast(0.0))
            val out=(payable-paid).coerceAtLeast(0.0)
            val status=when{payable<=0.0||paid>=payable->"PAID"; paid>0.0->"PARTIAL"; else->"UNPAID"}
            val payEntry=payments.firstOrNull{it.worker==worker.name&&it.monthKey==monthKey}
            line("Attendance: P $p  H $h  A $a  L $l  Holiday $ho")
            line("Base ${reportMoney(base)}  OT ${reportMoney(otPay)} (${reportFmt(otHours)} h)")
            line("Advance ${reportMoney(adv)}  Deduction ${reportMoney(ded)}")
            line("Net Payable ${reportMoney(payable)}", true)
            line("Paid ${reportMoney(paid)}  Outstanding ${reportMoney(out)}")
            line("Payment Status: $status")
            payEntry?.paidDate?.takeIf { it.isNotBlank() }?.let { line("Paid Date: $it") }
            recs.forEach { r ->
                val b = when(r.status){"Present"->worker.wage;"Half Day"->worker.wage/2.0;else->0.0}
                val net=b+(r.overtimeHours*worker.overtimeRate)-r.advance-r.deduction
                line("${r.date} | ${r.status} | OT ${reportFmt(r.overtimeHours)} | Net ${reportMoney(net)}${if(r.notes.isBlank()) "" else " | ${r.notes}"}")
            }
        }
        // The last open page must be finished before writeTo.
        finishPage()
        // The caller receives the finished PDF as a byte array.
        val out = ByteArrayOutputStream(); doc.writeTo(out); doc.close(); return out.toByteArray()
    }
}
