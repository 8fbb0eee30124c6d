/*
 * Read-only result holding a possibility flag, false by default, and package names, empty by
 * default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class CameraInjectionInfo(
    val isInjectionPossible: Boolean = false,
    val packageNamesOfInjectionApps: List<String> = listOf()
)
