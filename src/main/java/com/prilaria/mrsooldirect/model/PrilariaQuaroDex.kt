/*
 * Gson model holding one content item for each of three screens: checkout, home and shop detail,
 * read from snake_case JSON keys.
 */
package com.prilaria.mrsooldirect.model

import com.google.gson.annotations.SerializedName

data class PrilariaQuaroDex(
    @SerializedName("checkout_screen") val checkoutScreen: PrilariaQuaroDexItem,
    @SerializedName("home_screen") val homeScreen: PrilariaQuaroDexItem,
    @SerializedName("shop_detail_screen") val shopDetailScreen: PrilariaQuaroDexItem
)
