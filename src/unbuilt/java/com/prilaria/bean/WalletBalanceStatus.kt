package com.prilaria.bean

import ij.c_2
import java.util.Locale

/**
 * Serialized names are lowercase; fromString matches them case-insensitively.
 */
enum class WalletBalanceStatus {
    @c_2("positive")
    POSITIVE,

    @c_2("zero")
    ZERO,

    @c_2("expire")
    EXPIRE,

    @c_2("negative")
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
