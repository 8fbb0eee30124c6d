/*
 * Builds a new e_2 on every call to a. It pairs a dispatcher, resolved from the config provider
 * through aes.e_2.c, with an aj_2 taken from the executor provider. hn.h_2 uses this factory to
 * build f_2.
 */
package com.google.android.libraries.navigation.internal.hn;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.ia.aj_2;

public final class g_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final a_2 b;
    private final a_2 a;

    public g_2(a_2 config, a_2 executor) {
        this.a = config;
        this.b = executor;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final e_2 a() {
        com.google.android.libraries.navigation.internal.aep.a_2 dispatcher = com.google.android.libraries.navigation.internal.aes.e_2.c(this.a);
        aj_2 taskExecutor = (aj_2) this.b.a();
        return new e_2(dispatcher, taskExecutor);
    }
}
