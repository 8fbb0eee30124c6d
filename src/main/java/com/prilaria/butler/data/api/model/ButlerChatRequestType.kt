/*
 * Kinds of chat request; Gson writes and reads each constant as its SerializedName string, e.g.
 * UPDATE_CART as "update_cart".
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

enum class ButlerChatRequestType {
    @SerializedName("client_chat_message") CLIENT_CHAT_MESSAGE,
    @SerializedName("update_cart") UPDATE_CART,
    @SerializedName("update_location") UPDATE_LOCATION,
    @SerializedName("restore_order") RESTORE_ORDER,
    @SerializedName("ai_suggestion_selected") AI_SUGGESTION_SELECTED,
}
