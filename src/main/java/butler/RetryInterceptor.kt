package butler

import com.prilaria.butler.data.api.model.ButlerApiConfig

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries requests on 5xx responses and IOExceptions, using the configured
 * max retries, retry delay and backoff factor.
 * Requests to ignored endpoints are sent once, without retry logic.
 */
class RetryInterceptor(
    private val apiConfig: ButlerApiConfig,
    private val ignoreEndpoints: List<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The comparison uses this value as it stands, so entries in ignoreEndpoints must match it
        // exactly.
        val path = originalRequest.url.encodedPath

        // Ignored endpoints are sent once, without retries
        if (path in ignoreEndpoints) {
            return chain.proceed(originalRequest)
        }

        // Every retry multiplies the delay by the backoff factor, so with 1000 ms and a factor of
        // 2 the waits are 1000, 2000 and 4000 ms.
        var currentDelay = apiConfig.retryDelay
        var attempt = 0

        while (true) {
            try {
                val response = chain.proceed(originalRequest)
                val code = response.code
                // A 5xx received once retries are used up is returned to the caller rather than
                // thrown.
                if (code in 500..599 && attempt < apiConfig.maxRetries) {
                    // Closing the discarded response releases its connection before the request is
                    // sent again.
                    response.close()
                    attempt++
                    Thread.sleep(currentDelay)
                    currentDelay *= apiConfig.backOffFactor
                    continue
                }
                return response
            } catch (e: IOException) {
                if (attempt < apiConfig.maxRetries) {
                    attempt++
                    Thread.sleep(currentDelay)
                    currentDelay *= apiConfig.backOffFactor
                } else {
                    // The last IOException is rethrown once maxRetries retries have failed.
                    throw e
                }
            }
        }
    }
}
