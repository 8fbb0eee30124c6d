/*
 * Holds one styled key/value bill row, readable from JSON via Gson field names or
 * kotlinx.serialization and passable as java.io.Serializable; strikeValue nests another row of the
 * same shape.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class BillRowBean(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("is_bold")
    val isBold: Boolean,
    @SerializedName("font_size")
    var fontSize: Int,
    @SerializedName("font_color")
    var fontColor: String? = null,
    @SerializedName("strike_value")
    var strikeValue: BillRowBean? = null,
    @SerializedName("has_divider_below")
    var hasDividerBelow: Boolean,
    @SerializedName("leading_space")
    var leadingSpace: Int,
    @SerializedName("value_font_size")
    var valueFontSize: Int,
    @SerializedName("id")
    var id: String? = null
): Serializable {

    // Values below 12 are treated as unset and fall back to fontSize
    fun fetchValueFontSize(): Int {
        // For example, valueFontSize 10 with fontSize 14 gives 14, while valueFontSize 12 gives
        // 12.
        return if (valueFontSize >= 12) valueFontSize else fontSize
    }

}
