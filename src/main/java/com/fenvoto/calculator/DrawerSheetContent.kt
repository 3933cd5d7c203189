/*
 * Renders the drawer's PRO promotion. DrawerSheetContent wraps a fixed-width modal drawer sheet
 * around a card, and DrawerCardContent fills that card with a label, a tagline and an unlock
 * button. The caller's selected-tab state, pro flag, activity, coroutine scope and drawer state
 * pass unchanged to the button, whose click hands them all to selectDrawerTab.
 */
package com.fenvoto.calculator

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DrawerSheetContent(selectedTab: MutableState<Int>, isPro: State<Boolean>, activity: Activity, drawerScope: CoroutineScope, drawerState: DrawerState) {
    // The sheet's width is pinned to 300 dp rather than left to the sheet's own sizing.
    ModalDrawerSheet(modifier = Modifier.width(300.dp)) {
        Card {
            DrawerCardContent(drawerScope, drawerState, selectedTab, isPro, activity)
        }
    }
}

/**
 * The PRO card's body, shared by DrawerSheetContent and FenvoToDrawerSheet's upgrade card.
 */
@Composable
fun DrawerCardContent(drawerScope: CoroutineScope, drawerState: DrawerState, selectedTab: MutableState<Int>, isPro: State<Boolean>, activity: Activity) {
    // The 16 dp padding insets the content from the card's edges, and the two spacers of 5 dp and
    // 10 dp separate the label, the tagline and the button.
    Column(modifier = Modifier.padding(16.dp)) {
        Text("PRO", color = Purple, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(5.dp))
        Text("Unlock the full workforce toolkit", color = PrimaryText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(10.dp))
        // drawerState.open() is a suspending call, so it runs in its own coroutine on drawerScope.
        // The click handler then calls selectDrawerTab straight away, without waiting for the
        // drawer animation to finish.
        TextButton(
            onClick = {
                drawerScope.launch { drawerState.open() }
                // Tab 8 is the Pro upgrade tab
                selectDrawerTab(drawerScope, selectedTab, activity, isPro, drawerState, 8)
            }
        ) { Text("UNLOCK PRO", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
    }
}
