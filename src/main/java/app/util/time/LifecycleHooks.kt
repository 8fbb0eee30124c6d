/*
 * Lifecycle callbacks with empty default bodies, so implementers override only the ones they need.
 */
package app.util.time

import android.content.Context

interface LifecycleHooks {
    fun onCreated() {}
    fun onAttached(context: Context) {}
    fun onDetached() {}
    fun onStarted(context: Context) {}
    fun onStopped(activity: Context) {}
    fun onDestroyed(context: Context) {}
}
