/*
 * Immutable GPU description whose fields default to empty strings rather than null.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class GPUInfo(
    val gpuVendor: String = "",
    val gpuRenderer: String = "",
    val gpuVersion: String = "",
    val gpuExtensions: String = ""
)
