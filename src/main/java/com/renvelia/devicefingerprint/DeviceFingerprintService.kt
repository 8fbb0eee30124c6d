/*
 * Declares suspending Retrofit endpoints: one posts encrypted device data to a fixed relative
 * path, and two post analytics events or encrypted local signals to a URL the caller supplies.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.AnalyticsEvents
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.ResponseBody

interface DeviceFingerprintService {
    @POST("v1/deviceService/deviceData/android")
    suspend fun postDeviceData(@Body deviceData: EncryptedDeviceData, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @POST
    suspend fun postAnalyticsEvents(@Body records: AnalyticsEvents, @HeaderMap headers: Map<String, String>, @Url url: String): Response<Void>

    /**
     * No result type is declared, so callers get no Response to inspect, unlike the two calls
     * above.
     */
    @POST
    suspend fun postLocalSignals(@Body localSignals: EncryptedLocalSignals, @Url webhookUrl: String)
}
