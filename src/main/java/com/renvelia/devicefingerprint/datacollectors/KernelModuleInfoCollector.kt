package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** The permissions this app asks for that the user has granted. */
class KernelModuleInfoCollector(private val context: Context) {
    fun permissionsGranted(): List<String> = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val requested = info.requestedPermissions ?: return emptyList()
        val flags = info.requestedPermissionsFlags
        requested.filterIndexed { index, _ ->
            flags != null && (flags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
        }
    }.getOrDefault(emptyList())
}
