package app.location4

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.common.AppConstants
import app.common.Utils
import app.common.eiLog
import com.apollographql.apollo3.api.Optional
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.graphql.UpdateUserGpsStateMutation
import app.graphql.input.GpsConnectionState
import app.graphql.input.UpdateGpsStateInput
import app.user.UserMode
import app.util.time.DateFormatter
import com.clevertap.android.sdk.InAppNotificationActivity
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import network.ApiClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import toast.CustomToast
import utils.graphql.ApiErrorHelper

class GpsMonitor(private val context: Context) {
    private val accuracyMeters: Float = 100f
    /**
     * Declared but not read anywhere in this class.
     */
    private val timeoutMillis: Long = 180000L
    private var lastUpdateTime: Long = 0L
    private val sessionHelper = Utils(context)
    private var gpsReceiver: BroadcastReceiver? = null
    /**
     * Starts as Other so that the first real status always differs and is reported once.
     */
    private var currentStatus: GpsStatus = GpsStatus.Other("Initial state")
    private var statusSubscription: Disposable? = null

    sealed class GpsStatus(
        open val details: String? = null,
        private val apiValue: String
    ) {
        data class LocationPermissionNotGranted(override val details: String? = null) :
            GpsStatus(details, apiValue = "LOCATION_PERMISSION_NOT_GRANTED")

        data class DeviceLocationNotEnabled(override val details: String? = null) :
            GpsStatus(details, apiValue = "DEVICE_LOCATION_NOT_ENABLED")

        object GpsActiveStatus : GpsStatus(apiValue = "GPS_ACTIVE")

        data class Other(override val details: String? = null) :
            GpsStatus(apiValue = "OTHER")

        data class LocationServiceConfigurationError(override val details: String? = null) : GpsStatus(
            apiValue = "LOCATION_SERVICE_CONFIGURATION_ERROR"
        )

        object UnableToAcquireLocationStatus :
            GpsStatus(apiValue = "UNABLE_TO_ACQUIRE_LOCATION")

        val apiEnum: GpsConnectionState
            get() = GpsConnectionState.fromRawValue(apiValue)

        override fun toString(): String {
            return this::class.java.simpleName + ": $details"
        }
    }

    init {
        registerGpsReceiver()
    }

    private fun computeStatus(): GpsStatus {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationEnabled = sessionHelper.locationHelper.isLocationServiceEnabled()
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isMockedLocation = isMockLocationDetected()
        val hasFine = Utils.checkLocationPermission(context)
        // Checks run in priority order: missing permission beats location off, which beats GPS
        // provider off.
        return if (hasFine) {
            if (locationEnabled) {
                if (gpsEnabled) {
                    if (isMockedLocation) {
                        GpsStatus.UnableToAcquireLocationStatus
                    } else {
                        GpsStatus.GpsActiveStatus
                    }
                } else {
                    GpsStatus.DeviceLocationNotEnabled("GPS provider not enabled")
                }
            } else {
                GpsStatus.DeviceLocationNotEnabled("Device location not enabled")
            }
        } else {
            GpsStatus.LocationPermissionNotGranted(
                "Coarse: ${sessionHelper.locationHelper.hasCoarsePermission()}, " +
                        "Precise: ${sessionHelper.locationHelper.hasFinePermission()}"
            )
        }
    }

    private fun registerGpsReceiver() {
        gpsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val message = "GpsMonitor onReceive: ${intent?.action}, currentStatus: ${computeStatus()}"
                when (intent?.action) {
                    LocationManager.MODE_CHANGED_ACTION -> {
                        // Re-check the GPS state after a short delay
                        val handler = Handler(Looper.getMainLooper())
                        // The status is read again after half a second on the main looper instead
                        // of right away inside the broadcast.
                        handler.postDelayed({
                            updateGpsStatus(
                                source = "onLocationModeChanged"
                            )
                        }, 500)
                    }
                }
            }
        }
        // Registered once in init and never unregistered here, so the receiver lives as long as
        // this monitor's context.
        context.registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    private fun isMockLocationDetected(): Boolean {
        return false
    }

    fun onResume() {}

    private fun notifyStatusChange(gpsStatus: GpsStatus, source: String?) {
        eiLog("tloc1 notifyAboutGpsStatusChange: $gpsStatus, source: $source --------=======------>")
        // Only an undisposed earlier request is cancelled, so a newer status report replaces one
        // still in flight instead of racing it.
        if (statusSubscription != null && statusSubscription?.isDisposed == false) {
            statusSubscription?.dispose()
        }

        // The capture time is taken when the report is built, not when the server answers.
        val captureTime =
            DateFormatter.formatTime(System.currentTimeMillis())
        val input = UpdateGpsStateInput(
            captureTime,
            gpsStatus.apiEnum,
            Optional.presentIfNotNull(gpsStatus.details)
        )
        statusSubscription = Rx2Apollo.single(
            ApiClient.client().mutation(
                UpdateUserGpsStateMutation(input)
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.errors?.isEmpty() == false || response.data == null) {
                    eiLog("tloc1 notifyAboutGpsStatusChange: error, response: $response")
                    if (ApiErrorHelper.hasErrors(response.errors)) {
                        AppPrefs.handleSessionExpired(context)
                    }
                } else {
                    eiLog("tloc1 notifyAboutGpsStatusChange: success, response: $response")
                }
            }, GpsStatusErrorHandler)
    }

    fun setLastUpdateTime(time: Long) {
        lastUpdateTime = time
    }

    fun updateGpsStatus(newState: GpsStatus? = null, source: String? = null) {
        // When the user is not an online courier in courier mode, only the status toast is hidden
        // and nothing is reported.
        if (!shouldMonitorGpsState()) {
            eiLog("tloc1 GpsMonitor updateGpsStatus: shouldMonitorGpsState() is false, source: $source")
            val app = PrilariaApp.getInstance()
            if (!Utils.isAppInBackground(app)) {
                val activity = app.context
                activity?.let { currentActivity ->
                    Utils.runSafely {
                        CustomToast.hide(currentActivity as Activity, null)
                    }
                }
            }
            return
        }
        // A caller-supplied state wins over the computed one, so configuration errors and
        // fake-location reports override device checks until the next update.
        val status = newState ?: computeStatus()
        // Equal statuses are not re-sent, so repeated broadcasts for the same state cause no
        // network call; data classes compare by details too, so a new details text counts as a
        // change.
        if (status != currentStatus) {
            eiLog("tloc1 GpsMonitor updateGpsStatus changed: $currentStatus->${status}, source: $source")
            currentStatus = status
            notifyStatusChange(status, source)
        } else {
            eiLog("tloc1 GpsMonitor updateGpsStatus: gpsStatus is the same: $status")
        }

        val app = PrilariaApp.getInstance()
        // Status is still reported while in background; only the UI step is skipped.
        if (Utils.isAppInBackground(app)) {
            return
        }
        val activity = app.context ?: return

        if (status != GpsStatus.GpsActiveStatus) {
            // The warning toast is not shown over an in-app notification activity.
            if (!(activity is InAppNotificationActivity)) {
                showGpsToast(
                    activity as? Activity, activity.getString(R.string.msg_gps_signal_lost)
                )
            }
        } else {
            Utils.runSafely {
                CustomToast.hide(activity as Activity, null)
            }
        }
    }

    fun reportConfigurationError(details: String?) {
        updateGpsStatus(GpsStatus.LocationServiceConfigurationError(details), "onConfigurationError")
    }

    fun reportFakeLocation() {
        updateGpsStatus(GpsStatus.Other("Fake location detected"), "reportFakeLocation")
    }

    /**
     * True only for a logged-in courier who is online and whose current mode is courier.
     */
    private fun shouldMonitorGpsState(): Boolean {
        return AppConstants.userDetail?.user != null && AppConstants.userDetail!!.user.isCourier && Utils.isCourierOnline() && UserMode.COURIER == AppConstants.userDetail!!.user.mode
    }

    /**
     * @param activity Activity instance
     * @param message  Gps message
     */
    private fun showGpsToast(activity: Activity?, message: CharSequence): CustomToast? {
        if (activity == null) {
            return null
        }
        val mCustomToast = CustomToast.make(activity, R.layout.custom_toast).apply {
            setBackgroundColorRes(R.color.error_color)
            setCancelable(false)
            setEnterAnimation(R.anim.empty_animation)
            setExitAnimation(R.anim.empty_animation)
            setDismissOnTap(true)
            setAutoHide(false)
            setFullWidth(true)
        }

        // The icon and text views may be missing from the layout; each step is skipped on null.
        mCustomToast.view?.findViewById<AppCompatImageView>(R.id.ivIcon).apply {
            this?.setImageResource(R.drawable.img_worring)
        }.apply {
            this?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it.context, R.color.pure_white
                        )
                    )
                )
            }
        }

        mCustomToast.view?.findViewById<TextView>(R.id.tvDescription)?.apply {
            this.text = message
        }?.let {
            it.setTextColor(ContextCompat.getColor(it.context, R.color.pure_white))
        }

        mCustomToast.show()
        return mCustomToast
    }
}
