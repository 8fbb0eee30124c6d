/*
 * Gson model of a geocode reply: a status, geometry-bearing results, and an optional error
 * message.
 */
package com.prilaria.bean.map



import com.google.gson.annotations.SerializedName
data class GeocodeApiResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("results")
    val results: List<Result>? = null,

    @SerializedName("error_message")
    val errorMessage: String? = null
)
