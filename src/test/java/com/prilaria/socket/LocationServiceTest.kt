package com.prilaria.socket

import android.Manifest
import android.content.Intent
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.utils.PrilariaApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.common.Utils

/**
 * The order-tracking location updates service, started as AppLocationManager starts it when a courier's
 * deliveries are tracked: it runs in the foreground with its notification; a buyer's order gets no tracking.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun signIn(mode: String) {
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u7","mode":"$mode"}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun signOut() = AppConstants.setUserDetail(null)

    @Test
    fun aCouriersTrackingRunsWithItsNotification() {
        signIn("COURIER")
        app.getLocationUpdatesManager().startOrderTracking()
        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)

        val controller = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(LocationService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentText)
        controller.destroy()
    }

    @Test
    fun aBuyerGetsNoTracking() {
        signIn("BUYER")
        app.getLocationUpdatesManager().startOrderTracking()
        assertNull(shadowOf(app).nextStartedService)
    }
}
