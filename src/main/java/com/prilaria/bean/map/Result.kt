/*
 * One geocode result; only its geometry is read from the JSON.
 */
package com.prilaria.bean.map



import com.google.gson.annotations.SerializedName
data class Result(
    @SerializedName("geometry")
    val geometry: Geometry? = null
)
