/*
 * Sends encrypted signals, device data and analytics events to a remote service through an API
 * client that is built lazily from a base URL chosen by the environment. sendLocalSignals is a
 * suspend call that returns Success or Failure. submitDeviceData hands its work to the IO
 * dispatcher and reports the outcome only through its callback. sendLog posts one event to a topic
 * URL, using a base URL and credentials picked per environment, and ends quietly on any error.
 * SendDataAction gets this instance itself, and the api and gson members are internal rather than
 * private.
 */
package com.renvelia.devicefingerprint.data.remote

import com.renvelia.base.getBaseUrl
import com.renvelia.base.Environment
import com.renvelia.base.Result
import com.renvelia.devicefingerprint.models.SendDataCallback
import com.renvelia.devicefingerprint.DeviceFingerprintService
import com.renvelia.devicefingerprint.models.AnalyticsEvents
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import com.renvelia.devicefingerprint.models.EventData
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import com.renvelia.network.ApiClientFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

internal class RemoteDataSourceImpl(
    private val environment: Environment,
    private val useCaseRunner: IOCoroutineDispatcher,
    internal val gson: Gson
) : RemoteDataSource {

    /**
     * Worked out once at construction from the environment; the lazy api below reads it.
     */
    private val baseUrl = getBaseUrl(environment)
    /**
     * Nothing is built when the data source is constructed; the first use creates the client, and
     * every later call shares that service instance.
     */
    internal val api: DeviceFingerprintService by lazy {
        ApiClientFactory.createClient(baseUrl).create(DeviceFingerprintService::class.java)
    }

    /**
     * Holds three fixed entries; only the middle value changes from call to call, and it carries
     * the session data given.
     */
    internal fun buildParams(sessionData: String): Map<String, String> = mapOf(
        Deobfuscator.getString(-2438484305214057459L) to Deobfuscator.getString(-2438484361048632307L),
        Deobfuscator.getString(-2438484434063076339L) to sessionData,
        Deobfuscator.getString(-2438484554322160627L) to Deobfuscator.getString(-2438484644516473843L)
    )

    override suspend fun sendLocalSignals(
        signals: EncryptedLocalSignals,
        sessionData: String
    ): Result<Unit, String> {
        // Success means only that postLocalSignals returned without throwing; whatever it returns
        // is ignored.
        return try {
            api.postLocalSignals(signals, sessionData)
            Result.Success(Unit)
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            Result.Failure(t.message ?: Deobfuscator.getString(-2438485232926993395L))
        }
    }

    override fun submitDeviceData(
        data: EncryptedDeviceData,
        listener: SendDataCallback,
        sessionData: String
    ) {
        // Runs on the IO dispatcher and returns at once. The outcome only reaches the caller
        // through the listener: SendDataAction reads the reply, and a thrown failure (network,
        // timeout, unknown host) goes through SendDataErrorHandler.
        useCaseRunner.launch(
            { throwable: Throwable ->
                SendDataErrorHandler(listener).handle(throwable)
            },
            {
                // The qualified this passes the data source itself, not any receiver the block may
                // have.
                SendDataAction(this@RemoteDataSourceImpl, data, sessionData, listener).execute()
            }
        )
    }

    override suspend fun sendLog(eventName: String, logPayload: JsonObject) {
        try {
            // Only ENV_PRODUCTION gets the first pair; every other environment gets the second.
            // This local baseUrl hides the field of the same name.
            val (baseUrl, credentials) = if (environment == Environment.ENV_PRODUCTION) {
                Pair(
                    Deobfuscator.getString(-2438485443380390899L),
                    Deobfuscator.getString(-2438485559344507891L)
                )
            } else {
                Pair(
                    Deobfuscator.getString(-2438485993136204787L),
                    Deobfuscator.getString(-2438486109100321779L)
                )
            }

            val eventData = EventData(eventName, logPayload)
            // The single event is wrapped in a one-item list.
            val analyticsEvents = AnalyticsEvents(listOf(eventData))
            // The second header puts the chosen credentials after "Basic " exactly as they are; no
            // encoding happens here.
            val headers = mapOf(
                Deobfuscator.getString(-2438484670286277619L) to
                    Deobfuscator.getString(-2438484726120852467L),
                Deobfuscator.getString(-2438484876444707827L) to
                    "Basic $credentials"
            )
            // The URL is joined by plain concatenation, so the chosen base URL must end with a
            // separator for the path to join correctly.
            val endpointPath = baseUrl + "topics/aws.msk.bureau.androidDeviceEvents"

            // The reply is ignored; only a thrown error reaches the catch below.
            api.postAnalyticsEvents(
                records = analyticsEvents,
                headers = headers,
                url = endpointPath
            )
        } catch (crashException: Throwable) {
            // The failure message is built but not reported anywhere.
            Deobfuscator.getString(-2438484936574249971L)
            "Error sending instrumentation data: ${crashException.message}"
        }
    }
}
