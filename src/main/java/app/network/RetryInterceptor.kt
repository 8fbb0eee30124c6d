/*
 * Retries a request after a 5xx response or an IOException, up to maxRetries extra attempts.
 * Between tries it sleeps for a delay that doubles each time, capped at maxDelayMs. With the
 * defaults the waits are 500, 1000 and 2000 ms, after which the last response or error is passed
 * on.
 */
package app.network

import java.io.IOException
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    private val maxRetries: Int = 3,
    private val initialDelayMs: Long = 500L,
    private val maxDelayMs: Long = 10000L
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var attempt = 0
        var delayMs = initialDelayMs

        while (true) {
            try {
                val response = chain.proceed(request)

                // Only retry on server errors (5xx)
                if (response.code !in 500..599 || attempt >= maxRetries) {
                    return response
                }

                // The failed response is closed before retrying so that its connection is
                // released.
                response.close()
                attempt++

                // Exponential backoff
                Thread.sleep(delayMs)
                delayMs = min(delayMs * 2, maxDelayMs)

            } catch (e: IOException) {
                if (attempt >= maxRetries) {
                    throw e
                }

                attempt++
                Thread.sleep(delayMs)
                delayMs = min(delayMs * 2, maxDelayMs)
            }
        }
    }
}
