/*
 * Pairs a codec's name with its capabilities as a nullable list of strings.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class CodecInfo(
    var capabilities_: List<String>? = null,
    var name_: String? = null
)
