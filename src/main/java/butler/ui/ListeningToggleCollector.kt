/*
 * Turns each mic-click event into a listening toggle. If recognition is running, it stops.
 * Otherwise it starts if RECORD_AUDIO is already granted, or else launches the permission request
 * and marks the request in the view model.
 */
package butler.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import speech.service.SpeechRecognitionService
import kotlinx.coroutines.flow.FlowCollector
import app.butler.ButlerChatViewModel

internal class ListeningToggleCollector(
    private val speech: SpeechRecognitionService,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val viewModel: ButlerChatViewModel,
    private val listening: State<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = handleListening(value)

    private suspend fun handleListening(value: Unit) {
        // listening is read at emit time, so each click acts on the latest collected state.
        if (listening.value) {
            speech.stopListening()
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            speech.startListening()
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            // Recording the request lets PermissionCollector later treat a denied permission as a
            // refusal rather than as never asked.
            viewModel.markMicPermissionRequested()
        }
    }
}
