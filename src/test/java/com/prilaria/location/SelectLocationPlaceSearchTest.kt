package com.prilaria.location

import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The location picker's place search (the chat's "share location" opens it): typed text asks Places for
 * predictions with the configured countries and a box around the user's point, and lists them nearest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, SelectLocationPlaceSearchTest.RecordingPlaces::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class SelectLocationPlaceSearchTest {
    /** A Places client that records what it is asked and answers with a far and a near place, far first. */
    @Implements(Places::class)
    class RecordingPlaces {
        companion object {
            val asked = CopyOnWriteArrayList<FindAutocompletePredictionsRequest>()

            @JvmStatic
            @Implementation
            fun createClient(context: Context): PlacesClient =
                Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
                    if (method.name != "findAutocompletePredictions") return@newProxyInstance null
                    asked += args[0] as FindAutocompletePredictionsRequest
                    if (asked.last().query == "zzz") return@newProxyInstance Tasks.forException<FindAutocompletePredictionsResponse>(Exception("no place"))
                    Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(listOf(
                        AutocompletePrediction.builder("far").setPrimaryText("Far Cafe").setSecondaryText("Jeddah").setFullText("Far Cafe, Jeddah").setDistanceMeters(9000).build(),
                        AutocompletePrediction.builder("near").setPrimaryText("Near Cafe").setSecondaryText("Olaya").setFullText("Near Cafe, Olaya").setDistanceMeters(300).build(),
                    )))
                } as PlacesClient
        }
    }

    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun open(): org.robolectric.android.controller.ActivityController<SelectLocationActivity> {
        val settings = """{"services":{"google_search":{"search_radius":"500","countries":["AE"]}}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.contains("app_settings")) settings else """{"code":200}""")
        }
        RecordingPlaces.asked.clear()
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        app.getPrefs().saveObject("APP_SETTINGS_DATA_KEY", Gson().fromJson(settings, AppSettingsBean::class.java))
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val data = LocationRequestData.Builder()
            .setTitle(app.getString(R.string.menu_share_location))
            .setSubmitBtnText(app.getString(R.string.lbl_use_selected_location))
            .setHideSaveForLaterCheckbox(true)
            .setSearchText("picker_share_location")
            .build()
        val controller = Robolectric.buildActivity(SelectLocationActivity::class.java, SelectLocationActivity.newIntent(app, data)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun typedTextAsksPlacesWithTheConfiguredCountriesAndListsNearestFirst() {
        val controller = open()
        val activity = controller.get()

        activity.findViewById<EditText>(R.id.evSearchValue)!!.setText("cafe")
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchAutoComplete)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }

        val request = RecordingPlaces.asked.last()
        assertEquals("cafe", request.query)
        assertEquals(listOf("AE"), request.countries)
        assertTrue(request.locationBias is RectangularBounds)
        assertEquals(24.7136, request.origin!!.latitude, 1e-6)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvLocationName)!!.text.toString()
        }
        assertEquals(listOf("Near Cafe", "Far Cafe"), names)
        controller.pause().stop().destroy()
    }

    @Test
    fun aPlaceNotFoundIsSaidInTheListUntilResultsCome() {
        val controller = open()
        val activity = controller.get()
        val notFound = activity.findViewById<TextView>(R.id.tvNotFoundLabel)!!
        activity.findViewById<EditText>(R.id.evSearchValue)!!.setText("zzz")
        Screens.waitFor { notFound.isShown }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notFound.text.toString(), notFound.text.startsWith(activity.getString(R.string.we_couldn_t_find_results_for)))
        assertTrue(com.prilaria.onScreen(notFound))

        activity.findViewById<EditText>(R.id.evSearchValue)!!.setText("cafe")
        Screens.waitFor { (activity.findViewById<RecyclerView>(R.id.rvSearchAutoComplete)!!.adapter?.itemCount ?: 0) >= 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!notFound.isShown)
        controller.pause().stop().destroy()
    }
}
