package com.prilaria.utils

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaria.R
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PrilariaApp's start as Android runs it (the manifest's Application): each library it starts, with its settings. */
@RunWith(RobolectricTestRunner::class)
class PrilariaAppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Test
    fun eachLibraryStartsWithTheSettingsTheAppGivesIt() {
        // Firebase and Crashlytics from the google-services values
        assertEquals(app.getString(R.string.project_id), FirebaseApp.getInstance().options.projectId)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // Branch with the manifest's key
        assertNotNull(Branch.getInstance())
        assertEquals("key_test_placeholder", PrefHelper.getInstance(app).branchKey)
        // CleverTap (started lazily) with the manifest's account
        app.initClevertapAsync()
        assertEquals("TEST-000-000-0000", PrilariaApp.cleverTapApi!!.accountId)
        // the React Native host carries the app's own module package
        val packages = app.reactNativeHost.javaClass.getDeclaredMethod("getPackages").apply { isAccessible = true }
        assertTrue((packages.invoke(app.reactNativeHost) as List<*>).any { it is com.prilaria.react.modules.RNModulesPackage })
    }
}
