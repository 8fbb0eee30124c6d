/*
 * Creates a new ConnectivityProvider on each get call, taking the Android Context from the first
 * ConfigSource and the ConnectivityChecker from the second. Each cast throws ClassCastException if
 * its source yields another type. Every provider registers its own receiver the first time it is
 * used.
 */
package com.google.android.libraries.navigation.internal.cookies;

import android.content.Context;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityChecker;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class ConnectivityProviderFactory implements Provider2 {
    private final ConfigSource contextProvider;
    private final ConfigSource connectivityCheckerProvider;

    public ConnectivityProviderFactory(ConfigSource configSource, ConfigSource configSource2) {
        this.contextProvider = configSource;
        this.connectivityCheckerProvider = configSource2;
    }

    @Override
    public final Object get() {
        return new ConnectivityProvider((Context) this.contextProvider.get(), (ConnectivityChecker) this.connectivityCheckerProvider.get());
    }
}
