/*
 * Provider that builds a new NotificationController on each get. The first source is cast to
 * NotificationDependenciesFactory and asked for fresh dependencies. The second source's value is
 * cast to CompletionListener. A source of any other type fails with ClassCastException when get is
 * called, not at construction.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.vw.CompletionListener;

public final class NotificationControllerFactory implements Provider2 {

    private final ConfigSource dependenciesFactory;
    private final ConfigSource navigationControllerProvider;

    public NotificationControllerFactory(ConfigSource dependenciesFactory, ConfigSource navigationControllerProvider) {
        this.dependenciesFactory = dependenciesFactory;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.Provider2
    public final Object get() {
        return new NotificationController(((NotificationDependenciesFactory) this.dependenciesFactory).get(), (CompletionListener) this.navigationControllerProvider.get());
    }
}
