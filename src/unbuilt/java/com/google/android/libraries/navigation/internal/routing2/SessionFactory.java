/*
 * Each call to a() pulls an Application, an executor and a telemetry object from its three
 * providers and returns a new AlphaProvider built from them. Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.routing2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class SessionFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 engineProvider;

    private final com.google.android.libraries.navigation.internal.afp.a_2 telemetryProvider;

    public SessionFactory(com.google.android.libraries.navigation.internal.afp.a_2 contextProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 engineProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 telemetryProvider) {
        this.contextProvider = contextProvider;
        this.engineProvider = engineProvider;
        this.telemetryProvider = telemetryProvider;
    }

    @Override
    public final Object a() {
        // The context provider is cast to a concrete type and its field a is read directly, and
        // the engine provider is cast before a() is called. A provider of any other type throws
        // ClassCastException.
        final Application application = (Application)((com.google.android.libraries.navigation.internal.aes.g_2)this.contextProvider).a;
        final bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.h_2)this.engineProvider).a();
        // The telemetry provider is called through its interface, and only the value it returns is
        // cast.
        final com.google.android.libraries.navigation.internal.qm.h_2 telemetry = (com.google.android.libraries.navigation.internal.qm.h_2)this.telemetryProvider.a();
        return new AlphaProvider(application, executor, telemetry);
    }
}
