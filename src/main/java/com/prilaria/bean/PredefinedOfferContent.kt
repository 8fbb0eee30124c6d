/*
 * Gson-mapped pair of optional OfferContent values, read from the "predefine" and "other" keys.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class PredefinedOfferContent(
    @SerializedName("predefine")
    val predefine: OfferContent? = null,
    @SerializedName("other")
    val other: OfferContent? = null,
)
