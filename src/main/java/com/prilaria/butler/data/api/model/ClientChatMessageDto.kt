/*
 * Gson model holding one chat message string under the key message.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ClientChatMessageDto(
    @SerializedName("message") val message: String
)
