package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The struckPrice property reads the "strike_total_val" key, so the names differ on purpose.
 */
data class PriceDto(
    @c_2("title") val title: String,
    @c_2("price") val price: Double,
    @c_2("strike_total_val") val struckPrice: Double,
    @c_2("currency") val currency: String,
)
