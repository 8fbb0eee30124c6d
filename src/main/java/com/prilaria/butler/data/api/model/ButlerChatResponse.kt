/*
 * Reply to a chat request giving a polling key, call frequency and interval for later polling.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerChatResponse(
    @SerializedName("polling_key")
    val pollingKey: String,
    @SerializedName("api_call_frequency")
    val apiCallFrequency: Int,
    @SerializedName("poll_interval_time")
    val pollIntervalTime: Long,
)
