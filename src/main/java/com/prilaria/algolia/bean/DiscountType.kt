package com.prilaria.algolia.bean

import com.google.gson.annotations.SerializedName

/**
 * The kind of discount an Algolia store record advertises; cashback ones get their own badge icon.
 */
enum class DiscountType {
    @SerializedName("discount")
    DISCOUNT,

    @SerializedName("cashback")
    CASHBACK,
}
