/*
 * Gson-mapped promotion record with its id, its order limit and the number of cashbacks already
 * used.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class Promotions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_limit")
    val orderLimit: Int,
    @SerializedName("used_cashback_count")
    val usedCashbackCount: Int,
)
