/*
 * Provider that asks its ConfigSource for a MetricListener on each get and wraps that listener in
 * a new LevelController.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class LevelControllerFactory implements Provider2 {
    private final ConfigSource provider;

    public LevelControllerFactory(ConfigSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The source is read again on every call and must yield a MetricListener. Any other type
        // throws ClassCastException at the cast.
        MetricListener listener = (MetricListener) this.provider.get();
        return new LevelController(listener);
        
    }
}
