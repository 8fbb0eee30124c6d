package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * One instrumentation event.
 */
@Keep
data class EventData(
    val eventName: String,
    val properties: JsonObject,
)
