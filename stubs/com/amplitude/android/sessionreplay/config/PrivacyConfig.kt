// Stands in for com.amplitude.android.sessionreplay.config.PrivacyConfig of Amplitude's
// session-replay-android, which Maven Central does not serve: the mask level a recording uses.
package com.amplitude.android.sessionreplay.config

data class PrivacyConfig(
    val maskLevel: MaskLevel = MaskLevel.MEDIUM,
)
