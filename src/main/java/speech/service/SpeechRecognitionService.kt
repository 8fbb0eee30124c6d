package speech.service

import com.prilaria.speech.model.SpeechError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Voice input for the butler's chat bar (ChatInput): whether it listens, the text recognised so far and the
 * errors met, with the calls that start, stop, cancel and release it.
 */
interface SpeechRecognitionService {
    val listening: StateFlow<Boolean>
    val partialText: StateFlow<String>
    val error: Flow<SpeechError>

    fun startListening()
    fun stopListening()
    fun cancel()
    fun destroy()
}
