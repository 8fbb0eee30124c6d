/*
 * Keeps one eh_2 in step with the host's latest configuration and runs two sets of int-keyed
 * callbacks. a() and k() both call l(), which applies a new y_2 from the host to the eh_2. k()
 * also runs the callbacks in e and schedules an eg_2 on a shared scheduler, which calls
 * host.c(this) three hours later. Callbacks in b run from eh_2.g whenever a merge changes the
 * style table, and j() feeds Maps API parameters straight into that merge.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.messages2.cd_2;
import com.google.android.libraries.navigation.internal.routing.el_2;
import com.google.android.libraries.navigation.internal.routing.md_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ei_2 implements com.google.android.libraries.navigation.internal.oa.q_2, gp_2, go_2 {
    /**
     * One scheduler shared by every instance; k() keeps at most one pending refresh per instance
     * on it.
     */
    private static final ScheduledExecutorService c = com.google.android.libraries.navigation.internal.aaj.ah_2.e("scpm");
    /**
     * Replaced by k() and cleared by i(), both under this object's monitor.
     */
    private volatile ScheduledFuture d = null;
    /**
     * Callbacks run by k() after each refresh; registering the same int again replaces the earlier
     * callback.
     */
    private final Map e = new HashMap();
    /**
     * Read by eh_2.g, which runs these callbacks after a merge changes the table.
     */
    public final Map b = new HashMap();
    /**
     * Last applied configuration; it starts as y_2.a, so a host value equal to that is never
     * applied.
     */
    private com.google.android.libraries.navigation.internal.aem.y_2 f = com.google.android.libraries.navigation.internal.aem.y_2.a;
    private final eh_2 g = new eh_2(this);
    public final gs_2 a;

    public ei_2(gs_2 host) {
        this.a = host;
        // Stores itself in host.s, so the host holds a back reference from construction on.
        host.s = this;
    }

    // Picks the vector-maps, paint and Maps API parameters from the latest configuration.
    private final void l() {
        com.google.android.libraries.navigation.internal.aem.y_2 latest = this.a.b();
        // Proceeds when the host value is new or null; with null, the stored f is kept and applied
        // again, while an equal value returns without touching the eh_2.
        if (latest == null || !latest.equals(this.f)) {
            if (latest != null) {
                this.f = latest;
            }
            com.google.android.libraries.navigation.internal.aem.y_2 current = this.f;
            if (current != null) {
                eh_2 holder = this.g;
                md_2 vectorMapsParameters = md_2.a;
                com.google.android.libraries.navigation.internal.acm.af_2 paintParameters = com.google.android.libraries.navigation.internal.acm.af_2.a;
                cd_2 apiParameters = cd_2.a;
                // Scans every entry, and for each of the three kinds a later match overrides an
                // earlier one. An entry counts only when its presence bit is set: 256 in b, 64 in
                // c or 262144 in d. Kinds with no match keep their defaults.
                for (el_2 entry : (Iterable<el_2>) current.c) {
                    com.google.android.libraries.navigation.internal.aem.ek_2 vectorType = com.google.android.libraries.navigation.internal.aem.ek_2.b(entry.e);
                    if (vectorType == null) {
                        vectorType = com.google.android.libraries.navigation.internal.aem.ek_2.UNKNOWN_TYPE;
                    }
                    if (vectorType == com.google.android.libraries.navigation.internal.aem.ek_2.VECTOR_MAPS
                            && (entry.b & 256) != 0) {
                        vectorMapsParameters = entry.j;
                        if (vectorMapsParameters == null) {
                            vectorMapsParameters = md_2.a;
                        }
                    }
                    com.google.android.libraries.navigation.internal.aem.ek_2 paintType = com.google.android.libraries.navigation.internal.aem.ek_2.b(entry.e);
                    if (paintType == null) {
                        paintType = com.google.android.libraries.navigation.internal.aem.ek_2.UNKNOWN_TYPE;
                    }
                    if (paintType == com.google.android.libraries.navigation.internal.aem.ek_2.PAINT_PARAMETERS
                            && (entry.c & 64) != 0) {
                        paintParameters = entry.t;
                        if (paintParameters == null) {
                            paintParameters = com.google.android.libraries.navigation.internal.acm.af_2.a;
                        }
                    }
                    com.google.android.libraries.navigation.internal.aem.ek_2 apiType = com.google.android.libraries.navigation.internal.aem.ek_2.b(entry.e);
                    if (apiType == null) {
                        apiType = com.google.android.libraries.navigation.internal.aem.ek_2.UNKNOWN_TYPE;
                    }
                    if (apiType == com.google.android.libraries.navigation.internal.aem.ek_2.MAPS_API_PARAMETERS
                            && (entry.d & 262144) != 0) {
                        apiParameters = entry.Q;
                        if (apiParameters == null) {
                            apiParameters = cd_2.a;
                        }
                    }
                }
                // a and b are written under the eh_2's monitor to match its synchronized getters;
                // g is called after release because it takes that lock itself.
                synchronized (holder) {
                    holder.a = vectorMapsParameters;
                    holder.b = paintParameters;
                }
                holder.g(apiParameters);
                return;
            }
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oa.p_2 a() {
        l();
        return this.g;
    }

    @Override
    public final void b(int i) {
        this.e.remove(Integer.valueOf(i));
    }

    @Override
    public final void c(int i) {
        this.b.remove(Integer.valueOf(i));
    }

    @Override
    public final void d(String str) {
        // Cancels any pending refresh before handing the string to host.f.
        i();
        this.a.f(str);
    }

    @Override
    public final void e(int i, Runnable runnable) {
        this.e.put(Integer.valueOf(i), runnable);
        // Registering a callback also hands this manager to host.c right away.
        this.a.c(this);
    }

    @Override
    public final void f(int i, Runnable runnable) {
        this.b.put(Integer.valueOf(i), runnable);
    }

    @Override
    public final boolean g(String str) {
        return this.g.c.e(str);
    }

    @Override
    public final boolean h(String str) {
        // Keys never merged into the table report false.
        com.google.android.libraries.navigation.internal.oa.t_2 table = this.g.c;
        if (table.a.containsKey(str)) {
            return ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(str)).a();
        }
        return false;
    }

    public final synchronized void i() {
        if (this.d != null) {
            // cancel(false) lets an eg_2 that is already running finish.
            this.d.cancel(false);
            this.d = null;
        }
    }

    @Override
    public final void j(cd_2 parameters) {
        this.g.g(parameters);
    }

    @Override
    public final void k() {
        // Parameters are refreshed before the callbacks run, so the callbacks see the new values.
        l();
        for (Runnable runnable : (Collection<Runnable>) this.e.values()) {
            if (runnable != null) {
                runnable.run();
            }
        }
        // Cancelling first keeps at most one refresh pending, and each k() call restarts the wait.
        synchronized (this) {
            if (this.d != null) {
                this.d.cancel(false);
            }
            // Request the next refresh in three hours.
            this.d = c.schedule(new eg_2(this), 3L, TimeUnit.HOURS);
        }
    }
}
