package com.fenvoto.calculator

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppShellTest : AppTest() {
    @Test
    fun firstStartShowsSplashThenWelcome() {
        rule.onNodeWithText("Daily Wage Calculator").assertExists()
        waitForText("Welcome")
        rule.onNodeWithText("Restore").assertExists()
    }
}
