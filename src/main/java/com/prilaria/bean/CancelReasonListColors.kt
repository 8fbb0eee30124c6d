/*
 * Holds the selected and deselected color strings for the cancel-reason list, and getColor picks
 * one by selection state.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelReasonListColors(
    @SerializedName("selected_color") val selectedColor: String? = null,
    @SerializedName("deselected_color") val deselectedColor: String? = null,
) : Parcelable {

    fun getColor(isSelected: Boolean): String? =
        if (isSelected) selectedColor else deselectedColor
}
