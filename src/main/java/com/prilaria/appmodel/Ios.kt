/*
 * Pairs a minimum build number with a minimum version string; @Keep stops the shrinker from
 * renaming or removing them.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class Ios(val min_build_version : Int,val min_version: String)
