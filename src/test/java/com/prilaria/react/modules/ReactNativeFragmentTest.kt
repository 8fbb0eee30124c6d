package com.prilaria.react.modules

import android.content.Intent
import android.os.Looper
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaScriptModule
import com.google.android.material.tabs.TabLayout
import com.prilaria.R
import java.lang.reflect.Proxy
import org.robolectric.android.controller.ActivityController
import com.facebook.react.ShadowReactNativeEngine
import com.facebook.react.ShadowReactNativeHostWithInstance
import com.facebook.react.common.LifecycleState
import com.facebook.react.internal.featureflags.ShadowReactNativeFeatureFlagsCxxInterop
import com.prilaria.HomeActivity
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import data.repo.ApiServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The React Native home tab: with the server's flag for it on, HomeActivity's first tab is a ReactNativeFragment
 * that runs the home component on the app's React Native host (its JavaScript engine, native, stands in), and a
 * press on the home tab while it shows reaches the component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactNativeHostWithInstance::class, ShadowReactNativeEngine::class, ShadowReactNativeFeatureFlagsCxxInterop::class])
class ReactNativeFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    /** Home as the splash opens it for a signed-in user, with the server's flag for the React Native home on. */
    private fun openHome(): ActivityController<HomeActivity> {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        // The flag as FeatureHubHelper keeps the edge server's last answer; synced just now, so no poll.
        app.sessionManager.saveObject("feature_flags_cache", hashMapOf("mobile.enable_react_native_home_screen" to "true"))
        app.sessionManager.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun theHomeTabRunsTheHomeComponentAndHandsBackToTheHost() {
        val controller = openHome()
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

    @Test
    fun pressingTheHomeTabAgainTellsTheHomeComponent() {
        val controller = openHome()
        // The home-tab module as the bundle's React context builds it (the engine stands in, so the test builds it),
        // over a context whose event emitter records what reaches JavaScript.
        val emitted = mutableListOf<String>()
        RNHomeTabPressedBridge(object : BridgeReactContext(app) {
            override fun hasActiveReactInstance() = true

            @Suppress("UNCHECKED_CAST")
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
                Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                    if (method.name == "emit") emitted += args[0] as String
                    null
                } as T
        })

        // The home tab shows; pressed again, it is reselected.
        controller.get().findViewById<TabLayout>(R.id.homeTabs)!!.getTabAt(0)!!.select()
        assertEquals(listOf("onHomeTabPressed"), emitted)
        controller.pause().stop().destroy()
    }
}
