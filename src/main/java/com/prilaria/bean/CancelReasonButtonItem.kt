/*
 * Holds the label and color strings for a cancel-reason dialog button, filled from either the
 * positive or the negative button of the cancel-reason query. Positive buttons carry a selected
 * and a normal background, and getBgColor picks between them. The negative button fills only
 * bgColor.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import app.graphql.CancelReasonQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelReasonButtonItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("label_color") val labelColor: String? = null,
    @SerializedName("label_color_selected") val labelColorSelected: String? = null,
    @SerializedName("bg_selected_color") val bgSelectedColor: String? = null,
    @SerializedName("bg_normal_color") val bgNormalColor: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
) : Parcelable {

    fun getBgColor(isEnabled: Boolean): String? {
        // For example, isEnabled true returns bgSelectedColor, and false returns bgNormalColor.
        return if (isEnabled) bgSelectedColor else bgNormalColor
    }

    companion object {
        fun mapTo(reasonData: CancelReasonQuery.PositiveButton): CancelReasonButtonItem {
            // Arguments are positional in constructor order, so the query's color and
            // colorSelected become labelColor and labelColorSelected, and bgColor stays null.
            return CancelReasonButtonItem(
                reasonData.label,
                reasonData.color,
                reasonData.colorSelected,
                reasonData.bgSelectedColor,
                reasonData.bgNormalColor,
                null
            )
        }

        /**
         * The negative button has a single background, bgColor; bgSelectedColor and bgNormalColor
         * stay null, so getBgColor always returns null for items built here.
         */
        fun mapTo(reasonData: CancelReasonQuery.NegativeButton): CancelReasonButtonItem {
            // Here the label color comes from the query's labelColor field, not from color as on
            // the positive button.
            return CancelReasonButtonItem(
                reasonData.label,
                reasonData.labelColor,
                null,
                null,
                null,
                reasonData.bgColor
            )
        }
    }
}
