package com.renvelia.devicefingerprint.data.remote

import com.renvelia.base.Result
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import com.renvelia.devicefingerprint.models.SendDataCallback
import com.google.gson.JsonObject

/**
 * Remote calls for device data, local signals and log events.
 */
interface RemoteDataSource {

    /**
     * Returns synchronously. The outcome reaches the caller through the listener.
     */
    fun submitDeviceData(deviceData: EncryptedDeviceData, listener: SendDataCallback, transactionId: String)

    /**
     * Suspending call; it returns the result of sending the local signals.
     */
    suspend fun sendLocalSignals(
        payload: EncryptedLocalSignals,
        transactionId: String,
    ): Result<Unit, String>

    /**
     * Suspending call that sends one log event with its JSON properties. It produces no value.
     */
    suspend fun sendLog(
        logEvent: String,
        properties: JsonObject,
    )
}
