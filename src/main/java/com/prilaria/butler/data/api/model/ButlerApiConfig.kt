package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults apply when the server omits a field; retry delay grows by backOffFactor, e.g. 1000,
 * 2000, 4000 ms.
 */
data class ButlerApiConfig(
    @JsonField("max_retries") val maxRetries: Int = 3,
    @JsonField("retry_delay") val retryDelay: Long = 1_000,
    @JsonField("backoff_factor") val backOffFactor: Int = 2,
    @JsonField("request_time_out") val requestTimeOut: Int = 35_000,
)
