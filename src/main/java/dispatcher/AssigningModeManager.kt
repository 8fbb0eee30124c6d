/*
 * Receives dispatcher messages about order assignments, decides how to put each one in front of
 * the courier, and keeps the dispatcher connection running. The callback object parses each
 * incoming message and drops non-assignment and expired ones. For the rest it posts a push
 * notification, brings the app forward, or opens OrderAssignmentActivity, then sends an
 * acknowledgement over the connection and logs the chosen delivery strategy. Connection state
 * changes flow through the same callback to registered listeners and start an automatic reconnect
 * loop on error. updateStatus picks between the socket manager and a dispatcher built by
 * DispatcherFactory, and starts or stops it.
 */
package dispatcher

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import androidx.core.app.NotificationManagerCompat
import app.assignment.AssignmentRequest
import app.common.AppConstants
import app.common.Logger
import app.common.Utils
import app.common.tryOrDefault
import featureflags.FeatureFlags
import app.places.AnalyticsEvent
import app.places.SubmitBureauDataUseCase
import app.push.PushNotificationHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.ScreenStateReceiver
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AssigningModeManager(
    val objUtils: Utils,
    private val bureauUC: SubmitBureauDataUseCase?
) {
    var enabled: Boolean = true

    /**
     * Runs before the fields declared below are initialized; registerScreenReceiver only reads
     * context, which resolves through the constructor property objUtils, so it does not depend on
     * them.
     */
    init {
        // needed to get Screen On Event
        registerScreenReceiver()
    }

    /**
     * Serialized once to the JSON text {"channel":"OrderDispatcherChannel"} and passed as the
     * channel argument of every acknowledgement.
     */
    private val channelIdentifier: String = Gson().toJson(
        JsonObject().apply {
            addProperty("channel", "OrderDispatcherChannel")
        }
    )
    interface AssigningStateListener {
        fun onStateChanged(state: ConnectionState)
    }

    /**
     * A set, so adding the same listener twice registers it once; removeListener takes a nullable
     * argument and does nothing when it is null or absent.
     */
    private val listeners = mutableSetOf<AssigningStateListener>()
    fun removeListener(listener: AssigningStateListener?) {
        listeners.remove(listener)
    }

    fun addListener(listener: AssigningStateListener) {
        listeners.add(listener)
    }

    /**
     * Last state reported by the dispatcher; written in onStateChanged before listeners are
     * notified, so getConnectionState already returns the new value inside their callbacks.
     */
    var state = ConnectionState.NONE

    /**
     * Passed to DispatcherFactory.create, so every dispatcher built here reports incoming messages
     * and connection changes back through this object.
     */
    private val callback = object : DispatcherListener {
        override fun onData(data: String) {
            val appComponent = PrilariaApp
            val app = appComponent.instance
            val message = Gson().fromJson(data, DispatcherMessage::class.java)
            // The apply block records the order id on OrderAssignmentActivity for every parsed
            // message, including ones the type check below discards.
            val builder = StringBuilder("tlog1 AssigningManager::onEvent orderId: ${message.orderIdValue}\n ").apply {
                OrderAssignmentActivity.setLastAssignmentId(message.orderIdValue)
            }
            // Only plain order assignments and bundled assignments go further; anything else is
            // logged at debug level and dropped.
            if ("order-assigned" != message.type && !message.isBundledOrdersAssigned()) {
                builder.append("Not assignment event type")
                Logger.debug(builder.toString())
                return // ignore
            }

            // An exception while checking the timestamp counts as expired. A null expiry is
            // checked as 0L here, but the condition below lets a null expiry through whatever this
            // result is.
            val isExpired = tryOrDefault({ Utils.isTimestampExpired(message.orderExpiryTime ?: 0L, "onEvent") }, defaultValue = true)
            // true once the log message has been sent for this event
            var alreadyLogged = false
            // Both are set along the chosen branch and reported after it: deliveryStrategy becomes
            // the acknowledgement and analytics action, and assignmentFailed is stored on the
            // application.
            var assignmentFailed = false
            var deliveryStrategy = "null"
            // A blank or null bundledAssignmentId, or an expiry time that has passed, skips delivery
            // entirely and only logs the diagnostic line in the else branch.
            if ((message.orderExpiryTime == null || !isExpired) && !TextUtils.isEmpty(message.bundledAssignmentId)) {
                bureauUC?.invoke(AnalyticsEvent.AssignmentsReceived(assignmentId = message.bundledAssignmentId ?: ""))
                builder.append("Passed all conditions\n")

                // The whole parsed message is stored under assignment_data in the session before
                // any UI is shown.
                val eventAssignmentData = Gson().toJson(message)
                objUtils.sessionManager.saveString("assignment_data", eventAssignmentData)
                // check the App state
                if (appComponent.instance.lifecycleCallbacks.inBackground) {
                    builder.append("App in background\n")
                    val keyguardManager = appComponent.instance.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val isPhoneLocked = keyguardManager.isKeyguardLocked
                    // Any one blocker is enough to fall back to a notification: a locked keyguard,
                    // a non-interactive screen, a missing overlay permission, or a failed MIUI
                    // permission check. For example, an unlocked, lit phone without overlay
                    // permission still takes this branch.
                    if (isPhoneLocked || !Utils.isScreenInteractive(app) ||
                        !AppUtils.canDrawOverlays(app) ||
                        !AppUtils.checkMiuiPermissions(app)) {
                        val notificationManager = NotificationManagerCompat.from(app)
                        val openFullScreenIntent = AppUtils.areNotificationsEnabled(context)
                        // On Android O and later, notifications also count as disabled when the
                        // Prilaria_assignment_order channel is missing or its importance is
                        // IMPORTANCE_NONE; older versions have no channels, so only the app-wide
                        // switch is checked.
                        val isNotificationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager.areNotificationsEnabled() && run {
                                val channel: NotificationChannel? = notificationManager.getNotificationChannel("Prilaria_assignment_order")
                                channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
                            }
                        }  else {
                            notificationManager.areNotificationsEnabled()
                        }
                        builder.append("Sending PN, isPhoneLocked: $isPhoneLocked, isScreenOn: ${Utils.isScreenInteractive(app)}, hasOverlayPerm: ${AppUtils.canDrawOverlays(app)}, hasMiUiOverlayPerm: ${AppUtils.checkMiuiPermissions(app)}, hasFullScreenPermission: $openFullScreenIntent, isNotificationEnabled: $isNotificationEnabled\n")
                        // The notification is posted whatever isNotificationEnabled says; that
                        // flag only decides whether the reported strategy is push_notification or
                        // none.
                        PushNotificationHandler(app).notifyAssignment(message)
                        deliveryStrategy = if (isNotificationEnabled) "push_notification" else "none"
                    } else {
                        builder.append("Bringing up to Foreground, isPhoneLocked: $isPhoneLocked, isScreenOn: ${Utils.isScreenInteractive(app)}, hasOverlayPerm: ${AppUtils.canDrawOverlays(app)}, hasMiUiOverlayPerm: ${AppUtils.checkMiuiPermissions(app)}, hasFullScreenPerm: ${AppUtils.areNotificationsEnabled(context)}\n")
                        // With the phone usable and overlay permissions granted, a notification is
                        // still shown, with false as its second argument, before the current
                        // activity is brought to the front.
                        PushNotificationHandler(app).showAssignmentNotification(message, false)
                        // Setting alreadyLogged stops the check at the end of onData from sending
                        // this text again.
                        if (this@AssigningModeManager.isServiceEnabled()) {
                            logMessage(builder.toString())
                            alreadyLogged = true
                        }
                        // This local shadows the class-level context property for the rest of this
                        // branch.
                        val context = appComponent.instance.lifecycleCallbacks.currentActivity
                        if (context != null) {
                            bringToForeground(context as Activity)
                            deliveryStrategy = "background_ui"
                        } else {
                            // With no activity to bring forward, the assignment is marked failed
                            // and the log so far is sent to Sentry with the reason appended.
                            assignmentFailed = true
                            builder.append("currentActivityContext is null\n")
                            SentryErrorReporter().logInfo("Assignment Received - Null Context",
                                null, listOf(Pair("debugLog", builder.toString())))
                            deliveryStrategy = "none"
                        }
                    }
                } else {
                    // open assignment()
                    builder.append("App in foreground - open Assignment\n")
                    Logger.debug("tlog1 onEvent::OrderID ${message.orderIdValue}")
                    // In the foreground the assignment screen is opened directly from the current
                    // activity; without one the strategy is foreground_none and the assignment is
                    // marked failed.
                    val appContext = appComponent.instance.lifecycleCallbacks.currentActivity
                    if (appContext != null) {
                        val activity = appContext as Activity
                        activity.startActivity(Intent(activity, OrderAssignmentActivity::class.java))
                        deliveryStrategy = "foreground_ui"
                    } else {
                        assignmentFailed = true
                        builder.append("currentActivityContext is null\n")
                        deliveryStrategy = "foreground_none"
                    }
                }
                // Sent for every accepted assignment, whichever branch ran, failed ones included;
                // a bundled event is acknowledged as ack_bundled_assignment with
                // bundled_assignment_id, any other as ack_assignment with assignment_id.
                sendAcknowledgement(
                    channelIdentifier,
                    deliveryStrategy,
                    if (message.isBundledOrdersAssigned())
                        AssignmentRequest.BundledAssignment(assignmentId = message.bundledAssignmentId ?: "")
                    else AssignmentRequest.Assignment(message.bundledAssignmentId ?: "", null)
                )
                logEvent(id = message.bundledAssignmentId ?: "", event = "receive_assignment", action = deliveryStrategy)
                appComponent.instance.setAssignmentFailed(assignmentFailed)
            } else {
                // Reached when the id is blank, or when an expiry is set and has passed; only this
                // diagnostic line is logged, and nothing is acknowledged or stored.
                builder.append("isNotExpired: ${!isExpired}, active deliveries: ${AppConstants.orderCountE} isAssignmentScreenNOTOpen: ${!OrderAssignmentActivity.isActive()}, isScreenOn: ${Utils.isScreenInteractive(app)}, isAssignmentNotEmpty: ${TextUtils.isEmpty(message.bundledAssignmentId).not()}")
                logMessage(builder.toString())
                alreadyLogged = true
            }
            Logger.debug(builder.toString())
            Utils.logSentryMessage(builder.toString())
            // The debug log and Sentry message always receive the text; logMessage does only when
            // isServiceEnabled is true and it was not already called above.
            if (!alreadyLogged && isServiceEnabled()) {
                logMessage(builder.toString())
            }
        }

        override fun onStateChanged(state: ConnectionState) {
            this@AssigningModeManager.state = state
            Logger.debug("tlog1 AssigningManager::stateChanged to ${state}")
            for (listener in listeners) {
                listener.onStateChanged(state)
            }
            // CONNECTED cancels any pending reconnect loop and resets its attempt counter; ERROR
            // starts one; other states are only stored and broadcast.
            if (state == ConnectionState.CONNECTED) {
                reconnectJob?.cancel()
                reconnectAttempts = 0
            } else if (state == ConnectionState.ERROR) {
                tryReConnect()
            }
        }
    }

    /**
     * Builds the acknowledgement JSON with action_type set to the delivery strategy, a fixed
     * platform and version, and the id and action name chosen by the request kind. Nothing is sent
     * while connection is null.
     */
    private fun sendAcknowledgement(
        channel: String,
        action: String,
        assignmentType: AssignmentRequest
    ) {
        val json = JsonObject().apply {
            addProperty("action_type", action)
            addProperty("platform", "android")
            addProperty("version", "4.5.0(773988975)")

            when (assignmentType) {
                is AssignmentRequest.Assignment -> {
                    addProperty("assignment_id", assignmentType.assignmentId)
                    addProperty("action", "ack_assignment")
                }
                is AssignmentRequest.BundledAssignment -> {
                    addProperty("bundled_assignment_id", assignmentType.assignmentId)
                    addProperty("action", "ack_bundled_assignment")
                }
            }
        }
        connection?.send(channel, json)
    }

    /**
     * Delegates to AssignmentManager; the result gates the extra logMessage calls in onData.
     */
    private fun isServiceEnabled() : Boolean =AssignmentManager.areAssignmentNotificationsBlocked()

    private fun logMessage(e: String) {
        AssignmentManager.logAssignmentReceived(message = e)
    }

    private fun bringToForeground(activity: Activity) {
        AssignmentManager.bringAppToForeground(activity)
    }

    /**
     * Current dispatcher; assigned by updateStatus and cleared by shouldSwitchMode when the
     * feature flag no longer matches its type.
     */
    private var connection: Dispatcher? = null
    /**
     * Shared across reconnect jobs and reset only on CONNECTED, so once 10 attempts are used
     * without a successful connection, later jobs exit at once.
     */
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 10
    private var reconnectJob: Job? = null
    private fun tryReConnect() {
        // A running job blocks a second one; a null or completed job lets a new loop start.
        if (reconnectJob?.isCompleted == false) {
            return
        }
        val mode = selectConnectionMode()
        // Auto-reconnect applies only to ActionCableManager dispatchers; for any other mode, or
        // null, an ERROR state is left as it is.
        if (mode !is ActionCableManager) {
            return
        }
        reconnectJob = MainScope().launch {
            while (reconnectAttempts < maxReconnectAttempts && isActive) {
                val attempt = reconnectAttempts
                reconnectAttempts = attempt + 1
                // The delay grows linearly with the attempt number: the first check runs at once,
                // the second after 3000 ms and the tenth after 27000 ms, so all ten waits add up
                // to 135000 ms.
                delay(attempt * 3000L)

                // Keeps waiting while the dispatcher is connecting, already connected, or offline;
                // otherwise it stops the dispatcher, lets updateStatus reselect and start the
                // connection, and ends the loop.
                if (!mode.isConnecting() && !mode.isConnected() && Utils.isNetworkAvailable(context)) {
                    mode.stop()
                    updateStatus("AssigningModeManager - autoReconnectAfter$state")
                    break
                }
            }
        }
    }
    /**
     * Builds a fresh dispatcher for the current flag value when shouldSwitchMode asks for one,
     * otherwise returns the existing connection unchanged.
     */
    private fun selectConnectionMode(): Dispatcher? {
        val shouldSwitch = shouldSwitchMode()
        if (shouldSwitch) {
            val connectionMode = FeatureFlags.dispatcherV2Anycable.isEnabled()
            return DispatcherFactory.create(connectionMode, objUtils, callback)
        }
        return connection
    }
    // returns true when a new connection has to be created,
    // dropping the current one if it no longer matches the selected mode
    private fun shouldSwitchMode(): Boolean {
        // For example, with the flag on and a connection that is not an ActionCableManager, the
        // old connection is disconnected, cleared, and true is returned.
        val appMode = FeatureFlags.dispatcherV2Anycable.isEnabled()
        if (connection == null) {
            return true
        }
        if (appMode && connection !is ActionCableManager) {
            connection?.disconnect()
            connection = null
        } else if (!appMode && connection is ActionCableManager) {
            connection?.disconnect()
            connection = null
        } else return false
        return true
    }

    fun isFeatureAvailable() = AssignmentManager.isAssigningAllowed()
    fun shouldStart(): Boolean = AssignmentManager.canAutoAssign(objUtils.sessionManager)

    /**
     * With SocketManager enabled, that manager takes over and this dispatcher is stopped.
     * Otherwise the socket manager is cleaned up, connection is reselected for the current feature
     * flag, and then started or stopped according to shouldStart.
     */
    fun updateStatus(source: String) {
        if (SocketManager.isEnabled()) {
            Logger.debug("web_socket, startStop-source: $source")
            SocketManager.getSocketManager().startStop()
            connection?.stop()
        } else {
            SocketManager.getSocketManager().cleanUp()
            val should =  shouldStart()
            val context =  PrilariaApp.instance.lifecycleCallbacks.currentActivity
            Logger.debug("tlog1 AssigningManager::updateStatus, source: $source, context: ${context?.javaClass?.simpleName} shouldStart: $should")
            connection = selectConnectionMode()
            if (should) {
                connection?.start()
            } else {
                connection?.stop()
            }
        }
    }

    /*
     * The names the courier screens reach these by.
     */
    fun isAssigningEnabled(): Boolean = shouldStart()
    fun isAutoAssignSuggestionEnabled(): Boolean = isDispatcherActive()
    fun getConnectionState(): ConnectionState = state
    fun addConnectionListener(listener: AssigningStateListener) = addListener(listener)
    fun removeConnectionListener(listener: AssigningStateListener?) = removeListener(listener)
    fun refreshConnection(source: String) = updateStatus(source)
    /**
     * Re-runs updateStatus with the source label reconnect; it does not touch the auto-reconnect
     * loop or its counter.
     */
    fun reconnect() = updateStatus("reconnect")

    fun canShowAssignment():  Boolean  {
        return AssignmentManager.isBiddingMode()
    }

    fun isDispatcherActive() = AssignmentManager.isOrderReceivingModeSelectable()


    /**
     * Disconnects without clearing connection, so a later updateStatus reuses the same dispatcher
     * unless the feature flag changed.
     */
    fun stopConnection() {
        connection?.disconnect()
    }

    val context: Context get() = objUtils.context

    fun isConnected() : Boolean {
        return AssignmentManager.isAssigningReady()
    }


    fun openAssignmentScreen(source: String) {
        AssignmentManager.openAssigningIfAlive(
            PrilariaApp.instance,
            PrilariaApp.instance.lifecycleCallbacks.currentActivity, source
        )
    }

    /**
     * Listens for both screen on and screen off broadcasts through a ScreenStateReceiver,
     * registered on the objUtils context each time a manager is constructed.
     */
    private fun registerScreenReceiver() {
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        val screenStateReceiver = ScreenStateReceiver()
        context.registerReceiver(screenStateReceiver, intentFilter)
    }
}
