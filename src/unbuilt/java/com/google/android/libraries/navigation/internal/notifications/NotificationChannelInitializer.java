/*
 * Startup task, annotated for API 26, that registers notification channels with the system. Only
 * when BuildCompat.a() returns true does it create a channel for each entry of the channel set. It
 * then deletes any existing channel whose id is the navigation-status type, and finally creates a
 * fixed fallback channel named OtherChannel.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationManager;

import androidx.core.os.BuildCompat;

import com.google.android.libraries.navigation.internal.channelsets.ChannelSetProvider;
import com.google.android.libraries.navigation.internal.channelsetup.ChannelCreator;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.priority.ChannelPriority;
import com.google.android.libraries.navigation.internal.prompt.EntryBuilder;
import com.google.android.libraries.navigation.internal.prompt.Entry;
import com.google.android.libraries.navigation.internal.prompt.PromptConstants;
import com.google.android.libraries.navigation.internal.prompt.PromptSetImpl;
import com.google.android.libraries.navigation.internal.startup.StartupTask;
import com.google.android.libraries.navigation.internal.suppliers.LazyProviders;

import java.util.List;

@TargetApi(26)
public final class NotificationChannelInitializer implements StartupTask {
    /**
     * Built once when the class loads, with builder argument 2, the name OtherChannel and the
     * OTHER priority; every initializer shares it.
     */
    private static final Entry CHANNEL_OTHER;
    private final Application application;
    private final ChannelSetProvider channelsProvider;
    private final ContextProvider notificationManagerProvider;

    static {
        EntryBuilder builder = Entry.newBuilder(2);
        builder.setName("OtherChannel");
        builder.setPriority(ChannelPriority.OTHER);
        CHANNEL_OTHER = builder.build();
    }

    public NotificationChannelInitializer(Application application, ChannelSetProvider channelsProvider) {
        this.application = application;
        this.channelsProvider = channelsProvider;
        // Wraps a provider that looks up the notification service from the application, via
        // LazyProviders.memoize.
        this.notificationManagerProvider = LazyProviders.memoize(new NotificationManagerProvider(application));
    }

    @Override
    public final void run() {
        if (BuildCompat.a()) {
            NotificationManager notificationManager = (NotificationManager) this.notificationManagerProvider.get();
            // The channel provider's result must be a PromptSetImpl; the loop walks its entries
            // list by index.
            List entries = ((PromptSetImpl) this.channelsProvider.get()).entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                Entry notificationChannelImpl = (Entry) entries.get(i);
                ChannelCreator.create(this.application, notificationChannelImpl, notificationManager);
            }
            String str = PromptConstants.navigationStatusType;
            // The lookup guards the delete, so the call is made only when a channel with that id
            // currently exists.
            if (notificationManager.getNotificationChannel(str) != null) {
                notificationManager.deleteNotificationChannel(str);
            }
            // Created after the loop and the deletion, so it is registered even when the channel
            // set has no entries.
            ChannelCreator.create(this.application, CHANNEL_OTHER, notificationManager);
        }
    }
}
