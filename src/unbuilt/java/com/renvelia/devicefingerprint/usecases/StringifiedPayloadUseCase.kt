package com.renvelia.devicefingerprint.usecases

import com.google.gson.Gson

/**
 * Turns a payload into the JSON text that gets encrypted.
 */
internal class StringifiedPayloadUseCase(private val gson: Gson) {
    operator fun <T> invoke(payload: T): String = gson.toJson(payload)
}
