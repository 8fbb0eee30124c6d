/*
 * Lists every sensor that SensorManager reports under Sensor.TYPE_ALL as SensorInfo name and
 * vendor pairs. After reporting any Throwable to CrashReporter, it returns an empty list.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

/**
 * Collect sensor data
 */
internal class SensorCollector(context: Context) {

    /**
     * This is resolved once, at construction. A null service, or one that is not a SensorManager,
     * throws here, outside the catch in getSensors, so construction itself fails.
     */
    private val sensorManager =
        context.getSystemService(`Deobfuscator$devicefingerprint$Release`.getString(-2438464496824888307L)) as SensorManager

    /**
     * Get sensor information in hardware device.
     *
     * @return List of sensor information
     */
    fun getSensors() =
        try {
            sensorManager.getSensorList(Sensor.TYPE_ALL)
                .map { SensorInfo(it.name, it.vendor) }
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            emptyList()
        }
}
