package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each constant maps to the wire string named in its JsonField annotation; this type decides how
 * the poll's data payload is shaped.
 */
enum class ButlerPollResponseType {
    @JsonField("status_message") STATUS_MESSAGE,
    @JsonField("server_chat_message") SERVER_CHAT_MESSAGE,
    @JsonField("order_summary") ORDER_SUMMARY,
    @JsonField("resolve_location") RESOLVE_LOCATION,
    @JsonField("error_message") ERROR_MESSAGE;
}
