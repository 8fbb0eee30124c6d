package network

import app.di.ServiceLocator
import app.network.api.BusinessOrderApi
import app.network.api.MainApi
import app.network.api.PayinApi
import app.network.api.PrilariaApi
import app.network.api.ReverseGeocodeApi
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one network client: Retrofit (REST) and Apollo (GraphQL), built from the base URLs held here as
 * settings on the data component's OkHttp clients, which add NetworkModule's headers and parameters. Changing a
 * base URL drops the clients built on the old one.
 */
object ApiClient {

    /** The app's own REST host (PrilariaApi's v6 address) until a setting replaces it. */
    @JvmStatic
    var restBaseUrl: String = PrilariaApi.apiV6Url
        set(value) {
            field = value
            retrofit = null
        }

    /** The app's own GraphQL address (as the DI graph's Apollo client) until a setting replaces it. */
    @JvmStatic
    var graphQlUrl: String = "https://api.delivery-app.example/graphql"
        set(value) {
            field = value
            apollo = null
        }

    /** The payment pages and the courier sign-up verify page, per build type; settings too. */
    @JvmStatic
    var PAYMENT_DEV: String = ""

    @JvmStatic
    var PAYMENT_LIVE: String = ""

    @JvmStatic
    var DYNAMIC_PAGE_BECOMEMRSOOLER_VERIFY_STAGING: String = ""

    @JvmStatic
    var DYNAMIC_PAGE_BECOMEMRSOOLER_VERIFY_LIVE: String = ""

    private var retrofit: Retrofit? = null
    private var apollo: ApolloClient? = null

    /** The REST client: the base client with the skip-auth step (the signed-in user's id and token). */
    @JvmStatic
    fun okHttpClient(): OkHttpClient = ServiceLocator.getService().apiClient()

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
        .okHttpClient(ServiceLocator.getService().authTokenClient())
        .build().also { apollo = it }

    @JvmStatic
    fun getApolloClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun client(): ApolloClient = apolloClient()

    @JvmStatic
    fun getClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun getGraphQlClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun graphQlClient(): ApolloClient = apolloClient()

    @JvmStatic
    fun getGraphQlApi(): ApolloClient = apolloClient()

    /** The REST API (MainApi); callers know it under the names below. */
    @JvmStatic
    fun getService(): MainApi = retrofit().create(MainApi::class.java)

    @JvmStatic
    fun service(): MainApi = getService()

    @JvmStatic
    fun instance(): MainApi = getService()

    @JvmStatic
    fun api(): MainApi = getService()

    @JvmStatic
    fun apiService(): MainApi = getService()

    @JvmStatic
    fun getApi(): MainApi = getService()

    @JvmStatic
    fun getApiService(): MainApi = getService()

    @JvmStatic
    fun getMainApi(): MainApi = getService()

    @JvmStatic
    fun getRestApi(): MainApi = getService()

    @JvmStatic
    fun getRestService(): MainApi = getService()

    @JvmStatic
    fun getHomeService(): MainApi = getService()

    @JvmStatic
    fun getPrilariaServices(): MainApi = getService()

    @JvmStatic
    fun getPrilariaApi(): PrilariaApi = retrofit().create(PrilariaApi::class.java)

    @JvmStatic
    fun prilariaApi(): PrilariaApi = getPrilariaApi()

    @JvmStatic
    fun getUploadService(): PrilariaApi = getPrilariaApi()

    @JvmStatic
    fun getPrilariaPaymentService(): PayinApi = retrofit().create(PayinApi::class.java)

    @JvmStatic
    fun getMenuApi(): BusinessOrderApi = retrofit().create(BusinessOrderApi::class.java)

    @JvmStatic
    fun getAPIServiceForBizPortal(): BusinessOrderApi = getMenuApi()

    @JvmStatic
    fun getGeocodeApi(): ReverseGeocodeApi = retrofit().create(ReverseGeocodeApi::class.java)

    @JvmStatic
    fun getGeocoderApi(): ReverseGeocodeApi = getGeocodeApi()

    // ---- indexed form keys of order requests ----

    /** Form key prefix of the order's i-th item ("[quantity]" / "[item_name]" follow). */
    @JvmStatic
    fun orderItemKey(index: Int): String = "order_items[$index]"

    @JvmStatic
    fun formatIndex(index: Int): String = orderItemKey(index)

    @JvmStatic
    fun discountTypeIdKey(index: Int): String = "discounts[$index][discount_type_id]"

    @JvmStatic
    fun discountSourceIdKey(index: Int): String = "discounts[$index][source_id]"

    @JvmStatic
    fun discountSourceKey(index: Int): String = "discounts[$index][discount_source]"
}
