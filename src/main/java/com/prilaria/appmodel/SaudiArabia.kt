/*
 * Holds two mutable keyword lists, ar and en, whose entries may be null.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class SaudiArabia(
    val ar: MutableList<String?>,
    val en: MutableList<String?>
)
