/*
 * Wraps a JSON reply made of a numeric code, an optional message and a ZendeskConfig payload.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class ZendeskConfigResponseBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: ZendeskConfig
)
