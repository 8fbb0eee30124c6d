package com.prilaria.react.modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Registers the app's own native modules (com.prilaria.react.modules) with the React Native host
 * that PrilariaApp builds; JS reaches each one by its @ReactModule name.
 */
class RNModulesPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        GlobalSearchTurboModule(reactContext),
        RNAnalyticEventBridge(reactContext),
        RNCurrencyEventsBridge(reactContext),
        RNCurrencyTurboModule(reactContext),
        RNEarlyCaptureLocationBridge(reactContext),
        RNErrorHandlingTurboModule(reactContext),
        RNGlobalConfigEventsBridge(reactContext),
        RNGlobalConfigTurboModule(reactContext),
        RNGlobalSearchTurboEvents(reactContext),
        RNHomeTabPressedBridge(reactContext),
        RNLocationEventsBridge(reactContext),
        RNLocationTurboModule(reactContext),
        RNNavigationBridge(reactContext)
    )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
