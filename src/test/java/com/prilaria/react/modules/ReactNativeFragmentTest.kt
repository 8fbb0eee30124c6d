package com.prilaria.react.modules

import android.content.Intent
import android.os.Looper
import com.facebook.react.ReactRootView
import com.facebook.react.ShadowReactNativeEngine
import com.facebook.react.ShadowReactNativeHostWithInstance
import com.facebook.react.common.LifecycleState
import com.facebook.react.internal.featureflags.ShadowReactNativeFeatureFlagsCxxInterop
import com.prilaria.HomeActivity
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The React Native home tab: with the server's flag for it on, HomeActivity's first tab is a ReactNativeFragment
 * that runs the home component on the app's React Native host (its JavaScript engine, native, stands in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactNativeHostWithInstance::class, ShadowReactNativeEngine::class, ShadowReactNativeFeatureFlagsCxxInterop::class])
class ReactNativeFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Test
    fun theHomeTabRunsTheHomeComponentAndHandsBackToTheHost() {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        // The flag as FeatureHubHelper keeps the edge server's last answer; synced just now, so no poll.
        app.sessionManager.saveObject("feature_flags_cache", hashMapOf("mobile.enable_react_native_home_screen" to "true"))
        app.sessionManager.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller.get()

        val tab = home.supportFragmentManager.fragments.filterIsInstance<ReactNativeFragment>().single()
        val root = tab.view as ReactRootView
        assertEquals(RNComponent.HomeScreen.componentName, root.jsModuleName)
        assertSame(app.reactInstanceManager, root.reactInstanceManager)
        assertEquals(LifecycleState.RESUMED, app.reactInstanceManager.lifecycleState)

        // A back press the JavaScript side leaves unhandled goes back to the host, which closes.
        tab.onBackPressed()
        assertTrue(home.isFinishing)
        controller.pause().stop().destroy()
    }
}
