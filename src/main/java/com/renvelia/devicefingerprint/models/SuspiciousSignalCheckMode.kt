package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * INSTANT checks once; CONTINUOUS keeps the monitors running.
 */
@Keep
enum class SuspiciousSignalCheckMode {
    INSTANT,
    CONTINUOUS,
}
