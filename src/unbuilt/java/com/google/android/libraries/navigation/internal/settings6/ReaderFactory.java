/*
 * Builds ReaderImpl instances from three providers plus a per-call metric factory. The providers
 * are checked for null once, at construction; each create call then asks them for fresh values and
 * requires every value to be non-null.
 */
package com.google.android.libraries.navigation.internal.settings6;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.ki.ConfiguredRequestFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReaderFactory {
    private final ConfigSource executorProvider;

    private final ConfigSource settingsProvider;
    private final ConfigSource handlerProvider;

    /**
     * Arguments bind by position: the first supplies the Clock, the second the Executor, the third
     * the Settings.
     */
    public ReaderFactory(ConfigSource configSource, ConfigSource configSource2, ConfigSource configSource3) {
        configSource.getClass();
        this.handlerProvider = configSource;
        configSource2.getClass();
        this.executorProvider = configSource2;
        configSource3.getClass();
        this.settingsProvider = configSource3;
    }

    public final ReaderImpl create(ConfiguredRequestFactory configuredRequestFactory) {
        // TermsPreferences calls this twice, once with its read-time metric and once with its
        // write-time metric, to get two separate readers.
        return new ReaderImpl(Objects.requireNonNull((Clock) this.handlerProvider.create()), Objects.requireNonNull((Executor) this.executorProvider.create()), Objects.requireNonNull((Settings) this.settingsProvider.create()), Objects.requireNonNull(configuredRequestFactory));
    }
}
