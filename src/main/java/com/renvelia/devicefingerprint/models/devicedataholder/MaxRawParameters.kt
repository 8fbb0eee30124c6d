/*
 * Extends the base raw parameters with battery, build, carrier, DNS, kernel and brightness
 * readings. The constructor is private, so instances are made through toMaxRawParameters. That
 * function builds the object from its arguments and then carries over free internal storage space
 * from the receiving RawParameters.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * batteryLevel and brightness are non-null and default to -1; every other new field is nullable
 * and defaults to null. Only the three battery fields are var.
 */
internal class MaxRawParameters private constructor(
    var batteryLevel: Int = -1,
    var batteryTemperatureInCentigrade: Float? = null,
    var batteryVoltage: Int? = null,
    val buildId: String? = null,
    val buildTime: String? = null,
    val carrierCountry: String? = null,
    val carrierName: String? = null,
    val dnsIp: String? = null,
    val kernelArch: String? = null,
    val kernelName: String? = null,
    val brightness: Int = -1
) : RawParameters() {
    companion object {
        /**
         * Because this extension is declared in the companion, callers must bring it into scope,
         * for example by importing MaxRawParameters.Companion.toMaxRawParameters.
         */
        fun RawParameters.toMaxRawParameters(
            batteryLevel: Int = -1,
            batteryTemperatureInCentigrade: Float? = null,
            batteryVoltage: Int? = null,
            buildId: String? = null,
            buildTime: String? = null,
            carrierCountry: String? = null,
            carrierName: String? = null,
            dnsIp: String? = null,
            kernelArch: String? = null,
            kernelName: String? = null,
            brightness: Int = -1
        ): MaxRawParameters {
            val maxRawParameters = MaxRawParameters(
                batteryLevel = batteryLevel,
                batteryTemperatureInCentigrade = batteryTemperatureInCentigrade,
                batteryVoltage = batteryVoltage,
                buildId = buildId,
                buildTime = buildTime,
                carrierCountry = carrierCountry,
                carrierName = carrierName,
                dnsIp = dnsIp,
                kernelArch = kernelArch,
                kernelName = kernelName,
                brightness = brightness
            )
            // This is the only receiver property copied here; everything else comes from the
            // arguments.
            maxRawParameters.freeInternalStorageSpace = this.freeInternalStorageSpace
            return maxRawParameters
        }
    }
}
