/*
 * Gson-mapped currency rule: a code, a direction that AmountCurrencyTextView compares with
 * "suffix", a value, and a flag for using the symbol.
 */
package com.prilaria.utils.currency

import com.google.gson.annotations.SerializedName

data class CurrencyInfo(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("direction") val direction: String,
    @field:SerializedName("value") val value: String,
    @field:SerializedName("use_symbol") val useSymbol: Boolean,
) {
    override fun toString(): String =
        "Currency(code=$code, direction=$direction, value=$value, useSymbol=$useSymbol)"
}
