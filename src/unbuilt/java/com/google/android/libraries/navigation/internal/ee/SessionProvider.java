/*
 * Provider2 that builds a new SessionCheck on each create() call, using the session from
 * NavigationSessionModule.provide(). create() also calls dataFactory.get(), whose result must be a
 * DatabaseProvider or the cast throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.az.NavigationSession;
import com.google.android.libraries.navigation.internal.az.NavigationSessionModule;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;

public final class SessionProvider implements Provider2 {
    private final ConfigSource dataFactory;
    private final ConfigSource sessionFactory;

    public SessionProvider(ConfigSource sessionFactory, ConfigSource dataFactory) {
        this.sessionFactory = sessionFactory;
        this.dataFactory = dataFactory;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.Provider2
    public final SessionCheck create() {
        NavigationSession session = NavigationSessionModule.provide();
        DatabaseProvider database = (DatabaseProvider) this.dataFactory.get();
        return new SessionCheck(session);
    }
}
