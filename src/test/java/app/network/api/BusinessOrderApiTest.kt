package app.network.api

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.common.Utils
import grocery.menu.GroceryMenuViewModel
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import data.repo.askedPath
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import resource.Resource
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The menu calls of the shop screens (ShopMenuLoader, GroceryMenuViewModel, BaseStoreFragment) through ApiClient's
 * menu API with its base URL set to a MockWebServer; and the error the grocery menu shows on an HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessOrderApiTest {
    private val server = MockWebServer().apply { start() }
    private val api: BusinessOrderApi = ApiClient.run { restBaseUrl = server.url("/v6/").toString(); getMenuApi() }

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.restBaseUrl = PrilariaApi.apiV6Url
    }

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun sent() = server.takeRequest().let { "${it.method} ${it.askedPath}" }

    @Test
    fun submitRefactoredBusinessOrderReadsTheMenu() {
        reply("""{"code":200,"data":{"menu_categories":[{}]}}""")
        val body = api.submitRefactoredBusinessOrder(mapOf("business_branch_id" to "9")).execute().body()!!
        assertEquals(200, body.code)
        assertEquals(1, body.menuBean.menuCategoryList.size)
        assertEquals("POST /v6/business_orders/refactored_new?business_branch_id=9", sent())
    }

    @Test
    fun getMenuCategoriesWithAlgoliaReadsTheCategories() {
        reply("""{"code":200,"error":"","data":{"categoryList":[]}}""")
        val body = api.getMenuCategoriesWithAlgolia(mapOf("shop_id" to "s1")).execute().body()!!
        assertEquals(0, body.data.categories.size)
        assertEquals("GET /v6/menus/categories/with_algolia_settings?shop_id=s1", sent())
    }

    @Test
    fun getAlgoliaSettingsReadsTheIndex() {
        reply("""{"name":"shops_index","is_active":true}""")
        assertEquals("shops_index", api.getAlgoliaSettings(mapOf()).execute().body()!!.name)
        assertEquals("GET /v6/algolia_settings", sent())
    }

    @Test
    fun groceryMenuShowsTheHttpErrorMessage() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        server.enqueue(MockResponse().setResponseCode(500))
        // Retrofit answers on the main thread on a device; under the JVM on OkHttp's, so LiveData takes any thread here.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val model = GroceryMenuViewModel(Utils(RuntimeEnvironment.getApplication()), 1, 2)
        val errors = LinkedBlockingQueue<Resource<*>>()
        model.result.observeForever { if (it is Resource.Error) errors.add(it) }
        model.loadMenu("s1", 2)
        assertEquals(Resource.Error<Any>("Server Error"), errors.poll(5, TimeUnit.SECONDS))
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
