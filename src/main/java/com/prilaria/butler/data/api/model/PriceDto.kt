/*
 * Gson model for a price: title, amount, currency and a second amount read from strike_total_val
 * into struckPrice.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @SerializedName("title") val title: String,
    @SerializedName("price") val price: Double,
    @SerializedName("strike_total_val") val struckPrice: Double,
    @SerializedName("currency") val currency: String,
)
