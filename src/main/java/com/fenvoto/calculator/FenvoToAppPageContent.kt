/*
 * Animates between tab pages. Whenever selectedTab changes, the outgoing page slides, fades and
 * shrinks out while the incoming one slides, fades and grows in. The direction is chosen by
 * comparing the old and new tab index.
 */
package com.fenvoto.calculator

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenvoto.calculator.data.WageViewModel
import com.fenvoto.calculator.data.billing.ProBillingManager

/**
 * Shows the page for the current tab inside the Scaffold's inner padding. Every list and state
 * holder goes unchanged to FenvoToAppPremiumPage.
 */
@Composable
internal fun FenvoToAppPageContent(
    padding: PaddingValues,
    selectedTab: MutableState<Int>,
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
    // Padding is applied once around the animation, so entering and leaving pages share the area
    // between the bars. TopStart pins pages of different sizes to the top-left corner during the
    // swap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on the tab index. While a transition runs, both the old and the new page are
        // composed, and each lambda call gets its own page value, so the leaving page keeps
        // showing its old tab.
        AnimatedContent(
            targetState = selectedTab.value,
            transitionSpec = {
                // Moving to a higher tab slides in from the right, otherwise from the left
                if (targetState > initialState) {
                    // Example for a 1080 px wide area going from tab 1 to 2: the new page starts
                    // at x = 1080 and slides to 0 over 320 ms. It is fully opaque after 240 ms and
                    // scales from 94% to full size.
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = 320),
                        initialOffsetX = { fullWidth -> fullWidth }
                    ) + fadeIn(animationSpec = tween(durationMillis = 240)) +
                            scaleIn(
                                animationSpec = tween(durationMillis = 320),
                                initialScale = 0.94f
                            ) togetherWith
                            // The old page leaves faster, over 260 ms, moving to x = -1080 for
                            // that width. It fades out by 180 ms while shrinking only to 97%, so
                            // it clears before the new page settles.
                            slideOutHorizontally(
                                animationSpec = tween(durationMillis = 260),
                                targetOffsetX = { fullWidth -> -fullWidth }
                            ) + fadeOut(animationSpec = tween(durationMillis = 180)) +
                            scaleOut(
                                animationSpec = tween(durationMillis = 260),
                                targetScale = 0.97f
                            )
                } else {
                    // Reached for a lower index, e.g. tab 2 to 1; AnimatedContent does not animate
                    // when the index is unchanged. Offsets mirror the branch above, while timings
                    // and scales stay the same.
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = 320),
                        initialOffsetX = { fullWidth -> -fullWidth }
                    ) + fadeIn(animationSpec = tween(durationMillis = 240)) +
                            scaleIn(
                                animationSpec = tween(durationMillis = 320),
                                initialScale = 0.94f
                            ) togetherWith
                            // The old page exits to the right here, so both pages move together in
                            // the same direction.
                            slideOutHorizontally(
                                animationSpec = tween(durationMillis = 260),
                                targetOffsetX = { fullWidth -> fullWidth }
                            ) + fadeOut(animationSpec = tween(durationMillis = 180)) +
                            scaleOut(
                                animationSpec = tween(durationMillis = 260),
                                targetScale = 0.97f
                            )
                }
            },
            label = "premium_page"
        ) { page ->
            FenvoToAppPremiumPage(
                page = page,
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
}
