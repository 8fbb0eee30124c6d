// Stands in for the session-replay core of Amplitude's session-replay-android (decompiled as
// `a_2`; the library is not served by Maven Central). The tree holds its pieces (app/norlavo:
// startNorlaVo, stopSession, the messages, the sampler); this holds the state they reach: the
// start lock, the started flag, the logger, the sampling decision and the listeners that follow
// the app's screens. The view-tree recorder and uploader are not here, so nothing is queued.
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.norlavo.SessionSampler
import com.amplitude.common.Logger
import kotlinx.coroutines.sync.Mutex

class a_2(
    val context: Context,
    var deviceId: String,
    var sessionId: Long,
    private val optOut: Boolean,
    sampleRate: Number,
    val norlaVoLogger: NorlaVoLogger,
) {
    private val application = context.applicationContext as Application
    private val sampler = SessionSampler(sampleRate)

    val startMutex = Mutex()
    var isStarted = false

    /** The activities whose windows the recorder follows while started. */
    val recordedActivities = mutableSetOf<Activity>()

    private val lifecycleListener = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            recordedActivities.add(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            recordedActivities.remove(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun shouldRecord(): Boolean = !optOut && sessionId >= 0 && sampler.isSampled(sessionId)

    fun attachAllListeners() {
        application.registerActivityLifecycleCallbacks(lifecycleListener)
    }

    /** Detaches what attachAllListeners attached. */
    fun c() {
        application.unregisterActivityLifecycleCallbacks(lifecycleListener)
        recordedActivities.clear()
    }

    fun flush() {
        norlaVoLogger.debug("flush: no recorder events are queued")
    }

    /**
     * The replay's own logger (the replay's classes name it `Logger`): writes through the host SDK's
     * logger when one is given; a message passed as a function is built only when written.
     */
    class NorlaVoLogger(val platformLogger: Logger?) {
        fun debug(message: String) {
            platformLogger?.debug(message)
        }

        fun error(error: Throwable, message: () -> Any) {
            platformLogger?.error("${message()}: ${error.stackTraceToString()}")
        }
    }
}
