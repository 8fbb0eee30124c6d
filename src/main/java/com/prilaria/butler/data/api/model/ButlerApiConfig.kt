/*
 * Retry and timeout settings; every parameter has a default, so Kotlin adds a no-arg constructor
 * and Gson leaves absent keys at these values.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerApiConfig(
    @SerializedName("max_retries") val maxRetries: Int = 3,
    @SerializedName("retry_delay") val retryDelay: Long = 1_000,
    @SerializedName("backoff_factor") val backOffFactor: Int = 2,
    @SerializedName("request_time_out") val requestTimeOut: Int = 35_000,
)
