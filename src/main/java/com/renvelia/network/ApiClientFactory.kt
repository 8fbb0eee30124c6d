package com.renvelia.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the device-fingerprint API. The server is a setting: when
 * [baseUrlOverride] is set it replaces the environment's base URL the caller passes.
 */
object ApiClientFactory {
    @Volatile
    var baseUrlOverride: String? = null

    fun createClient(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrlOverride ?: baseUrl)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
