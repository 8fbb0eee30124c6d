// Stands in for com.amplitude.android.sessionreplay.config.MaskLevel of Amplitude's
// session-replay-android, which Maven Central does not serve: how much of the screen a replay masks.
package com.amplitude.android.sessionreplay.config

enum class MaskLevel {
    LIGHT,
    MEDIUM,
    CONSERVATIVE,
}
