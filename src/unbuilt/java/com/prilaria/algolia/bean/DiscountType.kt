package com.prilaria.algolia.bean

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The kind of discount an Algolia store record advertises; cashback ones get their own badge icon.
 */
enum class DiscountType {
    @JsonField("discount")
    DISCOUNT,

    @JsonField("cashback")
    CASHBACK,
}
