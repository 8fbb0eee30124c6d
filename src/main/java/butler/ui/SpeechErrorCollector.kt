/*
 * Gives feedback for errors collected from the speech service's error flow. Only MIC_UNAVAILABLE
 * produces a warning toast; all other errors are ignored.
 */
package butler.ui

import android.app.Activity
import android.content.Context
import com.prilaria.R
import com.prilaria.speech.model.SpeechError
import app.dialog.DialogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechErrorCollector(
    private val context: Context
) : FlowCollector<SpeechError> {
    override suspend fun emit(value: SpeechError) = handleError(value)

    private suspend fun handleError(error: SpeechError) {
        when (error) {
            SpeechError.MIC_UNAVAILABLE -> {
                // The cast requires the context passed in to be an Activity.
                DialogUtils.showWarningToast(
                    context as Activity,
                    context.getString(R.string.voice_mic_unavailable)
                )
            }

            else -> Unit
        }
    }
}
