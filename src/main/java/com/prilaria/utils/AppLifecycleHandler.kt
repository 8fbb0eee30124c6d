/*
 * Detects when the app moves between foreground and background by counting started activities and
 * ignoring stops caused by configuration changes. Each start, resume, pause and stop is relayed to
 * the registered LifecycleHooks listeners. Start and stop also pass the current background state
 * to each listener. The foreground transition clears inBackground, shows the mock-location
 * warning, broadcasts locally, refreshes the GPS monitor and cancels any pending disconnect, and
 * can report the courier online. The background transition sets inBackground, broadcasts,
 * schedules an XMPP disconnect after 10 seconds, and can report the courier offline. One scope on
 * Dispatchers.Default runs the connect and disconnect work and the delayed close of the payment
 * screen.
 */
package com.prilaria.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilaria.R
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.obremex.acceptsdk.PayActivity
import com.obremex.acceptsdk.ThreeDSecureWebViewActivty
import app.common.AppConstants
import app.common.Utils
import app.common.Logger
import app.dialog.DialogUtils
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.util.time.LifecycleHooks
import data.repo.UserRepositoryImp

/**
 * Implements both callback interfaces, so one object receives activity lifecycle events and
 * component memory events.
 */
class AppLifecycleHandler :
    ComponentCallbacks2,
    Application.ActivityLifecycleCallbacks {

    companion object

    /**
     * A set, so adding the same listener twice keeps one entry; no member of this class removes
     * listeners.
     */
    private val listeners = mutableSetOf<LifecycleHooks>()

    /**
     * True when the most recently started activity was the 3-D Secure page; it is rewritten on
     * every start.
     */
    private var wasThreeDSecureActivity = false
    /**
     * Counts activities that are started and not yet stopped. Example: A starts (1), B starts (2),
     * A stops (1), so no transition happens.
     */
    private var startedActivityCount = 0
    /**
     * Rewritten on every stop. During a rotation the stop sees true, so reaching 0 does not mean
     * background, and the recreated activity's start skips the foreground path.
     */
    private var changingConfigurations = false
    /**
     * The delayed disconnect from the last background transition; it is cancelled on the next
     * foreground transition.
     */
    private var backgroundJob: Job? = null

    var currentActivity: Activity? = null
        private set
    /**
     * Starts false, so the first activity start in a process does not run the foreground
     * transition.
     */
    var inBackground = false
        private set

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    fun addListener(listener: LifecycleHooks) {
        listeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // Must run before currentActivity is replaced, because it reads the flag left by the
        // previous start.
        checkFor3DSecureCancel(activity)

        Logger.debug("tlog1 onActivityStarted: ${activity.javaClass.simpleName}")

        currentActivity = activity

        // The foreground path runs only when the count goes from 0 to 1, the last stop was not a
        // configuration change, and the app was marked background.
        startedActivityCount++
        if (startedActivityCount == 1 && !changingConfigurations && inBackground) {
            onBackground2Foreground(activity)
        }

        listeners.forEach { returnListener ->
            returnListener.onAttached(activity)
            // Runs after the transition above, so listeners see the updated state.
            dispatchBackgroundState(returnListener)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // True only while the resumed activity's simple name matches, ignoring case; any other
        // resume resets it to false.
        AppConstants.isIntercomRootActive =
            activity.javaClass.simpleName.equals(other = "IntercomRootActivity", ignoreCase = true)
        currentActivity = activity

        // Connecting runs on Dispatchers.Default on every resume; onLowMemory cancels only the
        // launches running at that time, so this launch still runs afterwards.
        coroutineScope.launch {
            XmppConnectionManager.connectXmpp(activity)
        }

        // Two separate entries are logged on each resume.
        PrilariaApp.getInstance().getEventLogger().log("onResume")

        PrilariaApp.getInstance().getEventLogger()
            .log("LifeHandler - onResume")

        listeners.forEach { returnListener ->
            returnListener.onDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        listeners.forEach { returnListener ->
            returnListener.onStopped(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.javaClass.simpleName.equals(other = "IntercomRootActivity", ignoreCase = true)) {
            AppConstants.isIntercomRootActive = false
        }
        // Kept in the field so the next start can tell whether this stop was part of a
        // configuration change.
        changingConfigurations = activity.isChangingConfigurations
        val justOnceChangingConfiguration = changingConfigurations

        // The background path runs when the last started activity stops for a reason other than a
        // configuration change.
        startedActivityCount--
        if (startedActivityCount == 0 && !justOnceChangingConfiguration) {
            onForeground2Background(activity)
        }

        listeners.forEach { returnListener ->
            returnListener.onStarted(activity)
            // Each listener gets onStarted first, then the state after any transition.
            dispatchBackgroundState(returnListener)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onConfigurationChanged(configuration: Configuration) {}

    override fun onLowMemory() {
        // Cancels the launches currently running on the shared scope; the scope stays usable for
        // later launches.
        coroutineScope.coroutineContext.cancelChildren()
    }

    override fun onTrimMemory(level: Int) {}

    // Closes the payment screen when it is reached again right after the 3-D Secure page.
    private fun checkFor3DSecureCancel(activity: Activity) {
        // After 3 seconds the payment screen is closed with result code 9 and an empty Intent,
        // unless it is already finishing.
        if (activity is PayActivity && wasThreeDSecureActivity) {
            coroutineScope.launch {
                delay(3_000)

                if (activity.isFinishing) return@launch
                activity.setResult(9, Intent())
                activity.finish()
            }
        }
        // Set after the check, so the next start knows whether the page before it was the 3-D
        // Secure page. Example: the 3-D Secure page starts, and then PayActivity starts and is
        // closed.
        wasThreeDSecureActivity = activity is ThreeDSecureWebViewActivty
    }

    /**
     * If the app is in the background the listener gets onCreated; otherwise it gets onDetached.
     */
    private fun dispatchBackgroundState(listener: LifecycleHooks) {
        if (inBackground) {
            listener.onCreated()
        } else {
            listener.onDetached()
        }
    }

    private fun onBackground2Foreground(activity: Activity) {
        Logger.debug("tlog1 Background -> Foreground")

        // currentActivity was set to the activity being started before this call, so the fallback
        // is used only if it is null.
        val appUtils = Utils(
            context = currentActivity ?: activity
        )

        inBackground = false

        // Runs after inBackground is cleared and only acts when AppConstants.isBackgroundMode is
        // set.
        showMockLocationWarning()

        PrilariaApp.getInstance().setAppOpened(true)

        PrilariaApp.getInstance().appEventTracker.startAppLocationUpdates()

        Intent("broadcast_background2ForGround").also { intent ->
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }

        // The GPS monitor decides whether GPS is checked (an online courier) and shows or hides
        // the GPS warning.
        if (!AppConstants.isUploadInProgress) {
            PrilariaApp.getInstance().appEventTracker.refreshGpsMonitor()
        }

        // Returning within 10 seconds of going to the background cancels the scheduled disconnect.
        backgroundJob?.takeIf { it.isActive }?.cancel()
        if (FeatureFlags.callOnResumeForegroundApi.isEnabled() && AppPrefs.isLoggedIn) {
            // Holds the helper's location when it has one, or null when it does not.
            val latitude = if (appUtils.locationHelper.hasLocation()) {
                appUtils.locationHelper.location
            } else null

            UserRepositoryImp().updateCourierLocation(
                online = true,
                location = latitude
            ).onEach { result ->
                if (result.isSuccess) {
                    // The update dialog and order tracking react only to a successful result with
                    // a non-null user; errors from the flow are printed, and collection runs on
                    // MainScope.
                    result.value?.user?.let {
                        if (it.appUpdateRequired) {
                            DialogUtils.showUpdateDialog(activity)
                        }
                    }
                    result.value?.user?.let {
                        if (it.trackUser) {
                            PrilariaApp.getInstance().appEventTracker.startOrderTracking()
                        }
                    }
                }
            }.catch { it.printStackTrace() }.launchIn(MainScope())
        }

        if (FeatureFlags.debugUser.isEnabled()) {
            val sentryErrorReporter = SentryErrorReporter()
            sentryErrorReporter.logInfo("AppLifecycle-Foreground")
        }
    }

    private fun onForeground2Background(activity: Activity) {
        PrilariaApp.getInstance().setAppOpened(false)
        inBackground = true

        Intent("broadcast_foreground2background").also { intent ->
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }

        // The disconnect is delayed by 10 seconds so that a quick return to the foreground can
        // cancel it.
        if (currentActivity != null) {
            backgroundJob = coroutineScope.launch {
                delay(timeMillis = 10_000)
                XmppConnectionManager.disconnectXmpp()
            }
        }

        PrilariaApp.getInstance().getEventLogger()
            .log("LifeHandler - onBackground")

        if (FeatureFlags.debugUser.isEnabled()) {
            val sentryErrorReporter = SentryErrorReporter()
            sentryErrorReporter.logInfo("AppLifecycle-Background")
        }

        // Same location lookup as the foreground path, but it reports the courier offline and
        // ignores the result.
        if (FeatureFlags.callOnResumeBackgroundApi.isEnabled() && AppPrefs.isLoggedIn) {
            val appUtils = Utils(
                context = currentActivity ?: activity
            )

            val latitude = if (appUtils.locationHelper.hasLocation()) {
                appUtils.locationHelper.location
            } else null

            UserRepositoryImp().updateCourierLocation(
                online = false,
                location = latitude
            ).catch {
                it.printStackTrace()
            }.launchIn(MainScope())
        }
    }

    /**
     * Clears the flag and records the alert time before showing the toast and navigating home, so
     * this runs once per flag being set.
     */
    private fun showMockLocationWarning() {
        if (AppConstants.isBackgroundMode) {
            AppConstants.isBackgroundMode = false
            Utils.lastMockAlertTime = System.currentTimeMillis()
            Toast.makeText(
                currentActivity,
                currentActivity!!.getString(R.string.lbl_mock_location_warning),
                Toast.LENGTH_LONG
            ).show()
            currentActivity?.let {
                AppUtils.navigateToHome(
                    context = it
                )
            }
        }
    }
}
