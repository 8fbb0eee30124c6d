/*
 * On each get call, builds a NotificationChannelInitializer from the application in a
 * ProviderHolder source and a newly made ChannelSetProvider.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;

import com.google.android.libraries.navigation.internal.channelsets.ChannelSetProvider;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;

public final class NotificationChannelInitializerFactory implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource channelsProvider;

    public NotificationChannelInitializerFactory(ConfigSource applicationProvider, ConfigSource channelsProvider) {
        this.applicationProvider = applicationProvider;
        this.channelsProvider = channelsProvider;
    }

    @Override
    public final Object get() {
        // The cast requires the application source to be a ProviderHolder; its instance field is
        // read directly.
        Application application = (Application) ((ProviderHolder) this.applicationProvider).instance;
        // A new provider on each call, so each initializer gets its own channel-set provider.
        ChannelSetProvider disabledProvider = new ChannelSetProvider();
        return new NotificationChannelInitializer(application, disabledProvider);
    }
}
