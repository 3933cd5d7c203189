/*
 * Maps a screen index to one of ten composable screens, handing each the same worker, record and
 * payroll-payment lists captured at construction. User actions come back through callbacks: some
 * only raise MutableState flags or set a selected worker for dialogs and profiles owned by the
 * caller, while edits are built into whole replacement lists, converted with the to...Model
 * mappers and written to the WageViewModel. The held lists are fixed for the life of an instance,
 * so changes written to the view model appear only through a new instance built with fresh data.
 */
package com.fenvoto.calculator

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenvoto.calculator.data.WageViewModel
import com.fenvoto.calculator.data.billing.ProBillingManager
import com.fenvoto.calculator.data.model.toPayrollPaymentModel
import com.fenvoto.calculator.data.model.toWorkRecordModel
import com.fenvoto.calculator.data.model.toWorkerModel

/**
 * Content shown inside the bottom navigation's animated screen switcher,
 * picked by the current screen index.
 */
internal class FenvoToAppScreenContent(
    private val workers: List<Worker>,
    private val records: List<WorkRecord>,
    private val payrollPayments: List<PayrollPayment>,
    private val wageViewModel: WageViewModel,
    private val context: Context,
    private val proBillingManager: ProBillingManager,
    private val showAddRecord: MutableState<Boolean>,
    private val showAddWorker: MutableState<Boolean>,
    private val selectedWorker: MutableState<Worker?>,
    private val showEditWorker: MutableState<Boolean>,
    private val showWorkerProfile: MutableState<Boolean>,
    private val attendanceWorker: MutableState<Worker?>,
    private val isPro: State<Boolean>
) {

    /**
     * Builds the replacement list from the held list, dropping every worker whose id equals the
     * selected one (duplicates of that id go too), and sends the whole list to the view model
     * rather than deleting one entry. An id not in the list leaves it unchanged, but it is still
     * resent.
     */
    private fun updateWorkersAfterDelete(selected: Worker) {
        val updatedList = workers.filter { it.id != selected.id }
        wageViewModel.setWorkers(updatedList.map { it.toWorkerModel() })
    }

    /**
     * Flips only the active flag of workers matching the selected id, using copy so the originals
     * stay untouched; e.g. workers 1 (active) and 2 (active) with 2 toggled give 1 active and 2
     * inactive, and the full list goes to the view model.
     */
    private fun updateWorkersAfterToggle(selected: Worker) {
        val updatedList = workers.map { worker ->
            if (worker.id == selected.id) {
                worker.copy(active = !worker.active)
            } else {
                worker
            }
        }
        wageViewModel.setWorkers(updatedList.map { it.toWorkerModel() })
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        screenIndex: Int
    ) {
        // Indices 0 to 9 each pick one screen; any other value matches no branch, so nothing is
        // drawn.
        when (screenIndex) {
            0 -> HomeScreen(
                workers = workers,
                recentRecords = records,
                payrollPayments = payrollPayments,
                onAddRecord = {
                    showAddRecord.value = true
                }
            )

            // For edit and profile, the selected worker is set before the show flag, so whatever
            // reacts to the flag finds the worker already in place.
            1 -> WorkersScreen(
                workers = workers,
                onAddWorker = {
                    showAddWorker.value = true
                },
                onDeleteWorker = { worker ->
                    updateWorkersAfterDelete(worker)
                },
                onEditWorker = { worker ->
                    selectedWorker.value = worker
                    showEditWorker.value = true
                },
                onOpenWorkerProfile = { worker ->
                    selectedWorker.value = worker
                    showWorkerProfile.value = true
                },
                onToggleWorker = { worker ->
                    updateWorkersAfterToggle(worker)
                }
            )

            2 -> HistoryScreen(
                records = records
            )

            3 -> ReportsExportScreen(
                workers = workers,
                records = records,
                payrollPayments = payrollPayments
            )

            // Only active workers are offered here and on payroll, so a worker toggled off drops
            // out of these two screens but stays on the others. The record callback gets a full
            // list that replaces all work records, and a worker opened here is kept in
            // attendanceWorker and returns as initialWorker on the next composition.
            4 -> AdvancedAttendanceScreen(
                workers = workers.filter { it.active },
                records = records,
                onAddOrUpdateRecord = { updatedRecord ->
                    wageViewModel.setWorkRecords(updatedRecord.map { it.toWorkRecordModel() })
                },
                onOpenWorkerProfile = { worker ->
                    attendanceWorker.value = worker
                },
                initialWorker = attendanceWorker.value
            )

            5 -> PayrollScreen(
                workers = workers.filter { it.active },
                records = records,
                payrollPayments = payrollPayments,
                onPayrollPaymentsChange = { updatedPayments ->
                    wageViewModel.setPayrollPayments(updatedPayments.map { it.toPayrollPaymentModel() })
                }
            )

            6 -> WorkerReportsScreen(
                workers = workers,
                records = records,
                payrollPayments = payrollPayments
            )

            7 -> PayrollHistoryScreen(
                workers = workers,
                records = records,
                payrollPayments = payrollPayments
            )

            // isPro is read here during composition, so a change to it recomposes this branch with
            // the new value.
            8 -> SettingsScreen(
                context = context,
                proBillingManager = proBillingManager,
                isPro = isPro.value
            )

            9 -> SearchScreen(
                workers = workers,
                records = records,
                payrollPayments = payrollPayments
            )
        }
    }
}
