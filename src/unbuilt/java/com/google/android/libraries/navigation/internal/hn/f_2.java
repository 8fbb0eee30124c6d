/*
 * Sends sf_2 requests through a d_2 fetched from a provider. Each call gets the same gz.e_2, which
 * is built once from the service's c value, plus the caller's listener and a callback executor.
 * The untyped entry a and the deprecated c both cast the request to sf_2 and pass it to b. b looks
 * up the d_2 again on every call. c also turns an aq_2 thread choice into an Executor through the
 * aj_2 taken from the same service.
 */
package com.google.android.libraries.navigation.internal.hn;

import com.google.android.libraries.navigation.internal.messages.sf_2;
import com.google.android.libraries.navigation.internal.aep.a_2;
import com.google.android.libraries.navigation.internal.gy.b_2;
import com.google.android.libraries.navigation.internal.gy.d_2;
import com.google.android.libraries.navigation.internal.ia.aj_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.concurrent.Executor;

public final class f_2 implements com.google.android.libraries.navigation.internal.gy.g_2 {
    final com.google.android.libraries.navigation.internal.gz.e_2 a;
    private final a_2 b;
    private final aj_2 c;

    public f_2(e_2 service) {
        this.b = service.a;
        this.c = service.b;
        this.a = new com.google.android.libraries.navigation.internal.gz.e_2(service.c);
    }

    @Override // com.google.android.libraries.navigation.internal.gy.g_2
    public final b_2 a(Object request, com.google.android.libraries.navigation.internal.gy.e_2 listener, Executor executor) {
        return b((sf_2) request, listener, executor);
    }

    public final b_2 b(sf_2 request, com.google.android.libraries.navigation.internal.gy.e_2 listener, Executor executor) {
        return ((d_2) this.b.a()).a(request, this.a, listener, executor);
    }

    @Deprecated
    public final void c(Object request, com.google.android.libraries.navigation.internal.gy.e_2 listener, aq_2 thd) {
        // The aq_2.I choice is rejected through as_2.b before any executor lookup. With a null
        // listener no executor is resolved, and null is passed on to b.
        as_2.b(!aq_2.I.equals(thd), "Cannot execute RpcCallback on Threads.CURRENT");
        Executor callbackExecutor = listener == null ? null : this.c.a(thd);
        b((sf_2) request, listener, callbackExecutor);
    }
}
