package com.prilaria.react.modules

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.location.inject.LocationModule
import com.facebook.react.ShadowReactNativeEngine
import com.facebook.react.ShadowReactNativeHostWithInstance
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ShadowArguments
import com.facebook.react.internal.featureflags.ShadowReactNativeFeatureFlagsCxxInterop
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.presentation.DropOffLocationOptionsBottomSheet
import com.prilaria.stores.Screens
import com.prilaria.texts
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The React Native home asks for the drop-off location sheet (RNEarlyCaptureLocationBridge.onBookmarkClicked): it
 * shows over the home activity with the user's saved addresses, and a tapped one becomes the user's location, is
 * told to the React page and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactNativeHostWithInstance::class, ShadowReactNativeEngine::class, ShadowReactNativeFeatureFlagsCxxInterop::class, ShadowArguments::class])
class HomeDropOffSheetTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val emitted = mutableListOf<ReadableMap>()
    private val paths = CopyOnWriteArrayList<String>()

    /** Home as the splash opens it for a signed-in user, with the server's flag for the React Native home on. */
    private fun openHome(bookmarks: String = SAVED): ActivityController<HomeActivity> {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t42")
            it.saveString("user_id", "u42")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        app.getPrefs().saveBoolean("is_profile_complete", true)
        app.sessionManager.saveObject("feature_flags_cache", hashMapOf("mobile.enable_react_native_home_screen" to "true"))
        app.sessionManager.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        Screens.online()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody(if (request.path!!.contains("users/u42/bookmark_locations")) bookmarks else """{"code":200}""")
            }
        }
        // The location repository is kept for the life of the process, with the REST client of the server it was
        // first made for: this test's server is another one.
        LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The bridge as the home bundle's React context builds it, with [current] as the React page's activity. */
    private fun bridge(current: HomeActivity?) = RNEarlyCaptureLocationBridge(object : BridgeReactContext(app) {
        override fun hasActiveReactInstance() = true

        override fun getCurrentActivity() = current

        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
            Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                if (method.name == "emit" && args[0] == "EarlyCaptureLocation") emitted += args[1] as ReadableMap
                null
            } as T
    })

    @Test
    fun aSavedAddressPickedInTheSheetBecomesTheLocationOfTheReactHome() {
        val controller = openHome()
        val home = controller.get()
        assertTrue(home.supportFragmentManager.fragments.any { it is ReactNativeFragment })

        bridge(home).onBookmarkClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("DropOffLocationSheet") as DropOffLocationOptionsBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.location_recyclerview)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { "Flat" in texts(it) })

        rows.first { "Tahlia St" in texts(it) }.performClick() // "Office" reads in the app's language (a place type's tag)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7", app.appUtils.locInfo.bookmarkLocation?.id)
        assertEquals(listOf("7" to "Office"), emitted.map { it.getString("bookmark_id") to it.getString("bookmark_name") })
        assertNull(home.supportFragmentManager.findFragmentByTag("DropOffLocationSheet"))
        controller.pause().stop().destroy()
    }

    @Test
    fun refusedSavedAddressesListNoneAndTheMapStillOpensThePicker() {
        val controller = openHome(bookmarks = """{"code":422,"message":"Try again"}""")
        val home = controller.get()

        bridge(home).onBookmarkClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("DropOffLocationSheet") as DropOffLocationOptionsBottomSheet
        Screens.waitFor { paths.any { it.contains("users/u42/bookmark_locations") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(sheet.requireView()).none { it == "Tahlia St" })

        // "Choose on map": the sheet closes and the picker the home location bar opens shows.
        sheet.requireView().findViewById<View>(R.id.btnMap)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SelectLocationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(home.supportFragmentManager.findFragmentByTag("DropOffLocationSheet"))
        assertTrue(emitted.isEmpty())
        controller.pause().stop().destroy()
    }

    companion object {
        private const val SAVED = """{"code":200,"bookmarks":{"pickup":[{"id":"7","name":"Office","category":"work","latitude":24.7,"longitude":46.6,"address":"Tahlia St","full_address":"Tahlia St, Riyadh"},{"id":"8","name":"Flat","category":"home","latitude":24.8,"longitude":46.7,"address":"Olaya St","full_address":"Olaya St, Riyadh"}]}}"""
    }
}
