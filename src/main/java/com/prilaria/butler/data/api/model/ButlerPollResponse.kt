package com.prilaria.butler.data.api.model

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

// ================================================================
//  Polling
// ================================================================

/**
 * Response of a polling request; [data] holds the raw JSON payload
 * whose shape depends on [type].
 */
data class ButlerPollResponse(
    @field:SerializedName("polling_key") val pollingKey: String,
    @field:SerializedName("type") val type: ButlerPollResponseType,
    @field:SerializedName("data") val data: JsonObject,
    @field:SerializedName("chat_input_hint") val chatInputHint: String,
    @field:SerializedName("status") val status: ButlerPollStatus,
)
