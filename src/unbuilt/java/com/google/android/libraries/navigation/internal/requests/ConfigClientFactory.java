/*
 * Creates a new ConfigClient on every get, built from a fresh QuotaEventRequest that the wrapped
 * ConfigRequestProvider constructs for that call.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class ConfigClientFactory implements com.google.android.libraries.navigation.internal.factory.Provider2 {
    private final com.google.android.libraries.navigation.internal.provider.ConfigSource provider;

    public ConfigClientFactory(com.google.android.libraries.navigation.internal.provider.ConfigSource configSource) {
        this.provider = configSource;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Provider2
    public final Object get() {
        // The source must be a ConfigRequestProvider or the cast throws.
        return new ConfigClient(((ConfigRequestProvider) this.provider).get());
    }
}
