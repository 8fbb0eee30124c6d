/*
 * Creates a new AppServices on each call to a(). The application comes from the g_2 provider's
 * field a, a Clock from settingsProvider, and Connectivity from connectivityProvider.
 */
package com.google.android.libraries.navigation.internal.vj;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.styling.Connectivity;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class AppServicesFactory implements f_2 {
    private final a_2 applicationProvider;
    private final a_2 connectivityProvider;
    private final a_2 settingsProvider;

    /**
     * Settings comes before connectivity in this parameter list. settingsProvider must yield a
     * Clock, because a() casts its result to Clock.
     */
    public AppServicesFactory(a_2 applicationProvider, a_2 settingsProvider, a_2 connectivityProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public final AppServices a() {
        return new AppServices((Application) ((g_2) this.applicationProvider).a, (Clock) this.settingsProvider.a(), (Connectivity) this.connectivityProvider.a());
    }
}
