/*
 * Builds and posts an ongoing navigation status notification from a summary built once at
 * construction. On API 26 and up, show needs the channel configurer to accept the builder before
 * adding the summary title, a color and a content intent made from the summary's component name.
 * Below API 26 it attaches custom collapsed views, and expanded views too when projected mode is
 * inactive. Every completed notification goes to the NotificationPoster. show casts summary to
 * DefaultNavSummary, so the public summary field must hold one.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.au.ProjectedModeController;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.ed.NavIds;
import com.google.android.libraries.navigation.internal.sy.NavigationOptions;
import com.google.android.libraries.navigation.internal.te.NotificationPoster;
import com.google.android.libraries.navigation.internal.te.PendingIntentFactory;
import com.google.android.libraries.navigation.internal.tf.CollapsedNotificationView;
import com.google.android.libraries.navigation.internal.tf.ExpandedNotificationView;
import com.google.android.libraries.navigation.internal.tf.NotificationChannelConfigurer;
import com.google.android.libraries.navigation.internal.xb.PendingIntents;
import com.google.android.libraries.navigation.internal.yg.Preconditions;

public final class NavigationNotification {
    private final NotificationChannelConfigurer channelConfigurer;
    public final NotificationPoster notificationHandler;
    private final PendingIntentFactory pendingIntentFactory;
    private final ProjectedModeController projectedModeController;
    private final Service service;
    public final NotificationSummaryBuilder summaryBuilder;
    public NavSummary summary;

    public NavigationNotification(Intent intent, NotificationSummaryBuilder notificationSummaryBuilder, PendingIntentFactory pendingIntentFactory, NotificationChannelConfigurer channelConfigurer, NotificationPoster notificationHandler, ProjectedModeController projectedModeController, Service service, NavigationOptions options) {
        this.summaryBuilder = notificationSummaryBuilder;
        this.pendingIntentFactory = pendingIntentFactory;
        // Built from options once; show reads this field on every call, so a new summary only
        // appears if the field is reassigned.
        this.summary = notificationSummaryBuilder.buildSummary(options);
        this.channelConfigurer = channelConfigurer;
        this.notificationHandler = notificationHandler;
        this.projectedModeController = projectedModeController;
        this.service = service;
        PendingIntent resumeIntent = PendingIntents.create(this.service, intent, PendingIntents.defaultFlags | 134217728);
        Preconditions.checkNotNull(resumeIntent);
    }

    public final void show(PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service.getApplicationContext()).G(NavDrawables.navNotificationIcon).A(true).y(true);
        int i = Build.VERSION.SDK_INT;
        // Applied only on API level 28 and up; older levels skip this builder call.
        if (i >= 28) {
            builder.i("navigation");
        }
        // A null pendingIntent is skipped here; on API 26 and up the same builder method may be
        // called again below with the resume intent.
        if (pendingIntent != null) {
            builder.n(pendingIntent);
        }
        builder.C(2);
        builder.u("navigation_status_notification_group");
        builder.B(true);
        builder.N(1);
        if (i >= 26) {
            // On API 26 and up, a false result ends show early, so nothing is posted for that
            // update.
            if (!this.channelConfigurer.configure(builder, 0)) {
                return;
            }
            // The cast requires summary to be a DefaultNavSummary, which NavSummary.create always
            // returns; any other subclass in the public field would throw ClassCastException here.
            builder.p(((DefaultNavSummary) this.summary).titleText);
            builder.k(this.pendingIntentFactory.getColor());
            builder.l(true);
            PendingIntent resumeIntent = this.pendingIntentFactory.createContentIntent(((DefaultNavSummary) this.summary).componentName);
            // When the factory returns null, the pendingIntent passed to show, if any, stays as
            // the one set earlier.
            if (resumeIntent != null) {
                builder.n(resumeIntent);
            }
        }
        Notification notification = builder.c();
        // Older platforms get custom collapsed and expanded views.
        if (i < 26) {
            Service service = this.service;
            CollapsedNotificationView collapsedView = new CollapsedNotificationView(service);
            collapsedView.setColor(this.pendingIntentFactory.getColor());
            collapsedView.setTitle(((DefaultNavSummary) this.summary).titleText);
            collapsedView.setSubtitle(null);
            notification.contentView = collapsedView.remoteViews;
            // While projected mode is active the expanded view is skipped, so only the collapsed
            // view is attached.
            if (!this.projectedModeController.getState().isActive()) {
                Service service2 = this.service;
                ExpandedNotificationView expandedView = new ExpandedNotificationView(service2);
                expandedView.setTitle(((DefaultNavSummary) this.summary).titleText);
                expandedView.remoteViews.setViewVisibility(NavIds.navTime, 8);
                notification.bigContentView = expandedView.remoteViews;
            }
        }
        // Reached on every path except the API 26 and up case where the channel configurer returns
        // false.
        this.notificationHandler.post(notification);
    }
}
