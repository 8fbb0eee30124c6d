package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.app.admin.DevicePolicyManager
import android.content.Context
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Collect the storage encryption data of the device
 */
internal class StorageEncryptionCollector(context: Context) {

    /**
     * The cast runs at construction and is not covered by the try below.
     */
    private val devicePolicyManager =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    /**
     * Get the current encryption status of storage.
     *
     * @return The encryption status of storage
     */
    fun getStorageEncryptionStatus() = try {
        // This returns the raw DevicePolicyManager status code. The value -1 marks a failure to
        // read it.
        devicePolicyManager.storageEncryptionStatus
    } catch (t: Throwable) {
        CrashReporter.logCrash(t)
        -1
    }
}
