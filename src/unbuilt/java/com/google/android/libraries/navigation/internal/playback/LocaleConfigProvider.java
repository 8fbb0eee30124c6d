/*
 * Builds a LocaleConfig from the string form of the JVM default locale and a Clock taken from
 * configProvider. The locale is read on each call of a(), so a changed default appears in configs
 * built afterwards.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.locale.LocaleConfig;

import java.util.Locale;

public final class LocaleConfigProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 configProvider;

    public LocaleConfigProvider(com.google.android.libraries.navigation.internal.afp.a_2 configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.clock.Clock clock = (com.google.android.libraries.navigation.internal.clock.Clock) this.configProvider.a();
        return new LocaleConfig(Locale.getDefault().toString(), clock);
    }
}
