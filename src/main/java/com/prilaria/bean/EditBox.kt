/*
 * Holds the label, hint and background color strings for an edit box, read by Gson from snake_case
 * JSON keys.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class EditBox(
    @SerializedName("label_color") val labelColor : String? = null,
    @SerializedName("hint_color") val hintColor : String? = null,
    @SerializedName("background_color") val backgroundColor : String? = null
)
