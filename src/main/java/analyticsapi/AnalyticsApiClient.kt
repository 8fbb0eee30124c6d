package analyticsapi

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client of the analytics server. The server's address is a setting: the app gives it in
 * [baseUrl] before the first sync.
 */
class AnalyticsApiClient private constructor(private val url: String) {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun service(): AnalyticsApiService = retrofit.create(AnalyticsApiService::class.java)

    companion object {
        @Volatile
        var baseUrl: String? = null

        private var client: AnalyticsApiClient? = null

        /** One client per address; fails while no address is set. */
        val instance: AnalyticsApiClient
            @Synchronized get() {
                val url = checkNotNull(baseUrl) { "analytics server address not set" }
                return client?.takeIf { it.url == url } ?: AnalyticsApiClient(url).also { client = it }
            }
    }
}
