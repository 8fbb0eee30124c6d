package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single field; the key "message" must match what the server expects.
 */
data class ClientChatMessageDto(
    @c_2("message") val message: String
)
