package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JSON names are the snake_case values; renaming constants is safe, changing the annotations is
 * not.
 */
enum class ButlerChatRequestType {
    @JsonField("client_chat_message") CLIENT_CHAT_MESSAGE,
    @JsonField("update_cart") UPDATE_CART,
    @JsonField("update_location") UPDATE_LOCATION,
    @JsonField("restore_order") RESTORE_ORDER,
    @JsonField("ai_suggestion_selected") AI_SUGGESTION_SELECTED,
}
