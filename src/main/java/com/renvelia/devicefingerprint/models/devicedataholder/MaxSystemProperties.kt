/*
 * Builds a MaxSystemProperties from an existing SystemProperties. The private constructor blocks
 * direct creation, so callers go through the companion extension. That extension takes the
 * max-specific values from its arguments and copies four base fields from the receiver.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This is the next level class who represents the object that holds system properties for max
 * devices
 */
class MaxSystemProperties private constructor(

        //The following are max api variables
        var attributeData_ : String? = null,
        var density_ : String? = null,
        var deviceProps_ : String? = null,
        var fakeCamera_ : String? = null,
        var kernelGlESEnabled_ : Boolean? = null,
        var kernelVMRunning_ : Boolean? = null,
        var mainKeyEnabled_ : Boolean? = null

) : SystemProperties() {
    companion object {
        /**
         * Every argument defaults to null, so any max value left out stays null. The receiver is
         * only read and never changed.
         */
        fun SystemProperties.toMaxSystemProperties(
                attributeData_ : String? = null,
                density_ : String? = null,
                deviceProps_ : String? = null,
                fakeCamera_ : String? = null,
                kernelGlESEnabled_ : Boolean? = null,
                kernelVMRunning_ : Boolean? = null,
                mainKeyEnabled_ : Boolean? = null
        ) : MaxSystemProperties {
            val maxProperties =
            MaxSystemProperties(
                    attributeData_,
                    density_,
                    deviceProps_,
                    fakeCamera_,
                    kernelGlESEnabled_,
                    kernelVMRunning_,
                    mainKeyEnabled_
            )
            // The constructor sets only the max fields. Without these four assignments, the result
            // would keep what SystemProperties() gives them instead of the receiver's values.
            maxProperties.bootMode_ = this.bootMode_
            maxProperties.serialNo_ = this.serialNo_
            maxProperties.kernelQEMUEnabled_ = this.kernelQEMUEnabled_
            maxProperties.systemProperties = this.systemProperties
            return maxProperties
        }
    }
}
