/*
 * Adds the API key as an X-Goog-Api-Key header to requests whose host contains the Routes host
 * name, replacing any existing value; every other request passes through unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Add X-Goog-Api-Key header only for the Routes API host
        if (originalRequest.url.host.contains("routes.googleapis.com")) {
            val newRequest = originalRequest.newBuilder()
                .header("X-Goog-Api-Key", apiKey)
                .build()
            return chain.proceed(newRequest)
        }

        return chain.proceed(originalRequest)
    }
}
