package com.prilaria.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    @Test
    fun asksOnlyForMissingPermissionsAndReportsTheAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val calls = mutableListOf<String>()
        val callback = object : PermissionRequester.PermissionCallback {
            override fun onGranted() { calls += "granted" }
            override fun onDenied() { calls += "denied" }
        }
        val requester = PermissionRequester(activity)

        requester.requestMissingPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA), callback
        )
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        assertEquals(10, asked.requestCode)

        requester.onRequestPermissionsResult(10, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        requester.onRequestPermissionsResult(10, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("denied", "granted"), calls)
    }
}
