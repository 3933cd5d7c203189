/*
 * Provides the worker add and edit form and the worker profile dialog with photo cropping.
 * AddWorkerDialog and EditWorkerDialog both delegate to WorkerFormDialog, which validates with
 * workerFormError and parses amounts with parseAmount before it builds the Worker handed to
 * onSave. WorkerProfileDialog has two modes, chosen by pendingCropBitmap: a details view with the
 * saved photo, or a crop frame for a just-picked image. In crop mode the zoom and pan states feed
 * both the drawing and the crop button, and photoVersion ties a save to reloading the photo and
 * the button label.
 */
package com.fenvoto.calculator

import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** New worker form; Save hands a worker with a fresh id to onSave. */
@Composable
fun AddWorkerDialog(workers: List<Worker>, onDismiss: () -> Unit, onSave: (Worker) -> Unit) {
    // Passing the current workers lets the form pick an id that no existing worker uses.
    WorkerFormDialog("New Worker", null, workers, onDismiss, onSave)
}

/** Edit form prefilled from worker; Save hands worker.copy(...) with the same id to onSave. */
@Composable
fun EditWorkerDialog(worker: Worker, onDismiss: () -> Unit, onSave: (Worker) -> Unit) {
    // The list is empty because an edit keeps the worker's own id and never searches for a new
    // one.
    WorkerFormDialog("Edit Worker", worker, emptyList(), onDismiss, onSave)
}

/** The message that stops a save, or null when the form can be saved. */
private fun workerFormError(name: String, wageText: String, overtimeText: String): String? {
    // The checks run in order and only the first failure is reported; for example, a blank name
    // with a bad wage shows only the name message. Overtime may be left blank, and a blank
    // overtime later saves as 0.
    return when {
        name.isBlank() -> "Enter the worker's name"
        parseAmount(wageText) == null -> "Enter a valid daily wage"
        overtimeText.isNotBlank() && parseAmount(overtimeText) == null -> "Enter a valid overtime rate"
        else -> null
    }
}

/** A finite amount of zero or more, or null. */
private fun parseAmount(text: String): Double? = text.trim().toDoubleOrNull()?.takeIf { it.isFinite() && it >= 0.0 }

/**
 * The add and edit form. worker null starts blank and saves a new worker whose id is the current
 * time, moved past any id in workers; otherwise the fields start from worker and its id is kept.
 */
@Composable
private fun WorkerFormDialog(title: String, worker: Worker?, workers: List<Worker>, onDismiss: () -> Unit, onSave: (Worker) -> Unit) {
    // Each field is remembered once per dialog, so typing survives recomposition; a later change
    // to worker does not reset the fields.
    val name = remember { mutableStateOf(worker?.name ?: "") }
    // The wage is shown through reportFmt, so 500.0 prefills as "500" and 512.5 as "512.50".
    val wageText = remember { mutableStateOf(worker?.let { reportFmt(it.wage) } ?: "") }
    val phone = remember { mutableStateOf(worker?.phone ?: "") }
    val address = remember { mutableStateOf(worker?.address ?: "") }
    val joiningDate = remember { mutableStateOf(worker?.joiningDate ?: "") }
    // A zero overtime rate prefills as blank, which matches how a blank field saves as 0.
    val overtimeText = remember { mutableStateOf(worker?.overtimeRate?.takeIf { it != 0.0 }?.let { reportFmt(it) } ?: "") }
    // Null means there is no error line; the value is set again on every Save press.
    val error = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppCard,
        title = { Text(title, color = PrimaryText, fontWeight = FontWeight.Bold) },
        text = {
            Column {
                // weight with fill = false lets the list shrink to its content but scroll once the
                // dialog runs out of height, which keeps the error line visible below it.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item { EditWorkerDialogNameField(name) }
                    item { EditWorkerWageItem(wageText) }
                    item { EditWorkerPhoneItem(phone) }
                    item { EditWorkerAddressItem(address) }
                    item { EditWorkerJoiningDateItem(joiningDate) }
                    item { EditWorkerOvertimeItem(overtimeText) }
                }
                // Shown under the list only after a failed Save.
                error.value?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(it, color = Red, fontSize = 13.sp)
                }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    error.value = workerFormError(name.value, wageText.value, overtimeText.value)
                    if (error.value == null) {
                        // An edit starts from the original worker, so copy carries over fields the
                        // form does not show, such as active; a new worker starts from a blank
                        // Worker.
                        val base = worker ?: run {
                            // Ids start at the current time in milliseconds and step up by one
                            // while taken; for example, if 1700 and 1701 are used, a start of 1700
                            // gives 1702.
                            var id = System.currentTimeMillis()
                            while (workers.any { it.id == id }) id++
                            Worker(id = id, name = "", wage = 0.0)
                        }
                        // Text fields are trimmed on save. The wage has already passed validation,
                        // and a blank overtime parses to null and saves as 0.0.
                        onSave(
                            base.copy(
                                name = name.value.trim(),
                                wage = parseAmount(wageText.value) ?: 0.0,
                                phone = phone.value.trim(),
                                address = address.value.trim(),
                                joiningDate = joiningDate.value.trim(),
                                overtimeRate = parseAmount(overtimeText.value) ?: 0.0
                            )
                        )
                    }
                },
                shape = RoundedCornerShape(12.dp)
            ) {
                Text("Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * The worker's details and photo. "Add/Change profile photo" picks an image, which is then shown
 * in a square crop frame to zoom (pinch) and move (drag) before Save writes the framed square as
 * the photo.
 */
@Composable
fun WorkerProfileDialog(worker: Worker, onDismiss: () -> Unit, onSummary: () -> Unit) {
    // The context is used to decode the picked image, to show the toast and to read the photo
    // file.
    val context = LocalContext.current
    // Bumped by a save: the photo and the button's label are read again.
    val photoVersion = remember { mutableStateOf(0) }
    // A non-null bitmap switches the dialog into crop mode; clearing it returns to the details
    // view.
    val pendingCropBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The frame's width in pixels, set by onSizeChanged; the frame is square, so this is also its
    // height. It stays 0 until the first layout.
    val cropSizePx = remember { mutableStateOf(0f) }
    // zoom, panX and panY describe how the image sits in the frame; the gesture handler writes
    // them, and both the graphicsLayer and the crop read them.
    val zoom = remember { mutableStateOf(1f) }
    val panX = remember { mutableStateOf(0f) }
    val panY = remember { mutableStateOf(0f) }
    // A null uri means the picker was cancelled, and nothing changes. Zoom and pan are reset
    // before the bitmap is set, so each new image opens centred and unscaled.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val bitmap = decodePickedPhoto(context, uri)
            if (bitmap == null) {
                Toast.makeText(context, "Unable to open this image", Toast.LENGTH_SHORT).show()
            } else {
                zoom.value = 1f
                panX.value = 0f
                panY.value = 0f
                pendingCropBitmap.value = bitmap
            }
        }
    }
    // Read once per composition, so the text branch and both buttons agree on which mode the
    // dialog is in.
    val sourceBitmap = pendingCropBitmap.value
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppCard,
        title = { Text(worker.name, color = PrimaryText, fontWeight = FontWeight.Bold) },
        text = {
            if (sourceBitmap != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                    Text("Pinch to zoom, drag to move", color = SecondaryText, fontSize = 12.sp)
                    Spacer(Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .widthIn(max = 240.dp)
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Black)
                            .onSizeChanged { cropSizePx.value = it.width.toFloat() }
                            .pointerInput(sourceBitmap) {
                                // The pointerInput key is the bitmap, so a new image restarts
                                // gesture handling with the new image's size.
                                detectTransformGestures { _, pan, gestureZoom, _ ->
                                    zoom.value = (zoom.value * gestureZoom).coerceIn(1f, 5f)
                                    // The image must keep covering the frame: it fills the frame at
                                    // zoom 1, so it may move by half of what zoom adds beyond it.
                                    val frame = cropSizePx.value
                                    // For example, a 1000x800 image in a 600 px frame at zoom 2
                                    // gives fill = 600/800*2 = 1.5, so maxX = (1500-600)/2 = 450
                                    // and maxY = (1200-600)/2 = 300; at zoom 1, maxX is 75 and
                                    // maxY is 0.
                                    val fill = frame / minOf(sourceBitmap.width, sourceBitmap.height) * zoom.value
                                    val maxX = ((sourceBitmap.width * fill - frame) / 2f).coerceAtLeast(0f)
                                    val maxY = ((sourceBitmap.height * fill - frame) / 2f).coerceAtLeast(0f)
                                    // The pan is clamped again on every gesture event, so zooming
                                    // out pulls an off-centre image back inside the smaller
                                    // limits.
                                    panX.value = (panX.value + pan.x).coerceIn(-maxX, maxX)
                                    panY.value = (panY.value + pan.y).coerceIn(-maxY, maxY)
                                }
                            }
                    ) {
                        // ContentScale.Crop fills the frame centred, the geometry
                        // cropBitmapToSelection assumes; the layer scales about the centre.
                        Image(
                            bitmap = sourceBitmap.asImageBitmap(),
                            contentDescription = "Photo to crop",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer {
                                    // The image is scaled about its centre and then moved by the
                                    // pan in pixels, the same mapping cropBitmapToSelection
                                    // reverses to find the source square.
                                    scaleX = zoom.value
                                    scaleY = zoom.value
                                    translationX = panX.value
                                    translationY = panY.value
                                }
                        )
                        // A white border drawn over the image marks the edge of the crop.
                        Box(Modifier.fillMaxSize().border(2.dp, Color.White, RoundedCornerShape(4.dp)))
                    }
                }
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                    // Keyed on the worker id and photoVersion, so the file is decoded once and
                    // read again only after a save bumps the version.
                    val photo = remember(worker.id, photoVersion.value) { loadWorkerPhoto(context, worker.id) }
                    if (photo != null) {
                        Image(
                            bitmap = photo.asImageBitmap(),
                            contentDescription = "Profile photo",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(96.dp).clip(CircleShape)
                        )
                    } else {
                        Box(
                            modifier = Modifier.size(96.dp).background(Purple, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // Without a photo, the first letter of the trimmed name is shown in a
                            // purple circle; a blank name leaves the circle empty.
                            Text(
                                worker.name.trim().take(1).uppercase(),
                                color = Color.White,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(onClick = { picker.launch("image/*") }, shape = RoundedCornerShape(12.dp)) {
                        // The label checks the photo file; reading photoVersion here redraws it
                        // after a save.
                        key(photoVersion.value) {
                            // WorkerProfileDialogButtonText builds the label from the context and
                            // the worker and is invoked with the button's RowScope.
                            WorkerProfileDialogButtonText(context, worker)(this)
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Column(Modifier.fillMaxWidth()) {
                        WorkerDetailLines(worker)
                        // Inactive workers show the status line in the muted colour.
                        Text(
                            if (worker.active) "Status: Active" else "Status: Inactive",
                            color = if (worker.active) Green else AppMuted,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        },
        confirmButton = {
            if (sourceBitmap != null) {
                // Receives everything cropBitmapToSelection takes, together with photoVersion and
                // pendingCropBitmap; the trailing () calls what it returns.
                WorkerProfileDialogCropButton(sourceBitmap, cropSizePx, zoom, panX, panY, context, worker, photoVersion, pendingCropBitmap)()
            } else {
                TextButton(onClick = onDismiss) { Text("Close") }
            }
        },
        dismissButton = {
            if (sourceBitmap != null) {
                // Cancel only drops the picked bitmap and returns to the details view; the saved
                // photo file is left untouched.
                TextButton(onClick = { pendingCropBitmap.value = null }) { Text("Cancel") }
            } else {
                // What Summary opens is left to the caller through onSummary.
                TextButton(onClick = onSummary) { Text("Summary") }
            }
        }
    )
}
