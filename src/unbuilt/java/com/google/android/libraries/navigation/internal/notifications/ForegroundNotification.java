/*
 * Builds and caches the persistent notification shown while a service runs in the foreground. The
 * notification is rebuilt from contentText and intent only after clearNotification drops the
 * cache, and the controller calls it before changing either field. On API 26 and up, it also
 * creates a channel to post into, once per instance.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.os.BuildCompat;

import com.google.android.libraries.navigation.internal.base.Strings;

import com.google.android.libraries.navigation.internal.ed.NavDrawables;

import apicompat.NotificationChannelFactory;

public final class ForegroundNotification implements ForegroundNotificationSupplier {
    public Notification notification;
    public Intent intent;
    /**
     * Cached after the first channel creation, so later rebuilds reuse that id instead of
     * registering the channel again.
     */
    private String channelId;
    public String contentText;
    private final Application application;

    public ForegroundNotification(Application application) {
        this.application = application;
    }

    @Override
    public final Notification getNotification() {
        if (this.notification == null) {
            Context context = this.application;
            String channelId;
            if (Build.VERSION.SDK_INT >= 26) {
                if (this.channelId == null) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    NotificationChannel notificationChannel = NotificationChannelFactory.create("default", "Default persistent notification", 3);
                    notificationManager.createNotificationChannel(notificationChannel);
                    this.channelId = notificationChannel.getId();
                }
                channelId = this.channelId;
            } else {
                // Channels do not exist below API 26, so an empty id is passed to the builder.
                channelId = "";
            }
            // A null contentText becomes an empty string before it reaches the builder.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).p(Strings.nullToEmpty(this.contentText)).G(NavDrawables.navNotificationIcon);
            Intent intent = this.intent;
            if (intent != null) {
                // Stays zero unless the check below passes, in which case the pending intent gets
                // the immutable flag.
                int flags = 0;
                if (BuildCompat.c()) {
                    // PendingIntent.FLAG_IMMUTABLE
                    flags = 33554432;
                }
                builder.n(PendingIntent.getActivity(this.application, 0, intent, flags));
            }
            notification = builder.c();
        }
        return this.notification;
    }

    public final void clearNotification() {
        this.notification = null;
    }
}
