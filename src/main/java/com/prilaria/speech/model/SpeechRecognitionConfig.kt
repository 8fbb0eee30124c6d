package com.prilaria.speech.model

/**
 * Configuration constants for speech recognition
 */
data class SpeechRecognitionConfig(
    val languageModel: String = "free_form",
    val partialResults: Boolean = true,
    val maxResults: Int = 1,
    val allowedSilenceMillis: Long = 5_000L
)
