/*
 * Wraps a read-only map from string keys to PhoneDigitRange values.
 */
package com.prilaria.auth.model

data class PhoneValidationConfig(
    val countryDigitMap: Map<String, PhoneDigitRange>
)
