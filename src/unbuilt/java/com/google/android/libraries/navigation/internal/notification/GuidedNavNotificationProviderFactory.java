/*
 * Provider2 that builds a new GuidedNavNotificationProvider on each get() from five ConfigSource
 * inputs. Three sources are cast to concrete types (ServiceProvider,
 * NavigationNotificationDependenciesFactory, ExecutorProvider) before their get() is called. The
 * other two are read through ConfigSource.get(), and their results are cast to NotificationSink
 * and DatabaseProvider. A source of the wrong type shows up as ClassCastException only when get()
 * runs, not at construction.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.executors.ExecutorProvider;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.notificationviews.NotificationSink;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.service.ServiceProvider;

public final class GuidedNavNotificationProviderFactory implements Provider2 {
    private final ConfigSource dependenciesProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource notificationSinkProvider;
    private final ConfigSource serviceProvider;
    /**
     * Supplies the DatabaseProvider argument of the built provider.
     */
    private final ConfigSource timerProvider;

    public GuidedNavNotificationProviderFactory(ConfigSource serviceProvider, ConfigSource notificationSinkProvider, ConfigSource dependenciesProvider, ConfigSource executorProvider, ConfigSource timerProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationSinkProvider = notificationSinkProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.executorProvider = executorProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public final Object get() {
        // Each source is queried again on every call, in the order of the provider constructor's
        // parameters.
        return new GuidedNavNotificationProvider(((ServiceProvider) this.serviceProvider).get(), (NotificationSink) this.notificationSinkProvider.get(), ((NavigationNotificationDependenciesFactory) this.dependenciesProvider).get(), ((ExecutorProvider) this.executorProvider).get(), (DatabaseProvider) this.timerProvider.get());
    }
}
