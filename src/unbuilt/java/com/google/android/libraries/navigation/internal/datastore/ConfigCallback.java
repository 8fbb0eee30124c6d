/*
 * Config listener that MarkerMetrics.initialize registers on the config source. Each time the
 * source reports it is configured, it copies the source's current config into the shared
 * MarkerMetrics.instance reference.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.config.ConfigSource;

public final class ConfigCallback implements ConfigListener {
    public final ConfigSource provider;

    public ConfigCallback(ConfigSource provider) {
        this.provider = provider;
    }

    @Override
    public final void onConfigured() {
        MarkerMetrics.instance.set(provider.current());
    }
}
