package com.fenvoto.calculator

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import java.io.File

// TEMPORARY placeholders (issue 4), replaced by the real code.
@Composable fun WorkersScreen(workers: List<Worker>, onAddWorker: () -> Unit, onDeleteWorker: (Worker) -> Unit, onEditWorker: (Worker) -> Unit, onOpenWorkerProfile: (Worker) -> Unit, onToggleWorker: (Worker) -> Unit) {}
@Composable fun WorkerCard(worker: Worker, onDelete: () -> Unit, onEdit: () -> Unit, onProfile: () -> Unit, onToggle: () -> Unit) {}
@Composable fun AddWorkerDialog(workers: List<Worker>, onDismiss: () -> Unit, onSave: (Worker) -> Unit) {}
@Composable fun EditWorkerDialog(worker: Worker, onDismiss: () -> Unit, onSave: (Worker) -> Unit) {}
@Composable fun WorkerProfileDialog(worker: Worker, onDismiss: () -> Unit, onSummary: () -> Unit) {}
fun workerPhotoFile(context: Context, id: Long): File = File(context.filesDir, "worker_photos/worker_$id.jpg")
fun saveWorkerBitmap(context: Context, id: Long, bitmap: Bitmap): Boolean = false
fun cropBitmapToSelection(source: Bitmap, cropSizePx: Float, zoom: Float, panX: Float, panY: Float): Bitmap? = null
