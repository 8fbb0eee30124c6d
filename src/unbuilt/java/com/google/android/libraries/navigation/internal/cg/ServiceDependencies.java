/*
 * Bundles five config sources. TransitInfoImpl.createForTask reads them as follows:
 * contextProvider gives the Application, executorProvider the traffic renderer, clockProvider a
 * style registry, and prefsProvider and configProvider each a database provider.
 */
package com.google.android.libraries.navigation.internal.cg;

import com.google.android.libraries.navigation.internal.afp.ConfigSource;

public class ServiceDependencies {
    public final ConfigSource contextProvider;
    public final ConfigSource executorProvider;
    public final ConfigSource clockProvider;
    public final ConfigSource prefsProvider;
    public final ConfigSource configProvider;

    public ServiceDependencies(ConfigSource configSource, ConfigSource configSource2, ConfigSource configSource3, ConfigSource configSource4, ConfigSource configSource5) {
        // getClass() on a null argument throws NullPointerException, so a missing source fails at
        // construction rather than at first use.
        configSource.getClass();
        this.contextProvider = configSource;
        configSource2.getClass();
        this.executorProvider = configSource2;
        configSource3.getClass();
        this.clockProvider = configSource3;
        configSource4.getClass();
        this.prefsProvider = configSource4;
        configSource5.getClass();
        this.configProvider = configSource5;
    }
}
