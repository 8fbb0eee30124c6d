/*
 * Writes one resource's style bytes into the SQLite-backed disk cache and reports a failed write
 * to the owning tables object. run() builds a key message whose nested endpoint carries a fixed
 * type and the resource's name, plus a clock-based time and the input size. It then calls the
 * cache's insert with that key and the bytes from k_2.a. An IOException from the insert is logged,
 * sets insertFailed and leads to a call to a() on the owner after the trace section has ended.
 */
package com.google.android.libraries.navigation.internal.qi;

import java.io.IOException;
import tracing.TraceSections;

public final class aq_2 implements Runnable {
    /**
     * Owner whose a() is called only when the insert itself throws IOException.
     */
    public final bi_2 a;
    public final com.google.android.libraries.navigation.internal.qj.c_2 b;
    /**
     * Its d field gives the name stored in the key's endpoint.
     */
    public final by c;


    /**
     * Raw input bytes; their length is recorded in the key before they pass through k_2.a.
     */
    public final byte[] d;

    public aq_2(bi_2 tables,
                com.google.android.libraries.navigation.internal.qj.c_2 diskCache,
                by resource,
                byte[] data) {
        this.a = tables;
        this.b = diskCache;
        this.c = resource;
        this.d = data;
    }

    @Override
    public final void run() {
        bi_2 tablesRef = this.a;
        com.google.android.libraries.navigation.internal.qj.c_2 diskCacheRef = this.b;
        ca_2 resourceRef = this.c;
        byte[] dataRef = this.d;

        try {
            String name = resourceRef.d;
            // This trace section is ended on both exit paths below, the exception path and the
            // normal path, so the tracing stack stays balanced.
            com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("SqliteDiskStyleTableCache.insertCommonStyleData");
            boolean insertFailed = false;

            try {
                int length = dataRef.length;
                // The stored value is k_2.a's output over the whole array. The size field below
                // uses the input length instead, so a 4096-byte input records 4096 whatever length
                // value has.
                byte[] value = com.google.android.libraries.navigation.internal.rb.k_2.a(dataRef, dataRef.length);

                com.google.android.libraries.navigation.internal.ado.bd_2 routeBuilder = (com.google.android.libraries.navigation.internal.dt.j_2) com.google.android.libraries.navigation.internal.dt.k_2.a.q();
                com.google.android.libraries.navigation.internal.ado.bd_2 endpointBuilder = (com.google.android.libraries.navigation.internal.dt.h_2) com.google.android.libraries.navigation.internal.dt.i_2.a.q();
                int type = com.google.android.libraries.navigation.internal.dt.m_2.d;
                // Gives the builder a mutable message of its own before a field is written; every
                // setter below repeats this check.
                if (!endpointBuilder.b.G()) {
                    endpointBuilder.x();
                }
                com.google.android.libraries.navigation.internal.dt.i_2 endpoint = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.b;
                if (type == 0) {
                    throw null;
                } else {
                    endpoint.c = type;
                    // Sets the presence bit for the type field; bit 2 below marks the name.
                    endpoint.b |= 1;
                    if (!endpointBuilder.b.G()) {
                        endpointBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.i_2 endpointMsg = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.b;
                    // Throws NullPointerException before anything is stored if the resource has no
                    // name.
                    name.getClass();
                    endpointMsg.b |= 2;
                    endpointMsg.d = name;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 routeMsg = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    // Builds the endpoint and then nests it in the outer key. The endpoint must be
                    // complete first, because the built copy is what gets stored.
                    com.google.android.libraries.navigation.internal.dt.i_2 builtEndpoint = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.v();
                    builtEndpoint.getClass();
                    routeMsg.c = builtEndpoint;
                    routeMsg.b |= 1;

                    // Assumes the disk cache is the SQLite implementation; any other c_2 fails
                    // here with ClassCastException.
                    com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2 sqliteCache = (com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2)diskCacheRef;
                    // Time field: the cache's clock reading in epoch milliseconds plus the
                    // constant o_2.b.
                    long startMillis = sqliteCache.d.g().toEpochMilli() + com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2.b;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 routeMsg2 = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    routeMsg2.b |= 8;
                    routeMsg2.e = startMillis;
                    long size = length;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 finalRouteMsg = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    finalRouteMsg.b |= 16;
                    finalRouteMsg.f = size;

                    // The key is final only here; every field has to be set before this build.
                    com.google.android.libraries.navigation.internal.dt.k_2 routeBuilt = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.v();

                    try {
                        // A failed write is logged and remembered rather than rethrown, so the
                        // trace can still be ended before the owner is told.
                        sqliteCache.c.i(routeBuilt, value);
                    } catch (IOException insertError) {
                        com.google.android.libraries.navigation.internal.yk.h_2 logEntry = (com.google.android.libraries.navigation.internal.yk.h_2)com.google.android.libraries.navigation.internal.yk.j_2.b.F(1192);
                        logEntry.p("Failed to insert resource:");
                        insertFailed = true;
                    }
                }
            } catch (Throwable t) {
                // Try to close trace scope if open
                if (trace != null) {
                    try {
                        TraceSections.end();
                    } catch (Throwable t2) {
                        // A failure while ending the trace is kept as a suppressed exception, so
                        // the original error stays the one that propagates.
                        t.addSuppressed(t2);
                    }
                }
                throw t;
            }

            // Normal path: ends the trace before the owner callback runs.
            if (trace != null) {
                TraceSections.end();
            }

            // The owner is only notified when the insert itself failed.
            if (insertFailed) {
                tablesRef.a();
            }
        } catch (IOException ioException) {
            // Catches an IOException that escapes the trace handling; it is logged only, and the
            // owner is not notified.
            com.google.android.libraries.navigation.internal.b.b_2.f("Disk cache insertion for style data failed.", (char)1104);
        }
    }
}
