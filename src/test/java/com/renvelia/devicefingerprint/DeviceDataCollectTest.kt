package com.renvelia.devicefingerprint

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.renvelia.base.Environment
import com.renvelia.devicefingerprint.di.DeviceFingerprintComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The collecting half of BureauAPI.init: the collectors that feed DataMapper's payload, as the SDK's own graph
 * builds them, checked against what Robolectric's device reports. DataMapper itself cannot be built here: its
 * sensor, battery, settings and cell collectors ask for system services and keys by hidden names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h640dp-large-xhdpi")
class DeviceDataCollectTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = DeviceFingerprintComponent.builder().build(app, Environment.ENV_PRODUCTION, "client-1", false)

    @Test
    fun screenAndMemoryAreWhatTheDeviceReports() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 87)
        ShadowDisplayManager.addDisplay("w100dp-h200dp")
        shadowOf(app.getSystemService(ActivityManager::class.java)!!)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 3L shl 30 })
        val real = DisplayMetrics().also { app.getSystemService(WindowManager::class.java)!!.defaultDisplay.getRealMetrics(it) }

        val screen = graph.screenInfoCollectorProvider.get()
        assertEquals(listOf(320, 960, 1280), listOf(real.densityDpi, real.widthPixels, real.heightPixels))
        assertEquals(listOf(320, 960, 1280), listOf(screen.getDensityDpi(), screen.getWidthPixels(), screen.getHeightPixels()))
        assertEquals("Large screen", screen.getScreenSizeCategory())
        assertEquals(87, screen.getScreenBrightness())
        assertEquals(2, screen.getDisplayCount())
        assertEquals(3L shl 30, graph.sensorInfoCollectorProvider.get().elapsedTime)
    }

    @Test
    fun packageAndClientInfoAreWhatThePackageManagerReports() {
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "7.4.1"
            versionCode = 741
            firstInstallTime = 1_700_000_000_000L
        }
        packages.installPackage(packageInfo("com.example.user", 0, 1_650_000_000_000L))
        packages.installPackage(packageInfo("com.example.system", ApplicationInfo.FLAG_SYSTEM, 1L))

        val apps = graph.appInfoProvider.get()
        assertEquals(1_700_000_000_000L, apps.duration)
        assertEquals("7.4.1", apps.installerPackage)
        val listed = apps.packages.associate { it.packageName to it.firstInstallTime }
        assertEquals(1_650_000_000_000L, listed["com.example.user"])
        assertEquals(false, "com.example.system" in listed)
        val client = graph.appInfoReaderProvider.get()
        assertEquals(listOf(app.packageName, app.applicationInfo.loadLabel(app.packageManager).toString(), "7.4.1+741"),
            listOf(client.getPackageName2(), client.getAppLabel(), client.getVersionName()))
    }

    @Test
    fun identityIsWhatTheDeviceReports() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        ShadowBuild.setFingerprint("acme/phone/phone:15/AP3A/1:user/release-keys")
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Phone 9")

        assertEquals("9774d56d682e549c", graph.contactsInfoCollectorProvider.get().getAndroidId())
        val build = graph.buildInfoCollectorProvider.get()
        assertEquals(listOf(Build.FINGERPRINT, "Acme", "Phone 9", Build.VERSION.SDK_INT.toString()),
            listOf(build.serial, build.displayId, build.board, build.brand))
    }

    @Test
    fun locationIsTheMostAccurateFixOfTheEnabledProviders() {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java)!!)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 40f))
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 12f))

        val location = graph.cpuInfoCollectorProvider.get()
        assertEquals(listOf(true, true), listOf(location.isGpsProviderEnabled(), location.isNetworkProviderEnabled()))
        assertEquals(LocationManager.NETWORK_PROVIDER, location.getLastKnownLocation2()?.provider)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertEquals(LocationManager.GPS_PROVIDER, location.getLastKnownLocation2()?.provider)
    }

    private fun fix(provider: String, metres: Float) = Location(provider).apply {
        latitude = 24.71
        longitude = 46.67
        accuracy = metres
    }

    private fun packageInfo(name: String, flags: Int, installed: Long) = PackageInfo().apply {
        packageName = name
        firstInstallTime = installed
        applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
    }
}
