package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * A coloured label shown next to an option (payment method, refund option).
 */
data class Tag(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("text_color") val textColor: String,
)
