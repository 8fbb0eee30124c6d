/*
 * Factory that builds an OfflineReroutingController from the source in a ze.b_2 dependency bundle,
 * which it gets from the injected provider.
 */
package com.google.android.libraries.navigation.internal.ex;

import android.content.Context;

import com.google.android.apps.gmm.offline.routing.OfflineReroutingController;

public final class f_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public f_2(com.google.android.libraries.navigation.internal.afp.a_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        ze.b_2 dependencies = (ze.b_2) this.a.a();
        Context context = dependencies.a;
        com.google.android.libraries.navigation.internal.fe.b_2 source = dependencies.b;
        OfflineReroutingController controller = new OfflineReroutingController(source);
        // A task wrapping the controller is handed to the bundle's executor before the controller
        // is returned, so callers may receive it before that task has run.
        dependencies.c.execute(new com.google.android.apps.gmm.offline.routing.a_2(controller));
        return controller;
    }
}
