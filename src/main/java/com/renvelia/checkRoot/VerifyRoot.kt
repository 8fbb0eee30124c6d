package com.renvelia.checkRoot

import android.os.Build
import java.io.File

/**
 * Root check: a build signed with test keys, or an `su` binary in one of the places root tools
 * install it.
 */
class VerifyRoot {
    fun isRooted(): Boolean = hasTestKeys() || hasSuBinary()

    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean =
        SU_DIRECTORIES.any { runCatching { File(it, "su").exists() }.getOrDefault(false) }

    private companion object {
        val SU_DIRECTORIES = listOf(
            "/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local", "/data/local/bin", "/data/local/xbin", "/su/bin", "/vendor/bin",
        )
    }
}
