/*
 * Chat request body with session, type, raw JSON data, location and first-message flag.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID
import text.StringHelper

/**
 * Without an explicit requestId, each instance takes a fresh random UUID, hyphens removed, through
 * StringHelper.shorten with 10.
 */
data class ButlerChatRequest(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("request_id") val requestId: String = StringHelper.shorten(UUID.randomUUID().toString().filter { it != '-' }, 10),
    @SerializedName("type") val type: ButlerChatRequestType,
    @SerializedName("data") val data: JsonObject,
    @SerializedName("location_details") val location: LocationDto,
    @SerializedName("is_first_message") val isFirstMessage: Boolean,
)
