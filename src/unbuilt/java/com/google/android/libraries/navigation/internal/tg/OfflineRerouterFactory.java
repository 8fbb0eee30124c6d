/*
 * Dependency factory that builds an OfflineRerouter from three providers and resolves each of them
 * on every a() call. The casts fix which provider types it accepts: the application provider must
 * be a g_2 and the executor provider an ne.b_2. A provider of a different type fails with
 * ClassCastException when a() runs.
 */
package com.google.android.libraries.navigation.internal.tg;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class OfflineRerouterFactory implements f_2 {
    private final a_2 applicationProvider;
    private final a_2 executorProvider;
    private final a_2 engineProvider;

    public OfflineRerouterFactory(a_2 applicationProvider, a_2 executorProvider, a_2 engineProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
        this.engineProvider = engineProvider;
    }

    @Override
    public final OfflineRerouter a() {
        // The application is read directly from the g_2's field a, not through a call.
        Application application = (Application) ((g_2) applicationProvider).a;
        bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.b_2) executorProvider).a();
        com.google.android.libraries.navigation.internal.mg.b_2 engine = (com.google.android.libraries.navigation.internal.mg.b_2) engineProvider.a();
        return new OfflineRerouter(application, executor, engine);
    }
}
