/*
 * Builds the navigation drawer's content as a Compose layout driven by state supplied from
 * outside. The class holds a selected-tab index, a pro flag, the activity, a coroutine scope and
 * the drawer state. It passes all of them to selectDrawerTab on every item click, together with
 * that item's fixed index. Each item's highlight comes from comparing selectedTab's current value
 * with its index during composition, so a change to selectedTab moves the highlight on the next
 * recomposition. The upgrade card at the bottom depends on isPro and is re-evaluated whenever that
 * value changes.
 */
package com.fenvoto.calculator

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps references to state owned by the caller rather than copies. selectedTab is read for
 * highlighting and handed to click handlers. isPro decides whether the upgrade card appears. The
 * drawerState given here is passed on with every selection, so it should be the one the
 * surrounding drawer uses.
 */
class FenvoToDrawerSheet(
    private val selectedTab: MutableState<Int>,
    private val isPro: State<Boolean>,
    private val activity: Activity,
    private val drawerScope: CoroutineScope,
    private val drawerState: DrawerState
) {

    // Shared colours for every drawer entry: tinted purple background when selected.
    @Composable
    private fun drawerItemColors() = NavigationDrawerItemDefaults.colors(
        selectedContainerColor = Purple.copy(alpha = 0.18f),
        selectedIconColor = Purple,
        unselectedIconColor = SecondaryText,
        selectedTextColor = PrimaryText,
        unselectedTextColor = SecondaryText
    )

    /**
     * Declared on ColumnScope so it can be called inside a sheet column, yet it lays everything
     * out in its own Column, and the receiver's scope functions are not used in the body.
     */
    @Composable
    fun ColumnScope.DrawerSheetContent() {
        // Modifier order matters here. The background comes before verticalScroll, so the fill
        // covers the whole viewport. The padding comes after it, so it pads the scrolled content
        // and the 18dp top and bottom gaps scroll with the items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppBackground)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 14.dp, vertical = 18.dp)
        ) {
            // ── Drawer header ──────────────────────────────────────────
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
            ) {
                // Clipping before background rounds the purple fill to 14dp corners; in the other
                // order the fill would be drawn square. The 25dp icon centred in 46dp leaves
                // 10.5dp on each side.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(46.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Purple)
                ) {
                    // contentDescription is null, so accessibility services skip this icon and the
                    // title text beside it carries the meaning.
                    Icon(Icons.Default.Work, null, tint = Color.White, modifier = Modifier.size(25.dp))
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text("DAILY WAGE", fontWeight = FontWeight.Bold, fontSize = 17.sp, color = PrimaryText)
                    Text("Workforce Manager", fontSize = 11.sp, color = SecondaryText)
                }
            }

            Spacer(Modifier.height(18.dp))

            // ── Daily Wage ─────────────────────────────────────────────
            NavigationDrawerItem(
                label = { Text("Daily Wage", fontWeight = FontWeight.SemiBold) },
                selected = selectedTab.value == 0,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 0) },
                icon = { Icon(Icons.Default.CurrencyRupee, null) },
                colors = drawerItemColors()
            )
            Spacer(Modifier.height(14.dp))

            // ── Workforce section ──────────────────────────────────────
            Text(
                "WORKFORCE",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = SecondaryText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
            )
            // Tab indices do not follow screen order. Reading down the list they run 0, 1, 4, 2,
            // 5, 7, 6, 3, 9, 8, which covers 0 to 9 with each used once. So at most one item is
            // highlighted, and a selectedTab value outside that range highlights none.
            NavigationDrawerItem(
                label = { Text("Labours") },
                selected = selectedTab.value == 1,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 1) },
                icon = { Icon(Icons.Default.Groups, null) },
                colors = drawerItemColors()
            )
            // Attendance uses index 4 although it sits second in this section. The number in
            // selected and the one passed in onClick must match, or the item would hand one index
            // to selectDrawerTab while highlighting for another.
            NavigationDrawerItem(
                label = { Text("Attendance") },
                selected = selectedTab.value == 4,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 4) },
                icon = { Icon(Icons.Default.EventAvailable, null) },
                colors = drawerItemColors()
            )
            NavigationDrawerItem(
                label = { Text("Attendance Calendar") },
                selected = selectedTab.value == 2,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 2) },
                icon = { Icon(Icons.Default.CalendarMonth, null) },
                colors = drawerItemColors()
            )
            Spacer(Modifier.height(14.dp))

            // ── Payroll section ────────────────────────────────────────
            Text(
                "PAYROLL",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = SecondaryText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
            )
            // Payment Ledger is index 5 and Insights below it is 7, because index 6 belongs to
            // Evidence in the Reports section.
            NavigationDrawerItem(
                label = { Text("Payment Ledger") },
                selected = selectedTab.value == 5,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 5) },
                icon = { Icon(Icons.Default.AccountBalanceWallet, null) },
                colors = drawerItemColors()
            )
            NavigationDrawerItem(
                label = { Text("Insights") },
                selected = selectedTab.value == 7,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 7) },
                icon = { Icon(Icons.Default.Insights, null) },
                colors = drawerItemColors()
            )
            Spacer(Modifier.height(14.dp))

            // ── Reports section ────────────────────────────────────────
            Text(
                "REPORTS",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = SecondaryText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
            )
            NavigationDrawerItem(
                label = { Text("Evidence") },
                selected = selectedTab.value == 6,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 6) },
                icon = { Icon(Icons.Default.Folder, null) },
                colors = drawerItemColors()
            )
            // Compliance takes index 3 despite appearing near the end of the list, so new items
            // cannot assume the next free number follows position.
            NavigationDrawerItem(
                label = { Text("Compliance") },
                selected = selectedTab.value == 3,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 3) },
                icon = { Icon(Icons.Default.VerifiedUser, null) },
                colors = drawerItemColors()
            )
            Spacer(Modifier.height(14.dp))

            // ── Tools section ──────────────────────────────────────────
            Text(
                "TOOLS",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = SecondaryText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
            )
            // Settings is 9 and Backup below it is 8, so the last two indices appear in reverse
            // order on screen.
            NavigationDrawerItem(
                label = { Text("Settings") },
                selected = selectedTab.value == 9,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 9) },
                icon = { Icon(Icons.Default.Settings, null) },
                colors = drawerItemColors()
            )
            NavigationDrawerItem(
                label = { Text("Backup") },
                selected = selectedTab.value == 8,
                onClick = { selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 8) },
                icon = { Icon(Icons.Default.Backup, null) },
                colors = drawerItemColors()
            )

            // This 18dp gap matches the one under the header. It stays even when the card below is
            // hidden, leaving blank space at the end of the list.
            Spacer(Modifier.height(18.dp))

            // ── PRO upgrade card (shown only for free users) ───────────
            if (!isPro.value) {
                // isPro.value is read during composition, so once it turns true the card is
                // dropped on the next recomposition and nothing takes its place.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = AppCard2)
                ) {
                    // The card body receives the same scope, drawer state, tab state, pro flag and
                    // activity as the menu items. Whatever it does with them acts on the same
                    // state the items above read for highlighting and visibility.
                    DrawerCardContent(drawerScope, drawerState, selectedTab, isPro, activity)
                }
            }
        }
    }
}
