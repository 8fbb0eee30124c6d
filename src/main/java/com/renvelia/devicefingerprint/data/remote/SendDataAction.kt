/*
 * Sends one encrypted device-data payload for a session and reports the HTTP result to an optional
 * callback. execute posts with headers built for the session. On success it parses the body into
 * Payload and calls onSuccess, or calls reportEmptyBody if there is no body. On failure it pulls a
 * nested message out of the error body and calls reportError with the status code. Exceptions from
 * the request itself are not caught here and leave execute.
 */
package com.renvelia.devicefingerprint.data.remote

import android.util.Log
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.Payload
import com.renvelia.devicefingerprint.models.SendDataCallback
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.JsonConverter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

internal class SendDataAction(
    private val dataSource: RemoteDataSourceImpl,
    private val encryptedData: EncryptedDeviceData,
    private val sessionId: String,
    private val callback: SendDataCallback?
) {

    /**
     * Suspending, so it must be called from a coroutine. A null callback means results are
     * dropped.
     */
    suspend fun execute() {
        val response = dataSource.api.postDeviceData(
            deviceData = encryptedData,
            headers = dataSource.buildParams(sessionId)
        )
        if (response.isSuccessful) {
            val responseBody: String? = response.body()?.string()
            if (responseBody != null) {
                // Gson returns null for an empty body string, so onSuccess can receive null
                // instead of a payload.
                val dataResponse = dataSource.gson.fromJson(responseBody, Payload::class.java)
                callback?.onSuccess(dataResponse?.payload)
            } else {
                callback?.reportEmptyBody()
            }
        } else {
            // The error body nests the message inside another JSON object.
            val errorMessageData = try {
                val responseBody =
                    response.errorBody()?.string() ?: Deobfuscator.getString(-2438483669558897651L)
                val jsonObject = JsonConverter.jsonToMap(responseBody)
                // The outer field is turned back into a string and parsed a second time to reach
                // the message field inside it.
                val errorMessageObject = jsonObject[Deobfuscator.getString(-2438483673853864947L)]
                val errorMessageResponseBody =
                    errorMessageObject?.toString() ?: Deobfuscator.getString(-2438483699623668723L)
                val errorMessageJsonObject = JsonConverter.jsonToMap(errorMessageResponseBody)
                val errorMessage = errorMessageJsonObject[Deobfuscator.getString(-2438483703918636019L)]
                // A missing inner field falls back to a constant string rather than null.
                errorMessage ?: Deobfuscator.getString(-2438483755458243571L)
            } catch (ex: Throwable) {
                // Any parsing failure becomes a message with the stack trace, so reportError is
                // still called.
                CrashReporter.logCrash(ex)
                Log.e(
                    Deobfuscator.getString(-2438483759753210867L),
                    "Error parsing server response: ${ex.message}"
                )
                "Failed parsing server response: ${ex.stackTraceToString()}"
            }
            // The code is the response's HTTP status code, and every non-successful response
            // reaches reportError exactly once.
            callback?.reportError(error = "Error: $errorMessageData", code = "${response.code()}")
        }

    }
}
