/*
 * Gson response with a required status code, plus an optional message and promotions list.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class CashbackPromotionBean(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String? = null,
    @SerializedName("promotions") val promotions: List<Promotions>? = null
)
