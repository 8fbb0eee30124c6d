package com.prilaria.bean



import com.google.gson.annotations.SerializedName
/**
 * Generic Model Class for Button Design Data
 * */
data class ButtonData(

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("label_color")
    val labelColor: String? = null,

    @SerializedName("background_color")
    val backgroundColor: String? = null,

    )
