/*
 * Gson-mapped info block: an optional list of highlight strings, plus a label and its colour, both
 * defaulting to empty.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Info(
        @SerializedName("highlight") val highlight: List<String>?,
        @SerializedName("label_color") val labelColor: String = "",
        @SerializedName("label") val label: String = ""
) : Serializable
