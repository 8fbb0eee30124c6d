package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * The batch body posted to the instrumentation topic.
 */
@Keep
data class AnalyticsEvents(
    val records: List<EventData>,
)
