/*
 * Relays update callbacks to the NavigationNotification held in the public notification field,
 * which starts null and is set from outside this class. dismiss signals completion first, then
 * cancels and drops any held notification. reset drops it without cancelling, and onUpdate does
 * nothing while the field is null.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.app.PendingIntent;

import com.google.android.libraries.navigation.internal.tf.NotificationUpdateListener;
import com.google.android.libraries.navigation.internal.vw.CompletionListener;

public final class NotificationController implements NotificationUpdateListener {
    public NavigationNotification notification;
    public final NotificationDependencies dependencies;
    public final CompletionListener navigationController;

    public NotificationController(NotificationDependencies notificationDependencies, CompletionListener completionListener) {
        this.notification = null;
        this.dependencies = notificationDependencies;
        this.navigationController = completionListener;
    }

    @Override // com.google.android.libraries.navigation.internal.tf.NotificationUpdateListener
    public final void dismiss() {
        // Completion is signalled even when no notification is held, so two dismiss calls signal
        // it twice.
        this.navigationController.complete();
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            navigationNotification.notificationHandler.cancel();
            this.notification = null;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.tf.NotificationUpdateListener
    public final void reset() {
        // Unlike dismiss, this neither cancels the posted notification nor signals completion.
        this.notification = null;
    }

    @Override // com.google.android.libraries.navigation.internal.tf.NotificationUpdateListener
    public final void onUpdate(boolean enabled, long time, boolean flag, PendingIntent pendingIntent) {
        NavigationNotification navigationNotification = this.notification;
        if (navigationNotification != null) {
            navigationNotification.show(pendingIntent);
        }
    }
}
