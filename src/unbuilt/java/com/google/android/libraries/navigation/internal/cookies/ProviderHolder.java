/*
 * Wraps a ConfigSource and rejects a null source by throwing NullPointerException at construction.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class ProviderHolder {
    public final ConfigSource provider;

    public ProviderHolder(ConfigSource configSource) {
        if (configSource == null) {
            throw null;
        }
        this.provider = configSource;
    }
}
