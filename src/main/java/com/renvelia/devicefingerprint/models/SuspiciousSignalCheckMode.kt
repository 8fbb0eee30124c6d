package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/** How suspicious signals are checked: once, now, or continuously while monitoring runs. */
@Keep
enum class SuspiciousSignalCheckMode {
    INSTANT,
    CONTINUOUS,
}
