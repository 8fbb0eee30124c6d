/*
 * Holds the text, color, icon and background color list for a UI element, read by Gson from JSON
 * keys.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
@KSerializable
data class CommonUIBean(
    @SerializedName("text")
    val text: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("bg_color")
    val bgColor: List<String>? = null,
) : Serializable
