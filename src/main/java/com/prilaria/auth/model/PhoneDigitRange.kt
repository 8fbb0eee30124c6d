/*
 * Pairs a minimum and a maximum count into one value.
 */
package com.prilaria.auth.model

data class PhoneDigitRange(
    val min: Int,
    val max: Int
)
