package com.prilaria.butler.data.api.model

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName as JsonField

// ================================================================
//  Polling
// ================================================================

/**
 * Response of a polling request; [data] holds the raw JSON payload
 * whose shape depends on [type].
 */
data class ButlerPollResponse(
    @field:JsonField("polling_key") val pollingKey: String,
    @field:JsonField("type") val type: ButlerPollResponseType,
    @field:JsonField("data") val data: JsonObject,
    @field:JsonField("chat_input_hint") val chatInputHint: String,
    @field:JsonField("status") val status: ButlerPollStatus,
)
