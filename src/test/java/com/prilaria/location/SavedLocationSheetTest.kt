package com.prilaria.location

import android.os.Looper
import android.view.View
import app.location5.DeliveryType
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.shownToast
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The saved-locations sheet as the location picker shows it (its "saved locations" link), with the picker opened for a
 * pickup place as the butler chat's new-place picker opens it: a refused answer closes the sheet with the server's
 * message (the listing and a tapped place: SelectLocationActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class SavedLocationSheetTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var screen: ActivityController<SelectLocationActivity>? = null

    @After
    fun destroy() {
        ShadowDialog.getLatestDialog()?.dismiss()
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answer(body: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                return MockResponse().setBody(if (request.path!!.contains("check_discount_options")) body else """{"code":200}""")
            }
        }
    }

    /** The picker for a pickup place, its sheet shown from its saved-locations link. */
    private fun openSheet(): Pair<SelectLocationActivity, android.app.Dialog> {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("user_id", "42")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        ScreenKit.androidCallbacks()
        val data = LocationRequestData.Builder().setLocationMode(DeliveryType.PICKUP).build()
        screen = Robolectric.buildActivity(SelectLocationActivity::class.java, SelectLocationActivity.newIntent(app, data)).setup()
        val activity = screen!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.llSavedLocations)!!.performClick()
        return activity to ShadowDialog.getLatestDialog()
    }

    @Test
    fun aRefusedAnswerClosesTheSheetWithTheServersMessage() {
        answer("""{"code":401,"message":"Please sign in again"}""")
        val (activity, sheet) = openSheet()
        Screens.waitFor { !sheet.isShowing }
        assertFalse(sheet.isShowing)
        assertEquals("Please sign in again", shownToast(activity))
        assertFalse(activity.isFinishing)
    }
}
