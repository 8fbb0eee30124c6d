package com.renvelia.devicefingerprint.datacollectors

/**
 * The package-name lists [SuspiciousPackageFinder] looks for. The lists themselves are not in
 * these sources; until they are supplied every list is empty, so no package is reported.
 */
internal object SuspiciousPackageLists {
    val packageNamesA: List<String> = emptyList()
    val packageNamesB: List<String> = emptyList()
    val packageNamesC: List<String> = emptyList()
    fun packageNamesD(): List<String> = emptyList()
    fun packageNamesE(): List<String> = emptyList()
    fun packageNamesF(): List<String> = emptyList()
}
