package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/** One photo of a shop's menu, as the menu-image grid (shop/ShopMenuAdapter) reads it. */
data class MenuItemsBean(
    @SerializedName("image") val image: String? = null,
)
