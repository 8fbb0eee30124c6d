/*
 * Same shape as SystemApplication: mutable package name, construction-only install time defaulting
 * to -1.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class UserApplication(
        var packageName_: String? = null,
        val installTime: Long = -1
)
