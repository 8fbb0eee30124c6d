/*
 * Mutable holder for a package name, three timestamps and a stats list; unset timestamps stay -1.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class SelectAppInfo(
        var packageName: String? = null,
        var firstInstallTime: Long = -1,
        var lastUpdateTime: Long = -1,
        var lastModifiedTime: Long = -1,
        var stats: List<String>? = null
)
