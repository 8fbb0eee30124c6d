/*
 * Supplies a new ForegroundNotification on every get call, bound to the application held by a
 * ProviderHolder source.
 */
package com.google.android.libraries.navigation.internal.notifications;

import android.app.Application;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;

public final class ForegroundNotificationFactory implements Provider2 {
    private final ConfigSource applicationProvider;

    public ForegroundNotificationFactory(ConfigSource applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Reads the holder's instance field directly, so the source must be a ProviderHolder or
        // the cast throws.
        Application application = (Application) ((ProviderHolder) this.applicationProvider).instance;
        return new ForegroundNotification(application);
    }
}
