/*
 * Renders the workers page and one card per worker as Compose UI. WorkersScreen stacks the Add
 * Worker button, an empty-list hint and a lazy list, and WorkerItemContent builds each row from
 * the worker list and the four per-worker callbacks. WorkerCard lays out one worker's name,
 * status, detail lines and four text buttons. WorkerDetailLines adds its Texts straight into the
 * caller's Column. The screen holds no state of its own: the list and every action come from the
 * caller.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The workers page: an Add Worker button above one card per worker, active or not. */
@Composable
fun WorkersScreen(workers: List<Worker>, onAddWorker: () -> Unit, onDeleteWorker: (Worker) -> Unit, onEditWorker: (Worker) -> Unit, onOpenWorkerProfile: (Worker) -> Unit, onToggleWorker: (Worker) -> Unit) {
    // The background comes before the padding, so the 16 dp inset is filled with AppBackground
    // too.
    Column(
        modifier = Modifier.fillMaxSize().background(AppBackground).padding(16.dp)
    ) {
        Button(
            onClick = onAddWorker,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Purple, contentColor = Color.White)
        ) {
            Text("Add Worker", fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(12.dp))
        // With an empty list the hint appears, and the LazyColumn below is still composed, just
        // with no items.
        if (workers.isEmpty()) {
            Text("No workers yet. Add your first worker.", color = SecondaryText, fontSize = 13.sp)
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Creates one item per worker, addressed by index. No key is given, so items are
            // tracked by their position in the list.
            items(
                count = workers.size,
                contentType = WorkersItemContentType({ "worker" }, workers)
            ) { index ->
                WorkerItemContent(workers, onDeleteWorker, onEditWorker, onOpenWorkerProfile, onToggleWorker)(this, index)
            }
        }
    }
}

/** One worker's details with its Edit, Profile, Activate/Deactivate and Delete buttons. */
@Composable
fun WorkerCard(worker: Worker, onDelete: () -> Unit, onEdit: () -> Unit, onProfile: () -> Unit, onToggle: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = AppCard)
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The name takes weight 1f, so it fills the remaining width and pushes the
            // Active/Inactive label to the right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    worker.name,
                    modifier = Modifier.weight(1f),
                    color = PrimaryText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    if (worker.active) "Active" else "Inactive",
                    color = if (worker.active) Green else AppMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(4.dp))
            // WorkerDetailLines emits its Texts without a layout of its own, so they stack inside
            // this Column.
            WorkerDetailLines(worker)
            // SpaceBetween spreads the four buttons across the full width, and the 6 dp horizontal
            // content padding narrows each button.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                val padding = PaddingValues(horizontal = 6.dp)
                TextButton(onClick = onEdit, contentPadding = padding) { Text("Edit", color = Cyan) }
                TextButton(onClick = onProfile, contentPadding = padding) { Text("Profile", color = AppPrimary) }
                // The toggle button's label comes from WorkerCardButtonText, which is called with
                // the button's RowScope.
                TextButton(onClick = onToggle, contentPadding = padding) { WorkerCardButtonText(worker)(this) }
                TextButton(onClick = onDelete, contentPadding = padding) { Text("Delete", color = Red) }
            }
        }
    }
}

/** The wage line, then phone, address, joining date and OT rate, each only when set. */
@Composable
internal fun WorkerDetailLines(worker: Worker) {
    Text("Daily wage: " + reportMoney(worker.wage), color = PrimaryText, fontSize = 13.sp)
    // isNotBlank hides a field that is empty or holds only whitespace.
    if (worker.phone.isNotBlank()) Text("Phone: " + worker.phone, color = SecondaryText, fontSize = 12.sp)
    if (worker.address.isNotBlank()) Text("Address: " + worker.address, color = SecondaryText, fontSize = 12.sp)
    if (worker.joiningDate.isNotBlank()) Text("Joined: " + worker.joiningDate, color = SecondaryText, fontSize = 12.sp)
    // A rate of 0.0 or less hides the OT line.
    if (worker.overtimeRate > 0.0) Text("OT rate: " + reportMoney(worker.overtimeRate) + "/hour", color = SecondaryText, fontSize = 12.sp)
}
