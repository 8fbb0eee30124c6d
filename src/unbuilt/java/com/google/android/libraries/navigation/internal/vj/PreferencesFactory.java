/*
 * Wraps the Preferences obtained from its provider in a new PreferencesWrapper on each a() call.
 * HandlerFactory, NavigationSessionFactory, ReporterFactory and AppInitializerFactory cast their
 * providers to this class to get one.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.kh.Preferences;

public final class PreferencesFactory implements f_2 {
    private final a_2 preferencesProvider;

    public PreferencesFactory(a_2 preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final PreferencesWrapper a() {
        return new PreferencesWrapper((Preferences) this.preferencesProvider.a());
    }
}
