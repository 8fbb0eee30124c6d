/*
 * Gson-mapped offer body: an optional list of value entries, with an instruction text and a
 * currency string.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferBodyValues(
    @SerializedName("values") val values: ArrayList<OfferBodyValuesBean>? = null,
    @SerializedName("instruction") val instruction: String? = null,
    @SerializedName("currency") val currency: String? = null
) : Serializable
