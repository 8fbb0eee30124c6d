// Stands in for com.renvelia.autoclickdetection.AutoClickDetector, the device-fingerprint SDK's
// auto-click module (not in the sources, not served): watches one activity's touches.
package com.renvelia.autoclickdetection

import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import android.view.Window
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Watches the touches of one activity at a time (the last one registered). A touch-down whose
 * event carries no input device (device id 0 or below, as injected and generated gestures do)
 * is reported to the callback.
 */
class AutoClickDetector(
    private val application: Application,
    private val analytics: AnalyticsLogger?,
    private val dispatcher: IOCoroutineDispatcher?
) {
    private var window: WeakReference<Window>? = null
    private var original: Window.Callback? = null

    fun register(activity: Activity, callback: AutoClickDetectorCallback) {
        unregister()
        val activityWindow = activity.window ?: return
        val wrapped = activityWindow.callback ?: return
        original = wrapped
        window = WeakReference(activityWindow)
        activityWindow.callback = Proxy.newProxyInstance(
            Window.Callback::class.java.classLoader,
            arrayOf(Window.Callback::class.java)
        ) { _, method, args ->
            val event = args?.firstOrNull()
            if (method.name == "dispatchTouchEvent" && event is MotionEvent &&
                event.actionMasked == MotionEvent.ACTION_DOWN && event.deviceId <= 0
            ) {
                callback.onAutoClickDetected()
            }
            try {
                method.invoke(wrapped, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as Window.Callback
    }

    fun unregister() {
        val activityWindow = window?.get()
        if (activityWindow != null && original != null) activityWindow.callback = original
        window = null
        original = null
    }
}
