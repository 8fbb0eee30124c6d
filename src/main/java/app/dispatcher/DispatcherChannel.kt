/*
 * Handles order-assignment events arriving on the dispatcher socket. Each JSON message is parsed
 * and checked: non-assignment types are dropped, and expired or id-less assignments are only
 * logged. A live assignment is shown in one of three ways, chosen by foreground state, lock and
 * screen state, and overlay permissions: the assignment screen is opened, the app is brought
 * forward, or a push notification is posted. An ack naming that choice is then sent back over the
 * socket. Connection states are kept in a StateFlow that setListener forwards to one
 * lifecycle-bound listener at a time, and the dependencies from setDependencies are null until it
 * runs, so calls through them are skipped before then.
 */
package app.dispatcher

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.assignment.AssignmentRequest
import app.common.AppConstants
import app.common.Logger
import app.common.SessionManager
import app.common.Utils
import app.common.tryOrDefault
import app.places.AnalyticsEvent
import app.places.SubmitBureauDataUseCase
import app.push.PushNotificationHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import dispatcher.AssigningModeManager
import dispatcher.AssignmentManager
import dispatcher.ConnectionState
import dispatcher.DispatcherListener
import dispatcher.DispatcherMessage
import dispatcher.SocketManager
import dispatcher.logEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

object DispatcherChannel : EventChannel {

    override val channelName = "OrderDispatcherChannel"
    /**
     * Null until setDependencies runs; every use goes through ?. so the save step and the
     * analytics step are silently skipped before then.
     */
    private var sessionManager: SessionManager? = null
    private var bureau: SubmitBureauDataUseCase? = null

    override fun isAvailable(): Boolean {
        // The blocking flag is read from the app instance's session manager, not the injected
        // field, so this check works even before setDependencies.
        return AssignmentManager.isAssigningAllowed() &&
                !PrilariaApp.getInstance().sessionManager
                    .getBoolean("is_courier_assigning_blocked_in_mbo")
    }

    fun setDependencies(
        sessionManager: SessionManager,
        bureauUC: SubmitBureauDataUseCase?,
    ) {
        this.sessionManager = sessionManager
        this.bureau = bureauUC
    }

    /**
     * Holds the single active forwarding coroutine; replacing the listener cancels it first so two
     * listeners never receive states at once.
     */
    private var listenerJob: Job? = null
    /**
     * Starts at NONE, and a StateFlow hands its current value to each new collector, so a freshly
     * set listener immediately gets the latest state.
     */
    private val stateFlow = MutableStateFlow(ConnectionState.NONE)

    fun setListener(listener: AssigningModeManager.AssigningStateListener?, lifecycle: Lifecycle) {
        // Cancelling before the null check means passing null simply detaches the current
        // listener.
        listenerJob?.cancel()
        if (listener == null) return
        // The job lives in the given lifecycle's scope, so it is cancelled when that lifecycle is
        // destroyed even without another setListener call.
        listenerJob = lifecycle.coroutineScope.launch {
            // States are forwarded only while the socket flag is on (otherwise the assigning
            // manager reports them), and collectLatest lets a newer state cancel an unfinished
            // callback.
            stateFlow.filter { SocketManager.isEnabled() }.collectLatest {
                listener.onStateChanged(it)
            }
        }
    }

    override val eventListener = object : DispatcherListener {
        override fun onData(data: String) {
            val context = PrilariaApp.getInstance()
            // Parsing is not wrapped, so a Gson exception on malformed input propagates out of
            // onData.
            val message = Gson().fromJson<DispatcherMessage>(data, DispatcherMessage::class.java)
            val debugLogBuilder =
                StringBuilder("tlog1 AssigningManager::onEvent orderId: ${message.getOrderIdValue()}\n ")
            // The last assignment id is recorded before the type check, so non-assignment events
            // update it too.
            OrderAssignmentActivity.setLastAssignmentId(message.getOrderIdValue());
            // Continues when the type is "order-assigned" or the bundled flag is set; anything
            // else is logged and dropped.
            if (message.type != "order-assigned" && !message.isBundledOrdersAssigned) {
                Logger.debug(debugLogBuilder.append("Not assignment event type").toString())
                return
            }
            // If the expiry check throws, the default true treats the message as expired; a
            // missing expiry is passed in as 0L.
            val isExpired = tryOrDefault({
                val expiryTime = message.orderExpiryTime ?: 0L
                Utils.isTimestampExpired(expiryTime, "onEvent")
            }, true)

            // true when the debug log still has to be reported at the end
            val condition = if ((message.orderExpiryTime != null && isExpired) || TextUtils.isEmpty(message.bundledAssignmentId)) {
                // Rejects when an expiry is present and past, or when bundledAssignmentId is null
                // or empty. Example: expiry null and id "A1" skip this branch, because a null
                // expiry never counts as expired here.
                debugLogBuilder.append(
                    "isNotExpired: ${!isExpired}, active deliveries: ${AppConstants.orderCountH} " +
                            "isAssignmentScreenNOTOpen: ${!OrderAssignmentActivity.isActive()}, isScreenOn: ${
                                Utils.isScreenInteractive(
                                    context
                                )
                            }, isAssignmentNotEmpty: ${!TextUtils.isEmpty(message.bundledAssignmentId)}"
                )
                // Logged here and the branch yields false, so the final block does not log the
                // same text again.
                AssignmentManager.logAssignmentReceived(debugLogBuilder.toString())
                false
            } else {
                bureau?.invoke(AnalyticsEvent.AssignmentsReceived(message.bundledAssignmentId ?: ""))
                debugLogBuilder.append("Passed all conditions\n")
                val callData = Gson().toJson(message)
                // The message is re-serialized and stored whole under "assignment_data" for later
                // reading.
                sessionManager?.saveString("assignment_data", callData)
                var assignAck = "null"
                var isContextMissing = false
                // Set once logAssignmentReceived has run inside the background path, so the branch
                // result turns false and the final block skips a second log.
                var isAssignmentLogged = false

                // Becomes true only when a path that needs the current activity finds none;
                // push-notification paths always yield false. The value goes to
                // setAssignmentFailed below.
                val delegate =
                    if (context.lifecycleCallbacks.inBackground) {
                        debugLogBuilder.append("App in background\n")
                        val keyguardManager =
                            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        val isPhoneLocked = keyguardManager.isKeyguardLocked
                        // The app is pulled forward only on an unlocked, interactive screen;
                        // otherwise the user gets a push notification.
                        if (!isPhoneLocked && Utils.isScreenInteractive(context)) {
                            // Both the overlay permission and the MIUI check must pass, or the
                            // code falls back to the notification path below.
                            if (AppUtils.canDrawOverlays(context) &&
                                AppUtils.checkMiuiPermissions(context)
                            ) {
                                debugLogBuilder.append(
                                    "Bringing up to Foreground, isPhoneLocked: ${isPhoneLocked}, " +
                                            "isScreenOn: ${Utils.isScreenInteractive(context)}, " +
                                            "hasOverlayPerm: ${AppUtils.canDrawOverlays(context)}, " +
                                            "hasMiUiOverlayPerm: ${AppUtils.checkMiuiPermissions(context)}, " +
                                            "hasFullScreenPerm: ${
                                                AppUtils.areNotificationsEnabled(context.applicationContext)
                                            }\n"
                                )
                                val pushNotificationHandler = PushNotificationHandler(context)
                                pushNotificationHandler
                                    .showAssignmentNotification(message, false)
                                // With assignment notifications blocked, the log is written now
                                // and flagged, so it is not repeated at the end.
                                if (
                                    AssignmentManager.areAssignmentNotificationsBlocked()
                                ) {
                                    AssignmentManager.logAssignmentReceived(
                                        debugLogBuilder.toString()
                                    )
                                    isAssignmentLogged = true
                                }
                                val currentContext = context.lifecycleCallbacks.currentActivity
                                if (currentContext != null) {
                                    // The cast assumes the tracked current activity is an Activity
                                    // instance.
                                    AssignmentManager.bringAppToForeground(currentContext as Activity)
                                    assignAck = "background_ui"
                                } else {
                                    isContextMissing = true
                                    debugLogBuilder.append("currentActivityContext is null\n")
                                    SentryErrorReporter().logInfo(
                                        "Assignment Received - Null Context",
                                        mapOf("debugLog" to debugLogBuilder.toString()),
                                    )
                                    assignAck = "none"
                                }
                                // Equals true here only when no activity was found, which becomes
                                // the delegate value.
                                isContextMissing
                            } else {
                                val notificationManager = NotificationManagerCompat.from(context)
                                // On O and later, both app notifications and the
                                // "Prilaria_assignment_order" channel must be enabled. A missing
                                // channel yields null, which fails the == true test.
                                val notificationEnabled: Boolean =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        val importance = notificationManager.areNotificationsEnabled() &&
                                                notificationManager.getNotificationChannel(
                                                    "Prilaria_assignment_order"
                                                )?.let { it.importance != NotificationManager.IMPORTANCE_NONE } == true
                                        importance
                                    } else {
                                        notificationManager.areNotificationsEnabled()
                                    }

                                debugLogBuilder.append(
                                    "Sending PN, isPhoneLocked: ${isPhoneLocked}, " +
                                            "isScreenOn: ${Utils.isScreenInteractive(context)}, " +
                                            "hasOverlayPerm: ${AppUtils.canDrawOverlays(context)}, " +
                                            "hasMiUiOverlayPerm: ${AppUtils.checkMiuiPermissions(context)}, " +
                                            "hasFullScreenPermission: ${
                                                AppUtils.areNotificationsEnabled(context.applicationContext)
                                            }, " +
                                            "isNotificationEnabled: ${notificationEnabled}\n"
                                )
                                val pushNotificationHandler = PushNotificationHandler(context)
                                pushNotificationHandler
                                    .notifyAssignment(message)
                                // The notification is posted either way, but the ack reports
                                // "none" when notifications are disabled.
                                assignAck =
                                    if (notificationEnabled) "push_notification" else "none"
                                false
                            }
                        } else {
                            // Covers a locked or non-interactive screen, and takes the same
                            // notification check and push path as above without looking at overlay
                            // permissions.
                            val notificationManager = NotificationManagerCompat.from(context)
                            val notificationEnabled: Boolean =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val importance = notificationManager.areNotificationsEnabled() &&
                                            notificationManager.getNotificationChannel(
                                                "Prilaria_assignment_order"
                                            )?.let { it.importance != NotificationManager.IMPORTANCE_NONE } == true
                                    importance
                                } else {
                                    notificationManager.areNotificationsEnabled()
                                }

                            debugLogBuilder.append(
                                "Sending PN, isPhoneLocked: ${isPhoneLocked}, " +
                                        "isScreenOn: ${Utils.isScreenInteractive(context)}, " +
                                        "hasOverlayPerm: ${AppUtils.canDrawOverlays(context)}, " +
                                        "hasMiUiOverlayPerm: ${AppUtils.checkMiuiPermissions(context)}, " +
                                        "hasFullScreenPermission: ${
                                            AppUtils.areNotificationsEnabled(context.applicationContext)
                                        }, " +
                                        "isNotificationEnabled: ${notificationEnabled}\n"
                            )
                            val pushNotificationHandler = PushNotificationHandler(context)
                            pushNotificationHandler
                                .notifyAssignment(message)
                            assignAck = if (notificationEnabled) "push_notification" else "none"
                            false
                        }

                    } else {
                        // In the foreground, the assignment screen is started directly from
                        // whatever activity is current.
                        debugLogBuilder.append("App in foreground - open Assignment\n")
                        Logger.debug("tlog1 onEvent::OrderID ${message.getOrderIdValue()}")

                        val currentContext = context.lifecycleCallbacks.currentActivity
                        if (currentContext != null) {
                            (currentContext as Activity).apply {
                                startActivity(Intent(this, OrderAssignmentActivity::class.java))
                                assignAck = "foreground_ui"
                            }
                        } else {
                            debugLogBuilder.append("currentActivityContext is null\n")
                            isContextMissing = true
                            // A foreground assignment with no current activity is acked as
                            // "foreground_none" and counts as missing context.
                            assignAck = "foreground_none"
                        }
                        isContextMissing
                    }
                // The request type follows isBundledOrdersAssigned, and the two types use
                // different ack keys. The id cannot be empty here, since empty ids were rejected
                // above.
                sendAck(
                    assignAck,
                    if (message.isBundledOrdersAssigned) AssignmentRequest.BundledAssignment(
                        message.bundledAssignmentId ?: ""
                    )
                    else AssignmentRequest.Assignment(message.bundledAssignmentId ?: "", null)
                )
                logEvent(message.bundledAssignmentId ?: "", "receive_assignment", assignAck)
                // Reports to the app whether the assignment could not be shown for lack of an
                // activity.
                context.setAssignmentFailed(delegate)
                // True unless the background path already logged the assignment.
                !isAssignmentLogged
            }
            // Runs for both accepted and rejected messages, so every assignment event leaves a
            // debug and Sentry trace.
            Logger.debug(debugLogBuilder.toString())
            Utils.logSentryMessage(debugLogBuilder.toString());
            if (condition) {
                // An extra assignment log is written only when notifications are blocked and no
                // earlier step logged it.
                if (AssignmentManager.areAssignmentNotificationsBlocked()) {
                    AssignmentManager.logAssignmentReceived(
                        debugLogBuilder.toString()
                    )
                }
            }
        }

        override fun onStateChanged(state: ConnectionState) {
            Logger.debug("tlog1 AssigningManager::stateChanged to $state")
            // A StateFlow ignores a value equal to its current one, so a repeated state does not
            // call the listener again.
            stateFlow.value = state
        }
    }

    /**
     * Builds the ack as JSON: action_type is the delivery outcome chosen in onData, plus platform
     * and a fixed version string. The id key and the action name depend on whether the assignment
     * is bundled. The ack is sent through the shared socket manager with this channel as sender.
     */
    private fun sendAck(actionType: String, assignmentType: AssignmentRequest) {
        val eventObject = JsonObject()
        eventObject.addProperty("action_type", actionType)
        eventObject.addProperty("platform", "android")
        eventObject.addProperty("version", "4.5.0(773988975)")
        when (assignmentType) {
            is AssignmentRequest.Assignment -> {
                eventObject.addProperty("assignment_id", assignmentType.assignmentId)
                eventObject.addProperty("action", "ack_assignment")
            }
            is AssignmentRequest.BundledAssignment -> {
                eventObject.addProperty("bundled_assignment_id", assignmentType.assignmentId)
                eventObject.addProperty("action", "ack_bundled_assignment")
            }
        }
        SocketManager.getSocketManager().send(this, eventObject)
    }
}
