/*
 * Hosts the whole app shell. It collects workers, records and payroll payments from WageViewModel
 * as Compose state, maps them for the pages with toLegacyWorker and its siblings, and maps edited
 * lists back before calling setWorkers, setWorkRecords or setPayrollPayments, which here always
 * receive complete lists. Dialog flags and the selected worker are MutableState objects created
 * here and passed down through FenvoToAppScaffoldContent, so a page raises a dialog by setting a
 * flag, and the dialog is drawn here after the drawer. Tab changes flow through the shared
 * selectedTab state, which the top bar, the bottom bar and selectDrawerTab read or write.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenvoto.calculator.data.WageViewModel
import com.fenvoto.calculator.data.billing.ProBillingManager
import com.fenvoto.calculator.data.model.toLegacyPayrollPayment
import com.fenvoto.calculator.data.model.toLegacyWorkRecord
import com.fenvoto.calculator.data.model.toLegacyWorker
import com.fenvoto.calculator.data.model.toPayrollPaymentModel
import com.fenvoto.calculator.data.model.toWorkRecordModel
import com.fenvoto.calculator.data.model.toWorkerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main app: drawer, bars, the selected page and the dialogs that the pages ask for. The pages
 * can't reach these callbacks, so the app's own controls call them.
 */
@Composable
fun FenvoToApp(
    onResetAppClick: () -> Unit,
    onWorkerAdded: () -> Unit,
    onWorkerDeleted: () -> Unit,
    onSummaryClick: () -> Unit,
    onRestoreCompleted: (List<Worker>, List<WorkRecord>, List<PayrollPayment>) -> Unit
) {
    val context = LocalContext.current
    // The cast throws unless the composition is hosted directly by an Activity; the drawer sheet
    // receives this activity.
    val activity = context as Activity
    val wageViewModel: WageViewModel = viewModel()
    // The view model outlives a reset, so it reads the repository again whenever the app starts.
    remember(wageViewModel) { wageViewModel.refresh() }
    val workerModels by wageViewModel.workers.collectAsState()
    // These lists are rebuilt on every recomposition, and edits reach storage only through the
    // view model setters, each given a full list built from them.
    val workers = workerModels.map { it.toLegacyWorker() }
    val records = wageViewModel.workRecords.collectAsState().value.map { it.toLegacyWorkRecord() }
    val payrollPayments = wageViewModel.payrollPayments.collectAsState().value.map { it.toLegacyPayrollPayment() }

    // Remembered, so one billing manager lives as long as this composition; isPro is handed down
    // as State and is read by the children rather than here.
    val proBillingManager = remember { ProBillingManager(context) }
    val isPro = proBillingManager.isPro.collectAsState()

    // Index into pageTitles, 0 to 9; the bottom bar, the drawer and the worker profile dialog all
    // write it.
    val selectedTab = remember { mutableStateOf(0) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val drawerScope = rememberCoroutineScope()
    val showAddRecord = remember { mutableStateOf(false) }
    val showAddWorker = remember { mutableStateOf(false) }
    val selectedWorker = remember { mutableStateOf<Worker?>(null) }
    val showEditWorker = remember { mutableStateOf(false) }
    val showWorkerProfile = remember { mutableStateOf(false) }
    val attendanceWorker = remember { mutableStateOf<Worker?>(null) }
    var showBackup by remember { mutableStateOf(false) }
    var showResetConfirm by remember { mutableStateOf(false) }

    // The Workers page deletes through the view model, so a shorter list means one delete.
    var knownWorkerCount by remember { mutableIntStateOf(workerModels.size) }
    // BackupRestoreActivity restores into the repository: read it again on coming back.
    LifecycleResumeEffect(wageViewModel) {
        wageViewModel.refresh()
        // The baseline is taken after refresh, so only later drops in the list count as deletes.
        knownWorkerCount = wageViewModel.workers.value.size
        // Nothing needs undoing on pause or disposal.
        onPauseOrDispose { }
    }
    // Runs for each new worker list. A drop fires onWorkerDeleted once however many went: 5
    // workers falling to 3 gives one call and a baseline of 3. Growth only moves the baseline.
    LaunchedEffect(workerModels) {
        if (workerModels.size < knownWorkerCount) onWorkerDeleted()
        knownWorkerCount = workerModels.size
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet(modifier = Modifier.width(300.dp), drawerContainerColor = AppBackground) {
                Column(Modifier.weight(1f)) {
                    // The weighted column takes the free height, which pins the backup and reset
                    // items to the bottom of the sheet.
                    with(FenvoToDrawerSheet(selectedTab, isPro, activity, drawerScope, drawerState)) { DrawerSheetContent() }
                }
                NavigationDrawerItem(
                    label = { Text("Backup & Restore") },
                    selected = false,
                    onClick = { drawerScope.launch { drawerState.close() }; showBackup = true },
                    icon = { Icon(Icons.Default.Backup, null) },
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
                NavigationDrawerItem(
                    label = { Text("Reset app") },
                    selected = false,
                    onClick = { drawerScope.launch { drawerState.close() }; showResetConfirm = true },
                    icon = { Icon(Icons.Default.RestartAlt, null) },
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
            }
        }
    ) {
        // The backup screen takes the place of the whole scaffold instead of showing as a dialog,
        // and the system back button closes it.
        if (showBackup) {
            BackHandler { showBackup = false }
            Surface(Modifier.fillMaxSize(), color = AppBackground, contentColor = PrimaryText) {
                Column {
                    TextButton(onClick = { showBackup = false }) { Text("Close") }
                    BackupRestoreScreen(workers, records, payrollPayments) { restoredWorkers, restoredRecords, restoredPayments ->
                        knownWorkerCount = restoredWorkers.size
                        // Workers, records and payments are written in that order, and the caller
                        // is told only after all three.
                        wageViewModel.setWorkers(restoredWorkers.map { it.toWorkerModel() })
                        wageViewModel.setWorkRecords(restoredRecords.map { it.toWorkRecordModel() })
                        wageViewModel.setPayrollPayments(restoredPayments.map { it.toPayrollPaymentModel() })
                        onRestoreCompleted(restoredWorkers, restoredRecords, restoredPayments)
                    }
                }
            }
        } else {
            // All shared state goes down by reference, so the pages and the dialogs below read and
            // write the same objects.
            FenvoToAppScaffoldContent(
                selectedTab = selectedTab,
                drawerScope = drawerScope,
                drawerState = drawerState,
                isPro = isPro,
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
                attendanceWorker = attendanceWorker
            )
        }
    }

    // Confirming only closes the dialog and calls onResetAppClick; nothing is wiped here.
    if (showResetConfirm) {
        AlertDialog(
            onDismissRequest = { showResetConfirm = false },
            title = { Text("Reset app?") },
            text = { Text("This deletes all workers, attendance records, payments and photos.") },
            confirmButton = { TextButton(onClick = { showResetConfirm = false; onResetAppClick() }) { Text("Reset") } },
            dismissButton = { TextButton(onClick = { showResetConfirm = false }) { Text("Cancel") } }
        )
    }
    if (showAddRecord.value) {
        // Only active workers can be picked; the new record is appended to the full list, and this
        // callback closes the dialog because the dialog does not close itself.
        AddRecordDialog(workers.filter { it.active }, onDismiss = { showAddRecord.value = false }) { record ->
            wageViewModel.setWorkRecords((records + record).map { it.toWorkRecordModel() })
            showAddRecord.value = false
        }
    }
    if (showAddWorker.value) {
        // The dialog gets every worker, inactive ones included; onWorkerAdded fires after the new
        // list is stored.
        AddWorkerDialog(workers, onDismiss = { showAddWorker.value = false }) { worker ->
            wageViewModel.setWorkers((workers + worker).map { it.toWorkerModel() })
            showAddWorker.value = false
            onWorkerAdded()
        }
    }
    // Both the edit and the profile dialog need a selected worker; if both flags are set, both are
    // drawn.
    val worker = selectedWorker.value
    if (showEditWorker.value && worker != null) {
        EditWorkerDialog(worker, onDismiss = { showEditWorker.value = false }) { edited ->
            wageViewModel.setWorkers(workers.map { if (it.id == edited.id) edited else it }.map { it.toWorkerModel() })
            showEditWorker.value = false
        }
    }
    if (showWorkerProfile.value && worker != null) {
        WorkerProfileDialog(worker, onDismiss = { showWorkerProfile.value = false }) {
            showWorkerProfile.value = false
            onSummaryClick()
            // Page 6 is Worker Reports in pageTitles; onSummaryClick runs before the switch.
            selectedTab.value = 6
        }
    }
}

/**
 * Page titles by tab index; getOrElse below turns an index outside 0 to 9 into an empty title.
 */
private val pageTitles = listOf(
    "Daily Wage", "Workers", "Attendance Calendar", "Reports & Export", "Attendance",
    "Payroll", "Worker Reports", "Payroll History", "Settings", "Search"
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FenvoToAppTopBar(selectedTab: MutableState<Int>, drawerScope: CoroutineScope, drawerState: DrawerState) {
    // The menu button opens the drawer in drawerScope, the same scope the drawer items use to
    // close it.
    TopAppBar(
        title = { Text(pageTitles.getOrElse(selectedTab.value) { "" }, modifier = Modifier.semantics { heading() }) },
        navigationIcon = {
            IconButton(onClick = { drawerScope.launch { drawerState.open() } }) {
                Icon(Icons.Default.Menu, contentDescription = "Menu")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppBackground,
            titleContentColor = PrimaryText,
            navigationIconContentColor = PrimaryText
        )
    )
}

/** The main pages; the last item reads PRO for free users. */
@Composable
fun FenvoToAppBottomBar(selectedTab: MutableState<Int>, isPro: State<Boolean>) {
    // Only pages 0, 1, 4, 5 and 8 have a bar item, so on any other page, reached from the drawer,
    // no item is highlighted. Free users see PRO and Pro users see Settings, but both open page 8.
    val items = listOf(
        Triple(0, "Home", Icons.Default.Home),
        Triple(1, "Workers", Icons.Default.Groups),
        Triple(4, "Attendance", Icons.Default.EventAvailable),
        Triple(5, "Payroll", Icons.Default.AccountBalanceWallet),
        if (isPro.value) Triple(8, "Settings", Icons.Default.Settings) else Triple(8, "PRO", Icons.Default.WorkspacePremium)
    )
    NavigationBar(containerColor = AppCard) {
        items.forEach { (index, label, icon) ->
            NavigationBarItem(
                selected = selectedTab.value == index,
                onClick = { selectedTab.value = index },
                icon = { Icon(icon, contentDescription = label) },
                label = { Text(label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.White,
                    selectedTextColor = PrimaryText,
                    indicatorColor = Purple,
                    unselectedIconColor = SecondaryText,
                    unselectedTextColor = SecondaryText
                )
            )
        }
    }
}

/** Opens a page from the drawer; free users may see an interstitial on the way. */
fun selectDrawerTab(
    drawerScope: CoroutineScope,
    selectedTab: MutableState<Int>,
    activity: Activity,
    isPro: State<Boolean>,
    drawerState: DrawerState,
    index: Int
) {
    // The page switches before the drawer finishes closing; the interstitial call is skipped
    // entirely for Pro users.
    selectedTab.value = index
    drawerScope.launch { drawerState.close() }
    if (!isPro.value) FenvoToAdController.showInterstitialIfAllowed(activity)
}

@Composable
fun AnimatedContentScope.FenvoToAppPremiumPage(
    page: Int,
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
    attendanceWorker: MutableState<Worker?>,
    isPro: State<Boolean>
) {
    // FenvoToAppScreenContent is built from the shared lists and flags and then invoked with this
    // AnimatedContentScope and the page index.
    FenvoToAppScreenContent(
        workers, records, payrollPayments, wageViewModel, context, proBillingManager, showAddRecord,
        showAddWorker, selectedWorker, showEditWorker, showWorkerProfile, attendanceWorker, isPro
    )(this, page)
}
