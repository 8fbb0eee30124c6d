package dispatcher

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.Logger
import app.common.SessionManager
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp

/**
 * The courier's order-assignment switches and the helpers around an incoming assignment: whether
 * assigning may run, the assignment notification channel, the diagnostic log and bringing the app
 * or the assignment screen forward.
 */
object AssignmentManager {

    const val ASSIGNMENT_CHANNEL_ID = "Prilaria_assignment_order"

    /** Set while the courier has paused assignment notifications. */
    const val KEY_ASSIGNMENT_NOTIFICATIONS_BLOCKED = "is_assignment_notifications_blocked"

    /** The courier's auto-assign switch. */
    const val KEY_AUTO_ASSIGN_ENABLED = "is_auto_assign_enabled"

    /** The courier's order receiving mode: bidding (offers) or dispatcher (assignments). */
    const val KEY_ORDER_RECEIVING_MODE = "order_receiving_mode"
    const val MODE_BIDDING = "bidding"
    const val MODE_DISPATCHER = "dispatcher"

    /** Multi-order assignment, as enabled for the courier. */
    const val KEY_MULTI_ORDER_ENABLED = "is_multi_order_enabled"

    private fun session(): SessionManager = PrilariaApp.getInstance().sessionManager

    /** Assigning exists only for a logged-in courier. */
    @JvmStatic
    fun isAssigningAllowed(): Boolean = session().isLoggedIn() && AppPrefs.isCourier()

    @JvmStatic
    fun areAssignmentNotificationsBlocked(): Boolean =
        session().getBoolean(KEY_ASSIGNMENT_NOTIFICATIONS_BLOCKED)

    @JvmStatic
    fun canAutoAssign(sessionManager: SessionManager): Boolean =
        isAssigningAllowed() && sessionManager.getBoolean(KEY_AUTO_ASSIGN_ENABLED)

    @JvmStatic
    fun isBiddingMode(): Boolean =
        session().getStringOrDefault(KEY_ORDER_RECEIVING_MODE, MODE_BIDDING) == MODE_BIDDING

    /** The courier may switch between bidding and dispatcher mode. */
    @JvmStatic
    fun isOrderReceivingModeSelectable(): Boolean =
        isAssigningAllowed() && session().getString(KEY_ORDER_RECEIVING_MODE) != null

    /** Assignments can be received now: allowed, auto-assign on and notifications not paused. */
    @JvmStatic
    fun isAssigningReady(): Boolean =
        canAutoAssign(session()) && !areAssignmentNotificationsBlocked()

    @JvmStatic
    fun isMultiOrderEnabled(): Boolean = session().getBoolean(KEY_MULTI_ORDER_ENABLED)

    @JvmStatic
    @JvmOverloads
    fun logAssignmentReceived(message: String? = null, error: Throwable? = null) {
        if (error != null) {
            Logger.error("AssignmentManager ${message ?: ""}: ${error.message}")
        } else {
            Logger.debug("AssignmentManager ${message ?: ""}")
        }
    }

    /** Moves the app's task to the front from the given activity. */
    @JvmStatic
    fun bringAppToForeground(activity: Activity) {
        val intent = Intent(activity, activity.javaClass)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /** Opens the assignment screen when an activity of the app is alive to start it from. */
    @JvmStatic
    fun openAssigningIfAlive(context: Context, activity: Activity?, source: String) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            logAssignmentReceived("openAssigningIfAlive: no live activity, source: $source")
            return
        }
        val intent = Intent(context, OrderAssignmentActivity::class.java)
            .putExtra("call_from", source)
        activity.startActivity(intent)
    }

    /** Creates the high-importance channel assignment notifications are posted on. */
    @JvmStatic
    fun createAssignmentChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(ASSIGNMENT_CHANNEL_ID) != null) return
        manager.createNotificationChannel(
            NotificationChannel(ASSIGNMENT_CHANNEL_ID, "Order assignments", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    /** Id of the auto-assign fallback notification, so it can be replaced and cancelled. */
    private const val AUTO_ASSIGN_NOTIFICATION_ID = 4107

    /**
     * Posts, on the assignment channel, the notice that auto-assign is on while the app is in the
     * background; tapping it opens the assignment screen.
     */
    @JvmStatic
    fun showAutoAssignFallbackNotification(context: Context) {
        createAssignmentChannel(context)
        val intent = Intent(context, OrderAssignmentActivity::class.java)
            .putExtra("call_from", "auto_assign_notification")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = android.app.PendingIntent.getActivity(
            context, AUTO_ASSIGN_NOTIFICATION_ID, intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        val notification = androidx.core.app.NotificationCompat.Builder(context, ASSIGNMENT_CHANNEL_ID)
            .setSmallIcon(com.prilaria.R.drawable.ic_prilaria_logo_black)
            .setContentTitle(context.getString(com.prilaria.R.string.app_name))
            .setContentText(context.getString(com.prilaria.R.string.lbl_auto_assign_fallback_notification))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(AUTO_ASSIGN_NOTIFICATION_ID, notification)
    }

    /** Removes the auto-assign fallback notification. */
    @JvmStatic
    fun cancelAssignmentNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(AUTO_ASSIGN_NOTIFICATION_ID)
    }
}
