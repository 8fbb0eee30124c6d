/*
 * Decides which location source runs: the LocationService for order tracking, the
 * ActiveCourierService for online couriers, or app-level updates through the PrilariaApp tracker,
 * and feeds status changes to a GpsMonitor. Public start and stop methods and the lifecycle hooks
 * choose a source through canRunCourierService and canRunAppLocation, which give way to order
 * tracking first and then the courier service. stoppingService is set only during a
 * stop-then-fall-back sequence, so the service just asked to stop counts as not running.
 * Construction registers the coordinates receiver, creates the monitor, then adds the lifecycle
 * listener.
 */
package app.location4

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.Logger
import app.common.Utils
import app.user.UserMode
import app.util.time.LifecycleHooks
import com.prilaria.socket.ActiveCourierService
import com.prilaria.socket.LocationService
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp

class AppLocationManager(
    private val context: Context,
    private val objUtils: Utils,
) {
    /**
     * Assigned in init by createGpsMonitor, and every public method and both listeners use it.
     */
    private lateinit var gpsMonitor: GpsMonitor
    private var lifecycleListener: LifecycleHooks? = null
    /**
     * Non-null only inside stopCourierService and stopOrderTrackingService, where isRunning uses
     * it to treat the service just asked to stop as gone, since stopService may put off the real
     * stop by 5000 ms.
     */
    private var stoppingService: Class<*>? = null

    /**
     * Order matters: the lifecycle listener calls gpsMonitor, so createGpsMonitor runs before
     * setupLifecycleCallbacks.
     */
    init {
        registerCoordinatesReceiver()
        createGpsMonitor()
        setupLifecycleCallbacks()
    }

    private fun setupLifecycleCallbacks() {
        if (lifecycleListener == null) {
            lifecycleListener = object : LifecycleHooks {
                override fun onCreated() {
                    PrilariaApp.getInstance().stopAnalyticsTracker()
                }

                override fun onAttached(context: Context) {
                    gpsMonitor.updateGpsStatus(
                        source = "onActivityStarted",
                    )
                }

                override fun onDetached() {
                    // The courier service wins over app-level updates; if neither check passes,
                    // nothing starts and only the GPS status is refreshed.
                    when {
                        canRunCourierService() -> {
                            startServiceFor(ActiveCourierService::class.java)
                        }
                        canRunAppLocation() -> {
                            startAppLocationUpdates()
                        }
                    }
                    gpsMonitor.updateGpsStatus(source = "onAppForegrounded")
                }
            }
            PrilariaApp.getInstance().lifecycleCallbacks
                .addListener(lifecycleListener!!)
        }
    }

    private fun registerCoordinatesReceiver() {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == "broadcast_update_coordinates") {
                        gpsMonitor.onResume()
                    }
                }
            },
            IntentFilter("broadcast_update_coordinates")
        )
    }

    private fun createGpsMonitor() {
        gpsMonitor = GpsMonitor(context)
    }

    fun markLastLocationUpdate() {
        gpsMonitor.setLastUpdateTime(System.currentTimeMillis())
        gpsMonitor.updateGpsStatus(source = "onLastLocationUpdated")
    }

    fun logGpsDetails(details: String?) {
        gpsMonitor.reportConfigurationError(details)
    }

    fun resetGpsMonitor() {
        gpsMonitor.reportFakeLocation()
    }

    fun refreshGpsMonitor() {
        gpsMonitor.updateGpsStatus(source = "onRefreshGpsMonitor")
    }

    /**
     * Returns true when the courier service was requested and false when any check in
     * canRunCourierService failed; the app-level tracker is stopped before the start request.
     */
    fun startCourierIfAllowed(): Boolean {
        return if (canRunCourierService()) {
            Logger.debug("tloc1 AppLocationManager startActiveCourierService")
            PrilariaApp.getInstance().stopAnalyticsTracker()
            startServiceFor(ActiveCourierService::class.java)
            true
        } else {
            false
        }
    }

    fun startAppLocationUpdates() {
        // The GPS status is refreshed even when canRunAppLocation refuses and the tracker stays
        // off.
        gpsMonitor.updateGpsStatus(source = "onStartAppLocationUpdates")
        if (canRunAppLocation()) {
            Logger.debug("tloc1 AppLocationManager startAppLocationUpdates")
            PrilariaApp.getInstance().initAnalyticsTracker()
        }
    }

    fun startOrderTracking() {
        // Any role other than BUYER, with permission, gets the order tracking service, and a stop
        // of the courier service is requested first; otherwise LocationService is stopped.
        if (Utils.getUserRole() != UserMode.BUYER && objUtils.locationHelper.hasLocationPermission()) {
            Logger.debug("tloc1 AppLocationManager startOrderTrackingLocationService")
            PrilariaApp.getInstance().stopAnalyticsTracker()
            stopService(ActiveCourierService::class.java)
            startServiceFor(LocationService::class.java)
        } else {
            stopService(LocationService::class.java)
        }
    }

    fun stopAllLocationServices() {
        stopService(LocationService::class.java)
        stopService(ActiveCourierService::class.java)
        stopAppLocationUpdates()
    }

    fun stopAppLocationUpdates() {
        gpsMonitor.updateGpsStatus(source = "onStopAppLocationUpdates")
        Logger.debug("tloc1 AppLocationManager stopAppLocationUpdates")
        PrilariaApp.getInstance().stopAnalyticsTracker()
    }

    fun stopCourierService() {
        Logger.debug("tloc1 AppLocationManager stopCourierService")
        stopService(ActiveCourierService::class.java)
        // Set after the stop request so startAppLocationUpdates sees the courier service as not
        // running while a put-off stop is pending, then cleared.
        stoppingService = ActiveCourierService::class.java
        startAppLocationUpdates()
        stoppingService = null
    }

    fun stopOrderTrackingService() {
        Logger.debug("tloc1 AppLocationManager stopOrderTrackingLocationService")
        stopService(LocationService::class.java)
        stoppingService = LocationService::class.java
        // Falls back in the same order as the lifecycle hook: the courier service if allowed, else
        // app-level updates.
        when {
            canRunCourierService() -> {
                startServiceFor(ActiveCourierService::class.java)
            }
            canRunAppLocation() -> {
                startAppLocationUpdates()
            }
        }
        stoppingService = null
    }

    private fun canRunCourierService(): Boolean {
        // LocationService is checked through isRunning, so it counts as stopped during
        // stopOrderTrackingService, while ActiveCourierService is checked directly.
        return !isRunning(
            context,
            LocationService::class.java
        ) &&
            !AppUtils.isServiceRunning(
                context,
                ActiveCourierService::class.java
            ) &&
            Utils.isCourierOnline() &&
            AppPrefs.isCourier() &&
            objUtils.locationHelper.hasLocationPermission()
    }

    private fun canRunAppLocation(): Boolean {
        return with(
            PrilariaApp
        ) {
            // All five checks must hold: not blocked, not paused, neither service running, and the
            // past-login flag set in prefs.
            !this.getInstance().isLocationUpdatesBlocked &&
                !this.getInstance().isLocationUpdatesPaused &&
                !isRunning(
                    context,
                    LocationService::class.java
                ) &&
                !isRunning(
                    context,
                    ActiveCourierService::class.java
                ) &&
                objUtils.prefs.getBoolean(
                    "is_past_login_screen"
                )
        }
    }

    /**
     * Returns false for the class held in stoppingService without asking the system, for example
     * LocationService while stopOrderTrackingService runs.
     */
    private fun isRunning(ctx: Context, cls: Class<*>): Boolean =
        cls != stoppingService && AppUtils.isServiceRunning(ctx, cls)

    private fun startServiceFor(cls: Class<*>) {
        // A running service gets no second start intent.
        if (AppUtils.isServiceRunning(context, cls)) {
            return
        }
        // runCatching discards any exception from the start call, so a refused start fails
        // silently; on API 26 and later the foreground variant is used.
        context.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.error("Location service : startService")
                applicationContext.startForegroundService(Intent(this, cls))
            } else {
                applicationContext.startService(Intent(this, cls))
            }
        }
    }

    fun stopService(cls: Class<*>) {
        Utils.runSafely {
            Logger.error("Location service : stopService")
            if (AppUtils.isServiceRunning(context, cls)) {
                Logger.error("Location service : isServiceRunning")
                // A running service is stopped only once its notification is showing; otherwise
                // this method reposts itself after 5000 ms on the calling thread's Looper and
                // retries until the notification appears or the service stops running.
                if (isNotificationActive(getNotificationId(cls))) {
                    context.applicationContext.stopService(Intent(context, cls))
                } else {
                    // Try again later, once the service's notification is showing
                    Handler().postDelayed(
                        {
                            stopService(cls)
                        },
                        5000
                    )
                }
            } else {
                Logger.error("Location service : service is not running")
            }
        }
    }

    private fun getNotificationId(cls: Class<*>): Int {
        // Maps a service class to the notification id that is searched for, for example
        // LocationService to 3; any other class gets 100.
        val notificationId = when {
            cls == LocationService::class.java -> {
                3
            }
            cls == ActiveCourierService::class.java -> {
                ActiveCourierService.getNotificationId()
            }
            else -> {
                100
            }
        }
        return notificationId
    }

    private fun isNotificationActive(notificationId: Int): Boolean {
        var isNotificationActive = false
        // Any exception in here leaves the result false, which makes stopService retry.
        runCatching {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val notificationCount = notificationManager.activeNotifications.size
            for (i in 0 until notificationCount) {
                if (notificationManager.activeNotifications[i].id == notificationId) {
                    isNotificationActive = true
                    break
                }
            }
        }
        return isNotificationActive
    }
}
