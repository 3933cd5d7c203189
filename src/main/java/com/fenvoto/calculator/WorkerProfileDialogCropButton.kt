/*
 * Provides the Save button of the profile-photo crop dialog. On click it crops sourceBitmap using
 * the current crop size, zoom and pan held in shared state, then saves the result under the
 * worker's id. Success bumps photoVersion and clears pendingCropBitmap. Failure leaves that state
 * unchanged and shows an error toast.
 */
package com.fenvoto.calculator

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

internal class WorkerProfileDialogCropButton(
    private val sourceBitmap: Bitmap,
    private val cropSizePx: MutableState<Float>,
    private val zoom: MutableState<Float>,
    private val panX: MutableState<Float>,
    private val panY: MutableState<Float>,
    private val context: Context,
    private val worker: Worker,
    private val photoVersion: MutableState<Int>,
    private val pendingCropBitmap: MutableState<Bitmap?>,
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                val cropped = cropBitmapToSelection(
                    sourceBitmap,
                    cropSizePx.value,
                    zoom.value,
                    panX.value,
                    panY.value
                )
                if (cropped != null && saveWorkerBitmap(context, worker.id, cropped)) {
                    // Incrementing photoVersion gives anything observing this counter a changed
                    // value after the photo file is replaced.
                    photoVersion.value = photoVersion.value + 1
                    pendingCropBitmap.value = null
                    Toast.makeText(context, "Profile photo updated", Toast.LENGTH_SHORT).show()
                } else {
                    // Reached when cropping returns null or saving returns false.
                    // pendingCropBitmap stays set, so the crop can be retried.
                    Toast.makeText(context, "Unable to crop/save photo", Toast.LENGTH_SHORT).show()
                }
            },
            shape = RoundedCornerShape(12.dp),
        ) {
            Text("Save")
        }
    }
}
