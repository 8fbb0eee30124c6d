package speech.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.prilaria.speech.model.SpeechError
import com.prilaria.speech.model.SpeechRecognitionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * [SpeechRecognitionService] over Android's SpeechRecognizer, set up from [SpeechRecognitionConfig]. A device
 * without a recogniser answers a start with [SpeechError.MIC_UNAVAILABLE]; errors are sent on [scope].
 */
class DefaultSpeechRecognitionService(
    private val context: Context,
    private val scope: CoroutineScope,
    private val config: SpeechRecognitionConfig = SpeechRecognitionConfig(),
) : SpeechRecognitionService, RecognitionListener {

    private val mutableListening = MutableStateFlow(false)
    override val listening: StateFlow<Boolean> = mutableListening

    private val mutablePartialText = MutableStateFlow("")
    override val partialText: StateFlow<String> = mutablePartialText

    private val mutableError = MutableSharedFlow<SpeechError>()
    override val error: Flow<SpeechError> = mutableError

    private var recognizer: SpeechRecognizer? = null

    override fun startListening() {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            report(SpeechError.MIC_UNAVAILABLE)
            return
        }
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(this)
            recognizer = it
        }
        mutablePartialText.value = ""
        mutableListening.value = true
        speech.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, config.languageModel)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, config.partialResults)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, config.maxResults)
                .putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, config.allowedSilenceMillis)
        )
    }

    override fun stopListening() {
        recognizer?.stopListening()
        mutableListening.value = false
    }

    override fun cancel() {
        recognizer?.cancel()
        mutableListening.value = false
    }

    override fun destroy() {
        recognizer?.destroy()
        recognizer = null
        mutableListening.value = false
    }

    private fun report(error: SpeechError) {
        scope.launch { mutableError.emit(error) }
    }

    private fun firstResult(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    override fun onPartialResults(partialResults: Bundle?) {
        firstResult(partialResults)?.let { mutablePartialText.value = it }
    }

    override fun onResults(results: Bundle?) {
        firstResult(results)?.let { mutablePartialText.value = it }
        mutableListening.value = false
    }

    override fun onError(error: Int) {
        mutableListening.value = false
        report(
            when (error) {
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> SpeechError.PERMISSION_ERROR
                SpeechRecognizer.ERROR_AUDIO -> SpeechError.MIC_UNAVAILABLE
                else -> SpeechError.GENERIC_ERROR
            }
        )
    }

    override fun onReadyForSpeech(params: Bundle?) = Unit
    override fun onBeginningOfSpeech() = Unit
    override fun onRmsChanged(rmsdB: Float) = Unit
    override fun onBufferReceived(buffer: ByteArray?) = Unit
    override fun onEndOfSpeech() = Unit
    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
