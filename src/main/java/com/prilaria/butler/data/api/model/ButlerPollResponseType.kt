package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each constant maps to the wire string named in its SerializedName annotation; this type decides how
 * the poll's data payload is shaped.
 */
enum class ButlerPollResponseType {
    @SerializedName("status_message") STATUS_MESSAGE,
    @SerializedName("server_chat_message") SERVER_CHAT_MESSAGE,
    @SerializedName("order_summary") ORDER_SUMMARY,
    @SerializedName("resolve_location") RESOLVE_LOCATION,
    @SerializedName("error_message") ERROR_MESSAGE;
}
