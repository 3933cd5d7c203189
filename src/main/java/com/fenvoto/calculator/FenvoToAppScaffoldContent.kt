/*
 * Lays out the main screen as a Material Scaffold, with a top bar, a bottom bar and the animated
 * page area in between. The same selectedTab state goes to the top bar, bottom bar and page
 * content, so a change made through any holder is seen by all three on recomposition. Drawer scope
 * and state reach only the top bar. The data lists, view model, billing manager and dialog flags
 * pass unchanged to the page content.
 */
package com.fenvoto.calculator

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenvoto.calculator.data.WageViewModel
import com.fenvoto.calculator.data.billing.ProBillingManager
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun FenvoToAppScaffoldContent(
    selectedTab: MutableState<Int>,
    drawerScope: CoroutineScope,
    drawerState: DrawerState,
    isPro: State<Boolean>,
    workers: List<Worker>,
    records: List<WorkRecord>,
    payrollPayments: List<PayrollPayment>,
    wageViewModel: WageViewModel,
    context: Context,
    proBillingManager: ProBillingManager,
    showAddRecord: MutableState<Boolean>,
    showAddWorker: MutableState<Boolean>,
    selectedWorker: MutableState<Worker?>,
    showEditWorker: MutableState<Boolean>,
    showWorkerProfile: MutableState<Boolean>,
    attendanceWorker: MutableState<Worker?>
) {
    // The Scaffold computes padding from the measured bars and passes it to the content lambda;
    // forwarding it keeps pages clear of both bars.
    Scaffold(
        topBar = {
            FenvoToAppTopBar(
                selectedTab = selectedTab,
                drawerScope = drawerScope,
                drawerState = drawerState
            )
        },

        bottomBar = {
            FenvoToAppBottomBar(
                selectedTab = selectedTab,
                isPro = isPro
            )
        },

        containerColor = AppBackground

    ) { padding ->

        FenvoToAppPageContent(
            padding = padding,
            selectedTab = selectedTab,
            workers = workers,
            records = records,
            payrollPayments = payrollPayments,
            wageViewModel = wageViewModel,
            context = context,
            proBillingManager = proBillingManager,
            showAddRecord = showAddRecord,
            showAddWorker = showAddWorker,
            selectedWorker = selectedWorker,
            showEditWorker = showEditWorker,
            showWorkerProfile = showWorkerProfile,
            attendanceWorker = attendanceWorker,
            isPro = isPro
        )
    }
}
