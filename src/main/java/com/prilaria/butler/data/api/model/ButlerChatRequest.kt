package com.prilaria.butler.data.api.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as JsonField
import java.util.UUID
import text.StringHelper

data class ButlerChatRequest(
    @JsonField("session_id") val sessionId: String,
    @JsonField("request_id") val requestId: String = StringHelper.shorten(UUID.randomUUID().toString().filter { it != '-' }, 10),
    @JsonField("type") val type: ButlerChatRequestType,
    @JsonField("data") val data: JsonObject,
    @JsonField("location_details") val location: LocationDto,
    @JsonField("is_first_message") val isFirstMessage: Boolean,
)
