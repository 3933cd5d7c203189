package com.fenvoto.calculator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/** One photo per worker id; BackupRestoreActivity reads and writes the same path. */
fun workerPhotoFile(context: Context, id: Long): File = File(context.filesDir, "worker_photos/worker_$id.jpg")

/** Writes the bitmap as the worker's JPEG photo; false when that fails. */
fun saveWorkerBitmap(context: Context, id: Long, bitmap: Bitmap): Boolean = try {
    val file = workerPhotoFile(context, id)
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
} catch (_: Exception) {
    false
}

/**
 * The square of the source that the crop frame shows. In the frame (cropSizePx square) the image
 * first fills the frame, centred: scaled by cropSizePx / its shorter side. It is then scaled by
 * zoom about the frame's centre and moved by (panX, panY) pixels. A crop reaching past the image is
 * moved back inside it, and a zoom below 1 gives the whole centred square. Null when the size or
 * zoom is not a positive number or the pan is not finite.
 */
fun cropBitmapToSelection(source: Bitmap, cropSizePx: Float, zoom: Float, panX: Float, panY: Float): Bitmap? {
    val width = source.width
    val height = source.height
    if (width <= 0 || height <= 0) return null
    if (!cropSizePx.isFinite() || cropSizePx <= 0f || !zoom.isFinite() || zoom <= 0f) return null
    if (!panX.isFinite() || !panY.isFinite()) return null
    val shortSide = minOf(width, height)
    // Screen pixels per source pixel.
    val scale = cropSizePx / shortSide * zoom
    val side = (shortSide / zoom).roundToInt().coerceIn(1, shortSide)
    // The pan moves the image, so the frame's centre lands on the source point opposite to it.
    val centreX = width / 2f - panX / scale
    val centreY = height / 2f - panY / scale
    val left = (centreX - side / 2f).roundToInt().coerceIn(0, width - side)
    val top = (centreY - side / 2f).roundToInt().coerceIn(0, height - side)
    return Bitmap.createBitmap(source, left, top, side, side)
}

/** The saved photo of the worker, or null when there is none or it does not decode. */
internal fun loadWorkerPhoto(context: Context, id: Long): Bitmap? {
    val file = workerPhotoFile(context, id)
    return if (file.isFile) BitmapFactory.decodeFile(file.path) else null
}

/** Decodes a picked image; null when it cannot be read. */
internal fun decodePickedPhoto(context: Context, uri: Uri): Bitmap? = try {
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
} catch (_: Exception) {
    null
}
