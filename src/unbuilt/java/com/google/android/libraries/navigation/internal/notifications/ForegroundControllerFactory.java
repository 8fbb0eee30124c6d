/*
 * On each get call, builds a new ForegroundNotificationController from an application held by one
 * source and a ForegroundNotification fetched from another.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;

public final class ForegroundControllerFactory implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource foregroundNotificationProvider;

    public ForegroundControllerFactory(ConfigSource applicationProvider, ConfigSource foregroundNotificationProvider) {
        this.applicationProvider = applicationProvider;
        this.foregroundNotificationProvider = foregroundNotificationProvider;
    }

    @Override
    public final Object get() {
        // The application source must be a ProviderHolder, and its instance field is read directly
        // instead of through get; any other type throws ClassCastException.
        Application application = (Application) ((ProviderHolder) this.applicationProvider).instance;
        // The second source must yield a ForegroundNotification, because the controller
        // constructor accepts only that type.
        ForegroundNotification foregroundNotification = (ForegroundNotification) this.foregroundNotificationProvider.get();
        return new ForegroundNotificationController(application, foregroundNotification);
    }
}
