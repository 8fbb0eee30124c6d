/*
 * Order status badge from JSON: label text plus background and text colour strings, all nullable
 * and parcelled through Parcelize.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyOrderStatusBean(
        @SerializedName("label") var label: String? = null,
        @SerializedName("bg_color") var bgColor: String? = null,
        @SerializedName("text_color") var textColor: String? = null

) : Parcelable
