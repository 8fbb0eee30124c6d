/*
 * One styled text from JSON: the string, its colour string and a visibility flag that defaults to
 * hidden.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Label(
        @SerializedName("label") val label: String = "",
        @SerializedName("label_color") val labelColor: String = "",
        @SerializedName("visible") val visible: Boolean = false

) : Serializable
