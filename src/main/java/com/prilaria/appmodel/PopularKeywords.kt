/*
 * Groups service ids with Egypt and SaudiArabia keyword sets, and @Keep protects the field names.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class PopularKeywords(
    val service_ID : List<Int>,
    val egypt: Egypt,
    val saudi_arabia: SaudiArabia
)
