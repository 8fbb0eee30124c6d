/*
 * Receives incoming push data and new push tokens, and shows the courier order assignment
 * notification. A message is first given to Intercom handling, then dropped when the user is
 * logged out unless it carries the CleverTap key, and otherwise routed by its type field to a
 * handler from the factory. A new token is forwarded to Intercom when the context is the messaging
 * service, saved in preferences with its provider, and broadcast locally. The assignment
 * notification uses one numeric id for its pending intent, the notification and the fallback
 * dismissal, and the last received message text as its expanded body.
 */
package app.push;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.prilaria.R;
import com.prilaria.courier.dispatcher.OrderAssignmentActivity;
import com.prilaria.support.IntercomHelper;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.DismissDispatcherNotificationReceiver;
import com.prilaria.utils.FormatUtils;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.push.MyFirebaseMessagingService;
import com.prilaria.utils.push.OnDispatcherNotificationClearedReceiver;

import app.common.AppConstants;
import app.common.UiExtensionsKt;
import app.common.Utils;
import app.common.Logger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dispatcher.AssignmentManager;
import dispatcher.DispatcherMessage;

import notification.NotificationHandlerFactory;
import notification.NotificationType;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.io.File;
import java.util.Map;

public class PushNotificationHandler {
    private final NotificationHandlerFactory dispatcher;
    private final Context context;
    private final IntercomPushClient intercomClient = new IntercomPushClient();
    private final Utils prefs;
    private final IntercomHelper intercomSupport;
    /**
     * Set by every onMessageReceived call and read later as the assignment notification's big
     * text, so it reflects the most recent push handled by this instance.
     */
    private String message = "";
    private boolean notificationShown = false;

    public PushNotificationHandler(Context context) {
        this.context = context;
        this.prefs = new Utils(context);
        this.dispatcher = new NotificationHandlerFactory(context);
        this.intercomSupport = IntercomHelper.Companion.getInstance((PrilariaApp) context.getApplicationContext());
    }

    /**
     * Order matters: Intercom pushes are consumed before the login check, and the login check
     * comes before routing by type.
     */
    public void onMessageReceived(Map<String, String> data, PushProvider pushProvider) {
        Logger.debug("tlog12 PushNotificationHandler - message: " + data + ", pushProvider: " + pushProvider);

        // Read before the empty check, so an empty map leaves message null.
        message = data.get("message");

        if (data.isEmpty()) {
            return;
        }

        if (handleIntercomPush(data)) {
            return;
        }

        if (prefs != null && !AppPrefs.isLoggedIn() && !isCleverTapPush(data)) {
            return;
        }

        NotificationType type = resolveType(data);
        dispatcher.handlerFor(type).onMessage(data);
    }

    /**
     * Maps the type field to a handler kind; for example type ride_hailing gives RIDE_HAILING,
     * while a missing or unknown type gives DEFAULT.
     */
    private NotificationType resolveType(Map<String, String> data) {
        String typeKey = data.get("type");
        if ("ride_hailing".equals(typeKey)) {
            return NotificationType.RIDE_HAILING;
        } else if ("web_view".equals(typeKey)) {
            return NotificationType.WEB_VIEW;
        }
        return NotificationType.DEFAULT;

    }

    /**
     * Returns true when the push was consumed here. With no type field, an Intercom payload only
     * refreshes the unread count; with type intercom_conversation, it plays a tone only while the
     * Intercom root screen is active, otherwise it falls through.
     */
    private boolean handleIntercomPush(Map<String, String> data) {
        String intercomKey = data.get("type");

        if (intercomKey == null) {
            if (intercomClient.isIntercomPush(data)) {
                intercomSupport.getUnreadCount();
                return true;
            }
        } else if (intercomKey.equalsIgnoreCase("intercom_conversation")) {
            // A conversation push only plays a tone while Intercom's messenger is in front;
            // otherwise it falls through to normal routing.
            if (AppConstants.isIntercomRootActive) {
                playCustomTone(prefs != null);
                return true;
            }
        }

        return false;
    }

    /**
     * Any exception from the key check is turned into false, so a failing check is treated as not
     * a CleverTap push.
     */
    private boolean isCleverTapPush(Map<String, String> data) {
        return UiExtensionsKt.tryOrDefault(() -> hasCleverTapKey(data), false);
    }

    private static Boolean hasCleverTapKey(Map data) {
        return data.containsKey("wzrk_pn");
    }

    /**
     * Plays the user's chosen tone if its stored URI points to an existing file, shared through
     * the app's FileProvider authority (package name plus .provider); otherwise plays the default
     * notification sound. Any failure is printed and swallowed, so a bad tone never breaks push
     * handling.
     */
    private void playCustomTone(boolean enabled) {
        if (!enabled) return;

        try {
            PrilariaApp app = (PrilariaApp) context.getApplicationContext();
            String toneUriStr = app.getSessionManager().getString("user_notification_tone");

            File toneFile = (toneUriStr != null && !toneUriStr.isEmpty() && Uri.parse(toneUriStr).getPath() != null)
                    ? new File(Uri.parse(toneUriStr).getPath())
                    : new File("");

            Uri soundUri = toneFile.exists()
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", toneFile)
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
            ringtone.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the broadcast sent when the user dismisses the assignment notification, carrying the
     * assignment id, order id and optional and auto-skip flags so the receiver can act on that
     * assignment.
     */
    protected PendingIntent createCancelIntent(DispatcherMessage dispatcherMessage) {
        Intent deleteIntent = new Intent(context, OnDispatcherNotificationClearedReceiver.class);
        deleteIntent.putExtra("call_from", context.getString(R.string.lbl_push_notification));
        deleteIntent.putExtra(AppConstants.eventTypeKey, "order_assignment");

        deleteIntent.putExtra("assignment_id", dispatcherMessage.getBundledAssignmentId());
        deleteIntent.putExtra(AppConstants.orderIdKey, dispatcherMessage.getOrderIdValue());
        deleteIntent.putExtra(AppConstants.isOptionalOrderKey, dispatcherMessage.getOptionalFlag());
        deleteIntent.putExtra(AppConstants.isAutoSkipKey, dispatcherMessage.getAutoSkipFlag());
        deleteIntent.setAction(context.getString(R.string.action_notification_cancelled));

        return PendingIntent.getBroadcast(context, 0, deleteIntent, Utils.getClearTopFlag());
    }

    /**
     * Receives a token from a push provider and keeps the stored copy in step with it.
     */
    public void onTokenReceived(String token, PushProvider pushProvider) {
        Logger.debug("tlog1, PushNotificationHandler - token received: " + (token != null) + ", pushProvider: " + pushProvider);

        // Intercom needs the Application, so forwarding happens only when this handler runs inside
        // the messaging service.
        if (context instanceof MyFirebaseMessagingService) {
            Application myApp = ((Service) context).getApplication();
            intercomClient.sendTokenToIntercom(myApp, token);
        }

        String currentToken = FormatUtils.INSTANCE.nullIfEmpty(
                prefs.getPrefs().getString("device_token")
        );

        // Used only when nothing is stored yet, so a null token still leaves a non-empty
        // placeholder saved.
        String newToken = (token != null) ? token : "123456";

        // With a stored token, it is replaced only by a non-null token that differs ignoring case;
        // with none stored, the token or placeholder is saved. The provider is always saved
        // alongside the token.
        if (currentToken != null) {
            if (token != null && !prefs.getPrefs().getString("device_token").equalsIgnoreCase(token)) {
                prefs.getPrefs().saveString("device_token", token);
                prefs.getPrefs().saveString("device_token_provider", pushProvider.getValue());
            }
        } else {
            prefs.getPrefs().saveString("device_token", newToken);
            prefs.getPrefs().saveString("device_token_provider", pushProvider.getValue());
        }

        // Only real tokens are broadcast; the placeholder is never sent to listeners.
        if (token != null) {
            Intent tokenIntent = new Intent("tokenReceiver");
            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);

            tokenIntent.putExtra("push_token", token);
            tokenIntent.putExtra("device_token_provider", pushProvider.getValue());
            broadcaster.sendBroadcast(tokenIntent);
        }
    }

    /**
     * Shows the assignment notification with a full-screen intent.
     */
    public void notifyAssignment(DispatcherMessage dispatcherMessage) {
        showAssignmentNotification(dispatcherMessage, true);
    }

    /**
     * Nothing is shown when notifications are not allowed. The locale is set before any string is
     * read so the text uses the user's language, and the channel is created before the
     * notification is posted to it.
     */
    public void showAssignmentNotification(DispatcherMessage dispatcherMessage, boolean showFullScreenIntent) {
        if (!Utils.canShowNotifications(context)) {
            return;
        }

        prefs.setAppLocale(prefs.getPrefs().getUniLanguage("language"));

        AssignmentManager.createAssignmentChannel(context);

        // Kept in a shared static field so other code can reach the manager that posted the
        // notification.
        AppConstants.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent assignmentIntent = new Intent(context, OrderAssignmentActivity.class);
        assignmentIntent.putExtra("call_from", context.getString(R.string.lbl_push_notification));
        assignmentIntent.putExtra(AppConstants.eventTypeKey, "order_assignment");

        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an open assignment screen instead of stacking a new one.
        assignmentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                7346,
                assignmentIntent,
                Utils.getClearTopFlag()
        );
        Resources res = context.getResources();

        NotificationCompat.Builder alarmNotification =
                new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(String.format(res.getString(R.string.lbl_assigning_pn_msg), prefs.getPrefs().getString("user_name")))
                        .setSmallIcon(R.drawable.ic_prilaria_logo_black)
                        .setColor(ContextCompat.getColor(context, R.color.splash_screen_bg))
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setDeleteIntent(createCancelIntent(dispatcherMessage))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(this.message))
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setChannelId("Prilaria_assignment_order")
                        .setPriority(getNotificationPriority());

        // With the flag, the full-screen intent can bring up the assignment screen directly;
        // without it, the screen opens only when the notification is tapped.
        if (showFullScreenIntent){
            alarmNotification.setFullScreenIntent(pendingIntent, showFullScreenIntent);
        }else {
            alarmNotification.setContentIntent(pendingIntent);
        }

        // Android O and later can time out the notification itself after 15000 ms; older versions
        // schedule a dismissal receiver with the same id 7346 and delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alarmNotification.setTimeoutAfter(15000);
        }else {
            DismissDispatcherNotificationReceiver dismiss = new DismissDispatcherNotificationReceiver();
            dismiss.schedule(context, 7346, 15000);
        }

        // Posting with the fixed id 7346 replaces any earlier assignment notification instead of
        // adding another.
        AppConstants.notificationManager.notify(
                7346,
                alarmNotification.build()
        );

        AppUtils.playOrderAssignedAlert(context);
    }

    /**
     * API 25 and lower use PRIORITY_HIGH; later versions return IMPORTANCE_HIGH, and from Android
     * O on the channel's importance, not this value, decides how the notification alerts.
     */
    private int getNotificationPriority() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 ? NotificationCompat.PRIORITY_HIGH : NotificationManager.IMPORTANCE_HIGH;
    }

}
