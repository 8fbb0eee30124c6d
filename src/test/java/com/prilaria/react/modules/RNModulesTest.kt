package com.prilaria.react.modules

import data.repo.takeRequestIdling
import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.AppConstants
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ShadowArguments
import com.facebook.react.bridge.WritableMap
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.currency.CurrencyInfo
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's React Native modules as the JavaScript side calls them, over the app's own state. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RNModulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val emitted = mutableListOf<Pair<String, Any?>>()
    private var shown: Activity? = null
    private val server = MockWebServer()

    /** The React context of a running bundle: its event emitter records what the modules send. */
    private val context by lazy {
        object : BridgeReactContext(app) {
            override fun hasActiveReactInstance() = true

            override fun getCurrentActivity() = shown

            @Suppress("UNCHECKED_CAST")
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
                Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                    if (method.name == "emit") emitted += (args[0] as String) to args[1]
                    null
                } as T
        }
    }
    private val modules by lazy { RNModulesPackage().createNativeModules(context).associateBy { it.name } }

    @After
    fun tearDown() = server.shutdown()

    /** What a call answered: the resolved value, or the rejection's code and message. */
    private class Answer : Promise {
        var value: Any? = null
        var rejected: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?) { rejected = "$code: $message" }
        override fun reject(code: String, throwable: Throwable?) = reject(code, throwable?.message)
        override fun reject(code: String, message: String?, throwable: Throwable?) = reject(code, message)
        override fun reject(throwable: Throwable) = reject("ERROR", throwable.message)
        override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(throwable)
        override fun reject(code: String, userInfo: WritableMap) = reject(code, null as String?)
        override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = reject(code, throwable)
        override fun reject(code: String, message: String?, userInfo: WritableMap) = reject(code, message)
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code ?: "", message)
        override fun reject(message: String) = reject("ERROR", message)
    }

    private inline fun <reified T> module(): T = modules.values.filterIsInstance<T>().single()

    private fun call(block: (Promise) -> Unit) = Answer().also(block)

    @Test
    fun currencyAndGlobalConfigAnswerFromTheAppsState() {
        app.currencies.clear()
        app.currencies += CurrencyInfo("EGP", "prefix", "E£", true)
        val currency = call { module<RNCurrencyTurboModule>().getCurrencyConfig(it) }.value as ReadableMap
        assertEquals("EGP", currency.getString("default_currency"))
        assertEquals("E£", currency.getMap("currency_configs")!!.getMap("EGP")!!.getString("currency_symbol"))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        app.appUtils.locInfo.saveCurrentLocation(Location("gps").apply { latitude = 21.5; longitude = 39.2 })
        val config = call { module<RNGlobalConfigTurboModule>().getGlobalConfig(it) }.value as ReadableMap
        val location = config.getMap("user_location")!!
        assertEquals(21.5, location.getDouble("latitude"), 0.0)
        assertEquals(39.2, location.getDouble("longitude"), 0.0)
        assertTrue(location.getBoolean("isLocationAvailable"))
    }

    @Test
    fun anEmptyCurrencyListFallsBackToTheDefaults() {
        app.currencies.clear()
        val currency = call { module<RNCurrencyTurboModule>().getCurrencyConfig(it) }.value as ReadableMap
        assertEquals("SAR", currency.getString("default_currency"))
        assertEquals(2, currency.getArray("supported_currencies")!!.size())
    }

    @Test
    fun searchErrorAndLocationCallsAnswer() {
        val search = module<GlobalSearchTurboModule>()
        assertEquals(true, call { search.onStoreSelected(JavaOnlyMap.of("id", "s1"), 0, it) }.value)
        assertEquals(true, call { search.onSpecialOrderClick("cake", "special", 0, 0, it) }.value)

        val errors = module<RNErrorHandlingTurboModule>()
        assertNull(call { errors.notifyNetworkError(JavaOnlyMap.of("endpoint", "/stores", "message", ""), it) }.rejected)

        val early = call { module<RNEarlyCaptureLocationBridge>().getCurrentLocationData(it) }.value as ReadableMap
        assertTrue(early.hasKey("latitude") && early.hasKey("bookmark_name"))
        assertNull(call { module<RNLocationTurboModule>().getCurrentLocation(it) }.rejected)
    }

    @Test
    fun homeTabPressReachesTheBundle() {
        modules.size
        RNHomeTabPressedBridge.dispatchHomeTabPressed()
        assertEquals(listOf("onHomeTabPressed" to null), emitted)
    }

    @Test
    fun navigationOpensTheOrderItNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shown = activity
        module<RNNavigationBridge>().navigate(JavaOnlyMap.of("screen", "order_detail", "params", JavaOnlyMap.of("order_id", "555")))
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BuyerOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("555", next.getStringExtra(AppConstants.orderIdKey))

        module<RNNavigationBridge>().navigate(JavaOnlyMap.of("params", JavaOnlyMap()))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aShopLinkWithoutMetaOpensTheShop() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shown = activity
        module<RNNavigationBridge>().navigate(JavaOnlyMap.of("screen", "shop_detail", "params", JavaOnlyMap.of("shop_id", "12")))
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(com.prilaria.service.ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("12", next.getStringExtra(AppConstants.shopIdKey))
    }

    @Test
    fun analyticsEventsReachAmplitude() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{\"code\":200}")
        }
        val amplitude = app.getAmplitude()
        amplitude.configuration.serverUrl = server.url("/2/httpapi").toString()
        runBlocking { amplitude.isBuilt.await() }

        module<RNAnalyticEventBridge>().logEvent("home.banner_tapped", JavaOnlyMap.of("banner", "b1"), "Amplitude")
        amplitude.flush()

        var body = ""
        while (!body.contains("home.banner_tapped")) {
            val request = server.takeRequestIdling()
            assertNotNull("the event did not reach the server", request)
            body = request!!.body.readUtf8()
        }
        assertTrue(body, body.contains("\"banner\":\"b1\""))
    }
}
