package com.fenvoto.calculator.data.billing

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// TEMPORARY placeholder (issue 7), replaced by the real code.
class ProBillingManager(context: Context) {
    val isPro: StateFlow<Boolean> = MutableStateFlow(false)
    val priceText: StateFlow<String> = MutableStateFlow("")
    fun launchPurchase(activity: Activity) {}
}
