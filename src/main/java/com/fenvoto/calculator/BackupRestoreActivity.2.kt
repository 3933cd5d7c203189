package com.fenvoto.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stateless screen: it only lays out text and buttons, and every action goes to the caller through
 * the three callbacks.
 */
@Composable
private fun BackupRestoreScreen(
    onResetClick: () -> Unit,
    onBackupClick: () -> Unit,
    onRestoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Backup & Restore",
            style = MaterialTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Protect your Daily Wage Calculator data.\n\n" +
            "Backup includes Workers, Attendance / Work Records and Payroll Payments."
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Backup is the only filled button, and the restore warning sits directly under the
        // Restore button.
        Button(
            onClick = onBackupClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Backup Data")
        }

        Spacer(modifier = Modifier.height(12.dp))

        OutlinedButton(
            onClick = onRestoreClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Restore Data")
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Restore replaces the current Workers, Attendance and Payroll payment data. A confirmation will appear before anything is replaced."
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Reset comes last, after the larger 28 dp gap, which keeps it apart from the backup and
        // restore actions.
        OutlinedButton(
            onClick = onResetClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Start New / Reset Setup")
        }
    }
}
