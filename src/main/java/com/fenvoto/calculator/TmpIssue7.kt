package com.fenvoto.calculator

import android.content.Context
import androidx.compose.runtime.Composable
import com.fenvoto.calculator.data.billing.ProBillingManager

// TEMPORARY placeholders (issue 7), replaced by the real code.
@Composable fun SettingsScreen(context: Context, proBillingManager: ProBillingManager, isPro: Boolean) {}
