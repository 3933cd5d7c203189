package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenvoto.calculator.data.WageViewModel
import com.fenvoto.calculator.data.billing.ProBillingManager
import kotlinx.coroutines.CoroutineScope

// TEMPORARY placeholders (issue 3), replaced by the real code.
@Composable fun FenvoToApp(onResetAppClick: () -> Unit, onWorkerAdded: () -> Unit, onWorkerDeleted: () -> Unit, onSummaryClick: () -> Unit, onRestoreCompleted: (List<Worker>, List<WorkRecord>, List<PayrollPayment>) -> Unit) {}
@Composable fun FenvoToAppTopBar(selectedTab: MutableState<Int>, drawerScope: CoroutineScope, drawerState: DrawerState) {}
@Composable fun FenvoToAppBottomBar(selectedTab: MutableState<Int>, isPro: State<Boolean>) {}
fun selectDrawerTab(drawerScope: CoroutineScope, selectedTab: MutableState<Int>, activity: Activity, isPro: State<Boolean>, drawerState: DrawerState, index: Int) {}
@Composable fun AnimatedContentScope.FenvoToAppPremiumPage(page: Int, workers: List<Worker>, records: List<WorkRecord>, payrollPayments: List<PayrollPayment>, wageViewModel: WageViewModel, context: Context, proBillingManager: ProBillingManager, showAddRecord: MutableState<Boolean>, showAddWorker: MutableState<Boolean>, selectedWorker: MutableState<Worker?>, showEditWorker: MutableState<Boolean>, showWorkerProfile: MutableState<Boolean>, attendanceWorker: MutableState<Worker?>, isPro: State<Boolean>) {}
