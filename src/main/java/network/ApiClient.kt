package network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one network client: OkHttp, Retrofit (REST) and Apollo (GraphQL), built from the base URLs
 * held here as settings. Changing a base URL drops the clients built on the old one.
 */
object ApiClient {

    @JvmStatic
    var restBaseUrl: String = ""
        set(value) {
            field = value
            retrofit = null
        }

    @JvmStatic
    var graphQlUrl: String = ""
        set(value) {
            field = value
            apollo = null
        }

    private var okHttp: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private var apollo: ApolloClient? = null

    @JvmStatic
    @Synchronized
    fun okHttpClient(): OkHttpClient = okHttp ?: OkHttpClient.Builder().build().also { okHttp = it }

    @JvmStatic
    @Synchronized
    fun retrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(restBaseUrl)
        .client(okHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build().also { retrofit = it }

    @JvmStatic
    @Synchronized
    fun apolloClient(): ApolloClient = apollo ?: ApolloClient.Builder()
        .serverUrl(graphQlUrl)
        .okHttpClient(okHttpClient())
        .build().also { apollo = it }

    @JvmStatic
    fun getApolloClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun client(): ApolloClient = apolloClient()

    @JvmStatic
    fun getClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun getGraphQlClient(): ApolloClient = apolloClient()
}
