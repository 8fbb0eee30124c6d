/*
 * Gson model that pairs a JSON "placeholder" key, stored as id, with its content.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class DynamicContentItems(
    @SerializedName("placeholder") val id: String,
    @SerializedName("content") val content: String
)
