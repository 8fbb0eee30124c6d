package com.prilaria.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One value row of an offer's body (OfferBodyValues.values): the row's kind (e.g. "order_cost",
 * "delivery_cost", "total") and its amount text.
 */
data class OfferBodyValuesBean(
    @SerializedName("key_type") val keyType: String? = null,
    @SerializedName("value") val value: String? = null
) : Serializable
