/*
 * Saves the guide flag when hasStoredGuide is true, marks a photo action pending and hides the
 * bottom sheet, then shows the dialog sheet if an image is already picked, otherwise launches the
 * TakeImages intent.
 */
package app.order.detail

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.TakeImages
import app.common.SessionManager
import kotlin.jvm.internal.Ref

private suspend fun TakePhotoLaunchCoroutine(
    hasStoredGuide: Boolean,
    orderHolder: SessionManager,
    pendingPhotoAction: Ref.BooleanRef,
    bottomSheetState: SheetState,
    dialogState: SheetState,
    takePictureLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    pickedImage: MutableState<ImagePath?>,
) {
    if (hasStoredGuide) {
        orderHolder.saveBoolean(PICKUP_GUIDE_IMAGE_DISAPLAY_KEY, true)
    }
    // Set before the suspending hide(), so the flag stays true even if the coroutine is cancelled
    // while the sheet is hiding.
    pendingPhotoAction.element = true
    bottomSheetState.hide()
    // Runs only after the bottom sheet has finished hiding, because hide() suspends.
    if (pickedImage.value != null) {
        dialogState.show()
    } else {
        takePictureLauncher.launch(TakeImages.getIntent(context, null, true))
    }
}
