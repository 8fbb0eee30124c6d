package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Class containing system properties information
 *
 * @property bootMode_ Reboot mode for the system
 * @property serialNo_ Serial number for the system
 * @property kernelQEMUEnabled_ If Kernel QEMU is enabled
 * @property systemProperties List of system properties
 */
open class SystemProperties(
        var bootMode_: String? = null,
        var serialNo_: String? = null,
        var kernelQEMUEnabled_: Boolean? = null,
        var systemProperties: List<String> = emptyList()
)
