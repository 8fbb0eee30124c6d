package com.renvelia.devicefingerprint.usecases

import android.util.Log
import com.renvelia.base.DebugState

/** Writes the text to the debug log while the SDK runs in debug mode; otherwise drops it. */
internal fun String.echoDebug() {
    if (DebugState.debug) Log.d("DeviceFingerprint", this)
}
