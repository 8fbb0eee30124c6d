package com.renvelia.devicefingerprint.datacollectors

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Class that implements SensorCountProvider to provide an int for the sensor count coordinate
 * Determines the fingerprint level coordinate
 *
 */
internal class FingerprintStatusProvider(private val fingerprintManager: FingerprintManagerCompat):
    SensorCountProvider {
    /**
     * Function that inspects the fingerprint state and hardware to return an int for the sensor_count coordinate
     *
     * @return int representing what stage the application fingerprint check is at
     */
    override fun getSensorCount(): Int {
        // Codes: 1 without fingerprint hardware, 2 with hardware but nothing enrolled, 3 when both hold, 4 when
        // either call throws. Enrolment is only checked once hardware is found.
        var fingerPrintStatus: Int
        try{
            fingerPrintStatus = if (!fingerprintManager.isHardwareDetected()) {
                1
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                2
            } else {
                3
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
            fingerPrintStatus = 4
        }

        return fingerPrintStatus
    }
}
