/*
 * Two string lists under the keys ar and en, kept through shrinking.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class Egypt(
    val ar: List<String>,
    val en: List<String>
)
