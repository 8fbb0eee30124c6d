/*
 * Shows and updates a service's foreground notification under the fixed id 1001, taking the
 * notification from its supplier. The setters change the supplier's content and drop its cached
 * notification, so the next startForeground or postNotification call rebuilds it. Once enabled is
 * false, the setters do nothing.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

public final class ForegroundNotificationController {
    public final NotificationManager notificationManager;
    public ForegroundNotificationSupplier notificationSupplier;
    public int notificationId;
    public boolean enabled;

    public ForegroundNotificationController(Application application, ForegroundNotification foregroundNotification) {
        this.notificationId = 1001;
        this.enabled = true;
        notificationSupplier = foregroundNotification;
        notificationManager = (NotificationManager)application.getSystemService("notification");
    }

    public static final void stopForegroundCompat(Service service) {
        // Passing true also removes the notification that the service was showing.
        service.stopForeground(true);
    }

    public final void setContentText(String contentText) {
        if (enabled) {
            // Requires the supplier to be a ForegroundNotification; if another implementation is
            // assigned to notificationSupplier, this cast throws.
            ForegroundNotification foregroundNotification = (ForegroundNotification)notificationSupplier;
            // Cleared first so that a later postNotification builds with the new text instead of
            // reposting the cached notification.
            foregroundNotification.clearNotification();
            foregroundNotification.contentText = contentText;
        }
    }

    public final void setIntent(Intent intent) {
        if (enabled) {
            ForegroundNotification foregroundNotification = (ForegroundNotification)notificationSupplier;
            foregroundNotification.clearNotification();
            foregroundNotification.intent = intent;
        }
    }

    public final void startForeground(Service service) {
        service.startForeground(notificationId, notificationSupplier.getNotification());
    }

    public final void postNotification() {
        notificationManager.notify(notificationId, notificationSupplier.getNotification());
    }
}
