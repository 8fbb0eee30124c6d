/*
 * Wraps the popular keywords in a single-field holder that @Keep protects from shrinking.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class SearchData(
    val popular_keywords: PopularKeywords
)
