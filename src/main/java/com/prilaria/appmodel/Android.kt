/*
 * Minimum Android build number and version string, kept through code shrinking.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class Android(
    val min_build_version: Int,
    val min_version: String
)
