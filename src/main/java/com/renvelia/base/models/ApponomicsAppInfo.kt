/*
 * Carries one app's package details: times, label, installer, uid, split APK paths and declared
 * permissions.
 */
package com.renvelia.base.models

import androidx.annotation.Keep

/**
 * Only the first five fields are mutable; the rest are fixed at construction.
 */
@Keep
data class ApponomicsAppInfo(
    var packageName: String,
    var firstInstallTime: Long,
    var lastUpdateTime: Long,
    var lastModifiedTime: Long,
    var stats: List<String>?,
    val appLabel: String,
    val installerPackage: String?,
    val uid: Int,
    val splitApkDirs: List<String>,
    val declaredPermissions: List<String>?
)
