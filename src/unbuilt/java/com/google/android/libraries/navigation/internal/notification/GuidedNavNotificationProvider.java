/*
 * Keeps the navigation notification that is currently showing, if any, and forwards cancel and
 * refresh requests to it. The notification field starts null, and this class only reads or clears
 * it, so every operation does nothing until a NavigationNotification has been stored there. The
 * constructor also wraps the supplied executor, keeps the database provider and creates a fresh
 * icon state owned by this provider.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.PendingIntent;
import android.app.Service;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.notificationviews.NotificationContentProvider;
import com.google.android.libraries.navigation.internal.notificationviews.NotificationSink;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

import java.util.concurrent.Executor;

public final class GuidedNavNotificationProvider implements NotificationContentProvider {
    public static final DimensionSpec DEFAULT_SIZE = DimensionValue.of(48);
    /**
     * Null means there is nothing to cancel or refresh. cancel and reset both return it to null.
     */
    public NavigationNotification notification;
    public final DatabaseProvider databaseProvider;
    public final NotificationIconState iconState;
    public final NotificationSink notificationSink;
    public final Executor2 executor;
    public final NavigationNotificationDependencies dependencies;
    public final Service service;

    public GuidedNavNotificationProvider(Service service, NotificationSink notificationSink, NavigationNotificationDependencies navigationNotificationDependencies, Executor executor, DatabaseProvider databaseProvider) {
        this.service = service;
        this.dependencies = navigationNotificationDependencies;
        this.notificationSink = notificationSink;
        // The executor must be a TaskExecutor. Any other Executor fails this check before the cast
        // on the next line could throw.
        Checks.checkArgument(executor instanceof TaskExecutor);
        // The executor that is kept is the one created here from the TaskExecutor, not the
        // argument itself.
        this.executor = ((TaskExecutor) executor).createSerialExecutor("GuidedNavNotificationContent updater");
        this.databaseProvider = databaseProvider;
        this.iconState = new NotificationIconState();
        this.notification = null;
    }

    @Override
    public final void cancel() {
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            // The poster is told to cancel before the reference is dropped, so a later refresh
            // does nothing instead of reposting.
            navigationNotification.notificationPoster.cancel();
            this.notification = null;
        }
    }

    @Override
    public final void reset() {
        // Unlike cancel, this forgets the notification without asking its poster to cancel
        // anything.
        this.notification = null;
    }

    @Override
    public final void refresh(boolean alert, long time, boolean quiet, PendingIntent pendingIntent) {
        // The field is copied to a local so that the null check and the call use the same
        // reference.
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            navigationNotification.refresh(alert, time, quiet, pendingIntent);
        }
    }
}
