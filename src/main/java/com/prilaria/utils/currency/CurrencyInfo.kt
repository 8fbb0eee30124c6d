package com.prilaria.utils.currency

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names map to the JSON keys in the annotations; direction is compared against "suffix" by
 * the view.
 */
data class CurrencyInfo(
    @field:c_2("code") val code: String,
    @field:c_2("direction") val direction: String,
    @field:c_2("value") val value: String,
    @field:c_2("use_symbol") val useSymbol: Boolean,
) {
    /**
     * Prints as Currency(...) rather than the default CurrencyInfo(...).
     */
    override fun toString(): String =
        "Currency(code=$code, direction=$direction, value=$value, useSymbol=$useSymbol)"
}
