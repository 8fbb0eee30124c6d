/*
 * Sends session calls to one of two delegates by reading two cn_2 flags from the config source on
 * every call. A flag change therefore takes effect on the next call without rebuilding this
 * object.
 */
package com.google.android.libraries.navigation.internal.ss;

import com.google.android.libraries.navigation.internal.messages2.cn_2;
import com.google.android.libraries.navigation.internal.routing.hv_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;

/** Forwards to the i_2 path unless either cn_2 flag is set, in which case the q_2 path is used. */
public final class x_2 implements com.google.android.libraries.navigation.internal.sf.b_2 {

    /**
     * b() is called again for each flag read rather than cached, so the two flags may come from
     * different b() results.
     */
    private final com.google.android.libraries.navigation.internal.go.d_2 a;

    private final i_2 b;

    private final q_2 c;

    public x_2(com.google.android.libraries.navigation.internal.go.d_2 configSource, i_2 navigationSessionStarter,
            q_2 navStateReporter) {
        this.a = configSource;
        this.b = navigationSessionStarter;
        this.c = navStateReporter;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.sf.c_2 sessionInfo) {
        if (!((cn_2) this.a.b()).b && !((cn_2) this.a.b()).f) {
            this.b.a(sessionInfo);
        } else {
            this.c.a(sessionInfo);
        }
    }

    @Override
    public final void b(boolean visible) {
        if (!((cn_2) this.a.b()).b && !((cn_2) this.a.b()).f) {
            this.b.b(visible);
        } else {
            this.c.b(visible);
        }
    }

    /**
     * Both branches call aq_2.q.f() before reading the session. The i_2 branch returns its c()
     * whenever the session exists, the q_2 branch also needs h() true, and null comes back
     * otherwise.
     */
    public final hv_2 c(boolean includeRouteLeg) {
        if (!((cn_2) this.a.b()).b && !((cn_2) this.a.b()).f) {
            i_2 navigationSessionStarter = this.b;
            aq_2.q.f();
            com.google.android.libraries.navigation.internal.sx.p_2 sessionManager = navigationSessionStarter.e;
            if (sessionManager != null) {
                return sessionManager.c(includeRouteLeg);
            }
        } else {
            q_2 navStateReporter = this.c;
            aq_2.q.f();
            com.google.android.libraries.navigation.internal.sx.p_2 sessionManager = navStateReporter.a;
            if (sessionManager != null && sessionManager.h()) {
                return sessionManager.c(includeRouteLeg);
            }
        }
        return null;
    }
}
