/*
 * Supplier that looks up the notification system service from the application each time get is
 * called; NotificationChannelInitializer wraps it with LazyProviders.memoize.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;
import android.app.NotificationManager;

import com.google.android.libraries.navigation.internal.base.Supplier2;

final class NotificationManagerProvider implements Supplier2 {
    final Application application;

    public NotificationManagerProvider(Application application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        return (NotificationManager) this.application.getSystemService("notification");
    }
}
