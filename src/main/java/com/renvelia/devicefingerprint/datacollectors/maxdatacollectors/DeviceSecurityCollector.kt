package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import com.renvelia.devicefingerprint.tools.CrashReporter
import java.security.Security
import java.util.HashMap

/**
 * Collect device security data
 */
internal class DeviceSecurityCollector(context: Context) {

    /**
     * The cast fails with an exception if the service lookup returns null, which happens at
     * construction, outside the try blocks below.
     */
    private val devicePolicyManager =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    private val keyguardManager =
        context.getSystemService(android.content.Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Get the current state for encrypted storage system.
     *
     * @return Operating system state
     */
    fun getStorageEncryptionState(): String = try {
        // Any status code not listed here maps to an empty string, which is also what is returned
        // after a failure, so callers cannot tell those two cases apart.
        when (devicePolicyManager.storageEncryptionStatus) {
            DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> "unsupported"
            DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> "inactive"
            DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING -> "activating"
            DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE -> "active"
            DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER -> "active_per_user"
            else -> ""
        }
    } catch (t: Throwable) {
        // Failures are logged and swallowed so that one unavailable service does not abort the
        // collection of other data.
        CrashReporter.logCrash(t)
        ""
    }

    /**
     * Check if the device is protected with password or password-equivalent like pin.
     *
     * @return True if the device is protected with password, False otherwise
     */
    fun isKeyguardSecure(): Boolean =
        try {
            keyguardManager.isKeyguardSecure
        } catch (t: Throwable) {
            // On failure this reports the device as unprotected; a false result therefore does not
            // prove there is no lock.
            CrashReporter.logCrash(t)
            false
        }

    companion object {
        /**
         * Gets android security providers.
         *
         * @return A map of security providers and their description
         */
        fun getSecurityProviders(): HashMap<String, String> {
            return try {
                // A provider with null info gets an empty description. If two providers share a
                // name, the later one overwrites the earlier in the map.
                Security.getProviders().map { it.name to (it.info ?: "") }
            } catch (t: Throwable) {
                CrashReporter.logCrash(t)
                // On failure the result is an empty map, never null.
                emptyList()
            }.toMap(
                HashMap()
            )
        }
    }
}
