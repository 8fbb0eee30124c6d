package com.renvelia.devicefingerprint

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The emitted value is true only when the development settings value equals the stored comparison
 * string.
 */
internal suspend fun DataMonitoring.realTimeDevelopmentSettingsCallback(scope: CoroutineScope, interval: Long) {
    while (scope.isActive) {
        bootloaderFlow.emit(
            sensorSource.getGlobalSecondarySetting() ==
                `Deobfuscator$devicefingerprint$Release`.getString(-2438502971141925875L)
        )
        // One-shot mode stops after a single emission.
        if (!isContinuousMode()) cancelBootloaderJob()
        delay(interval)
    }
}
