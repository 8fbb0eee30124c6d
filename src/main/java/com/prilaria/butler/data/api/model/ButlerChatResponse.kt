package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Poll with pollingKey every pollIntervalTime, at most apiCallFrequency times.
 */
data class ButlerChatResponse(
    @JsonField("polling_key")
    val pollingKey: String,
    @JsonField("api_call_frequency")
    val apiCallFrequency: Int,
    @JsonField("poll_interval_time")
    val pollIntervalTime: Long,
)
