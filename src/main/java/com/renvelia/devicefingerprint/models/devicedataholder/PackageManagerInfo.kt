package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class represents package and application data of the device
 */
class PackageManagerInfo(
        var isPackageDebuggable_ : Boolean? = null,
        var packageVersion_ : String? = null,
        var userApplicationList_ : List<UserApplication>? = null,
        var clientAppInstallTime: Long = -1,
        var selectedAppsInfo: List<SelectAppInfo>? = null
)
