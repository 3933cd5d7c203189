/*
 * Labels the profile dialog's photo button by whether a saved photo file exists for the worker.
 */
package com.fenvoto.calculator

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class WorkerProfileDialogButtonText(
    private val context: Context,
    private val worker: Worker,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // The file check runs on each recomposition, so the label reads "Change profile photo"
        // once a photo has been saved under this worker's id.
        Text(
            if (workerPhotoFile(context, worker.id).exists())
                "Change profile photo"
            else
                "Add profile photo",
            color = Cyan,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
