/*
 * Pairs an Android record with an Ios record, both required.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class AppMetadata(
    val android: Android,
    val ios: Ios
)
