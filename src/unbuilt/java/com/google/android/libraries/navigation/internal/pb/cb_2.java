/*
 * Schedules prefetch for one feature. a collects a ca_2 request for each style from the feature's
 * two status messages that qualifies, then runs them as a by task on executor c. It returns a
 * future that the shared barrier completes, or null when nothing qualifies. b replaces config e,
 * which each task reads once.
 */
package com.google.android.libraries.navigation.internal.pb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class cb_2 implements ag_2 {
    /**
     * Single token passed on every barrier countdown; created in the static block.
     */
    public static final com.google.android.libraries.navigation.internal.qn.k_2 b;
    public final Executor c;
    public final com.google.android.libraries.navigation.internal.qm.h_2 d;
    private final com.google.android.libraries.navigation.internal.pp.g_2 f;
    /**
     * Volatile so a config set by b is seen by tasks already running on executor threads.
     */
    public volatile com.google.android.libraries.navigation.internal.pm.d_2 e;

    public cb_2(Executor executor, com.google.android.libraries.navigation.internal.qm.h_2 tileStore, com.google.android.libraries.navigation.internal.pp.g_2 lookupFactory) {
        this.c = executor;
        this.d = tileStore;
        this.f = lookupFactory;
        this.e = com.google.android.libraries.navigation.internal.pm.d_2.a;
    }

    /**
     * Adds one request per header in status.c, then one more for the whole status. Each is added
     * only when its style's i() is true and its provider's c() is false. A status with two headers
     * can therefore add up to three entries.
     */
    private static void c(com.google.android.libraries.navigation.internal.pp.g_2 lookupFactory, com.google.android.libraries.navigation.internal.ack.dt_2 status, com.google.android.libraries.navigation.internal.pk.em_2 feature, List list) {
        for (int i = 0; i < status.c.size(); i++) {
            com.google.android.libraries.navigation.internal.ack.dp_2 header = (com.google.android.libraries.navigation.internal.ack.dp_2) status.c.get(i);
            com.google.android.libraries.navigation.internal.px.ai_2 style = lookupFactory.a(header, feature, feature.W());
            if (style.i() && !style.t.c()) {
                list.add(new ca_2(header.c, style.t, style));
            }
        }
        com.google.android.libraries.navigation.internal.px.ai_2 style = lookupFactory.c(status, feature, feature.W());
        if (style.i() && !style.t.c()) {
            com.google.android.libraries.navigation.internal.px.ab_2 provider = style.t;
            // The status-level request uses the empty string as its name.
            list.add(new ca_2("", provider, style));
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a(com.google.android.libraries.navigation.internal.pk.em_2 feature) {
        // The capacity 3 is only an initial size; the list grows as needed.
        List list = new ArrayList(3);
        com.google.android.libraries.navigation.internal.pk.b_2 featureImpl = (com.google.android.libraries.navigation.internal.pk.b_2) feature;
        // Cast to pk.b_2, so any other em_2 type throws ClassCastException.
        com.google.android.libraries.navigation.internal.ack.dt_2 status = featureImpl.a.c;
        if (status == null) {
            // A null status is replaced by the default instance, and both statuses then go through
            // the same checks.
            status = com.google.android.libraries.navigation.internal.ack.dt_2.a;
        }
        com.google.android.libraries.navigation.internal.pp.g_2 lookupFactory = this.f;
        c(lookupFactory, status, feature, list);
        com.google.android.libraries.navigation.internal.ack.dt_2 status2 = featureImpl.a.d;
        c(lookupFactory, status2 == null ? com.google.android.libraries.navigation.internal.ack.dt_2.a : status2, feature, list);
        if (list.isEmpty()) {
            // Returning null when nothing qualifies means no task or barrier is created, since
            // bz_2 rejects a count of zero.
            return null;
        }
        com.google.android.libraries.navigation.internal.zk.by completion = new com.google.android.libraries.navigation.internal.zk.by();
        // Runs asynchronously; the returned future completes only when the barrier for this list
        // reaches zero.
        this.c.execute(new by(this, list, completion));
        return completion;
    }

    @Override
    public final void b(com.google.android.libraries.navigation.internal.pm.d_2 config) {
        this.e = config;
    }

    static {
        // The token wraps a fresh Object created once per class load.
        Object obj = new Object();
        b = new com.google.android.libraries.navigation.internal.qn.k_2(obj);
    }
}
