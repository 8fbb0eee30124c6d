package com.prilaria.socket

import android.Manifest
import android.content.Intent
import app.common.AppConstants
import app.common.Utils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.utils.PrilariaApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The courier's foreground location service, started as AppLocationManager starts it when a courier goes online. */
@RunWith(RobolectricTestRunner::class)
class ActiveCourierServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun courier(online: Boolean) {
        Utils(app).prefs.saveBoolean("is_courier", true)
        // AppPrefs holds the preferences of the first Application this test JVM made (one per process on a device)
        (com.prilaria.utils.AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null)
            as app.common.SessionManager).saveBoolean("is_courier", true)
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","bNotification":$online}}""", UserDetail::class.java)
        Utils(app).prefs.saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun signOut() = AppConstants.setUserDetail(null)

    @Test
    fun anOnlineCourierGetsTheServiceWithItsNotification() {
        courier(online = true)
        assertTrue(app.getLocationUpdatesManager().startCourierIfAllowed())
        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(ActiveCourierService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(ActiveCourierService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(4, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentText)
    }

    @Test
    fun anOfflineCourierGetsNoService() {
        courier(online = false)
        assertFalse(app.getLocationUpdatesManager().startCourierIfAllowed())
        assertNull(shadowOf(app).nextStartedService)
    }
}
