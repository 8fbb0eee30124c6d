/*
 * Source of the notification that a foreground service displays, built on demand.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Notification;

public interface ForegroundNotificationSupplier {
    Notification getNotification();
}
