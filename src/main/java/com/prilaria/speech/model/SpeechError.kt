/*
 * Enumerates three error kinds: permission, generic and microphone unavailable.
 */
package com.prilaria.speech.model

enum class SpeechError { PERMISSION_ERROR, GENERIC_ERROR, MIC_UNAVAILABLE }
