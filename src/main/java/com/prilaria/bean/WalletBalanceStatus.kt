package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Serialized names are lowercase; fromString matches them case-insensitively.
 */
enum class WalletBalanceStatus {
    @SerializedName("positive")
    POSITIVE,

    @SerializedName("zero")
    ZERO,

    @SerializedName("expire")
    EXPIRE,

    @SerializedName("negative")
    NEGATIVE;

    companion object {
        fun fromString(value: String): WalletBalanceStatus {
            // Any unrecognised value, including an empty one, falls back to ZERO rather than
            // throwing.
            return when (value.lowercase(Locale.getDefault())) {
                "positive" -> POSITIVE
                "zero" -> ZERO
                "expire" -> EXPIRE
                "negative" -> NEGATIVE
                else -> ZERO
            }
        }
    }
}
