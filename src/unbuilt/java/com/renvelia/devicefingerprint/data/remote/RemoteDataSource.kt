package com.renvelia.devicefingerprint.data.remote;

import com.renvelia.base.Result;
import com.renvelia.devicefingerprint.DeviceFingerprint;
import com.renvelia.devicefingerprint.models.EncryptedDeviceData;
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals;
import com.google.gson.JsonObject;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Remote calls for device data, local signals and log events.
 */
public interface RemoteDataSource {

    /**
     * Returns synchronously. The outcome reaches the caller through the listener.
     */
    Unit submitDeviceData(EncryptedDeviceData deviceData, DeviceFingerprint.SendListener listener, String transactionId);

    /**
     * Suspending call written in continuation-passing form. The returned Object is either the
     * result or a suspension marker.
     */
    Object sendLocalSignals(
            EncryptedLocalSignals payload,
            String transactionId,
            Continuation<? super Result<Unit, String>> continuation
    );

    /**
     * Suspending call that sends one log event with its JSON properties. It produces no value.
     */
    Object sendLog(
            String logEvent,
            JsonObject properties,
            Continuation<? super Unit> continuation
    );
}
