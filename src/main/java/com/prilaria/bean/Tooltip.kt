/*
 * Holds a tooltip's text and visibility, both nullable, mapped from JSON by Gson.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tooltip(
    @SerializedName("value") val value: String?,
    @SerializedName("visible") val visible: Boolean?
): Serializable
