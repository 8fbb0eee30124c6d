/*
 * Installs a new epoch's data on the style tables and saves its bytes in the disk cache. run()
 * first stores the data in the tables' o field, so the in-memory copy is updated even when no
 * cache exists. If the tables' m field returns a cache, the data's bytes from m() are written
 * under a key built as in aq_2: a fixed endpoint type, a label made from the epoch and "ER", a
 * clock-based time and the byte length. A failed write is logged only, and the tables are not
 * notified.
 */
package com.google.android.libraries.navigation.internal.qi;

import java.io.IOException;
import tracing.TraceSections;

public final class bj_2 implements Runnable {
    public final bn_2 a;
    public final int b;
    public final com.google.android.libraries.navigation.internal.acm.d_2 c;

    public bj_2(bn_2 provider, int epoch, com.google.android.libraries.navigation.internal.acm.d_2 epochData) {
        this.a = provider;
        this.b = epoch;
        this.c = epochData;
    }

    @Override
    public final void run() {
        bn_2 tablesProvider = this.a;
        bi_2 tables = (bi_2)tablesProvider.b.a();
        com.google.android.libraries.navigation.internal.acm.d_2 epochDataLocal = this.c;
        // Done before any cache work, so a missing or failing cache still leaves the new epoch
        // data in place.
        tables.o = epochDataLocal;
        int epoch = this.b;

        try {
            // Keeps the IOException handler below valid for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // May be null, for example when cache creation failed earlier; in that case the disk
            // write is skipped.
            com.google.android.libraries.navigation.internal.qj.c_2 diskCache = tables.m.a();
            if (diskCache != null) {
                // These bytes are both the stored value and the source of the size field, so the
                // two always match.
                byte[] resourceData = epochDataLocal.m();
                com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("SqliteDiskStyleTableCache.insertEpochResources");

                try {
                    com.google.android.libraries.navigation.internal.ado.bd_2 routeBuilder = (com.google.android.libraries.navigation.internal.dt.j_2) com.google.android.libraries.navigation.internal.dt.k_2.a.q();
                    com.google.android.libraries.navigation.internal.ado.bd_2 endpointBuilder = (com.google.android.libraries.navigation.internal.dt.h_2) com.google.android.libraries.navigation.internal.dt.i_2.a.q();
                    int endpointType = com.google.android.libraries.navigation.internal.dt.m_2.e;
                    // Gives the builder a mutable message of its own before a field is written;
                    // every setter below repeats this check.
                    if (!endpointBuilder.b.G()) {
                        endpointBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.i_2 endpoint = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.b;
                    if (endpointType == 0) {
                        throw null;
                    }

                    endpoint.c = endpointType;
                    endpoint.b |= 1;
                    // The label is built only from the epoch number and "ER", so data for the same
                    // epoch lands under the same endpoint name.
                    String label = com.google.android.libraries.navigation.internal.b.b_2.b(epoch, "ER");
                    if (!endpointBuilder.b.G()) {
                        endpointBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.i_2 endpointWithLabel = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.b;
                    endpointWithLabel.b |= 2;
                    endpointWithLabel.d = label;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 route = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    com.google.android.libraries.navigation.internal.dt.i_2 builtEndpoint = (com.google.android.libraries.navigation.internal.dt.i_2)endpointBuilder.v();
                    builtEndpoint.getClass();
                    route.c = builtEndpoint;
                    route.b |= 1;
                    long nowMillis = ((com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2)diskCache).d.g().toEpochMilli();
                    // Time field: the cache's clock reading in epoch milliseconds plus the
                    // constant o_2.b, as in aq_2.
                    long startMillis = nowMillis + com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2.b;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 routeWithStart = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    routeWithStart.b |= 8;
                    routeWithStart.e = startMillis;
                    long size = resourceData.length;
                    if (!routeBuilder.b.G()) {
                        routeBuilder.x();
                    }

                    com.google.android.libraries.navigation.internal.dt.k_2 routeWithSize = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.b;
                    routeWithSize.b |= 16;
                    routeWithSize.f = size;
                    // The key is built only after type, label, time and size are set.
                    com.google.android.libraries.navigation.internal.dt.k_2 routeBuilt = (com.google.android.libraries.navigation.internal.dt.k_2)routeBuilder.v();

                    try {
                        ((com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2)diskCache).c.i(routeBuilt, resourceData);
                    } catch (IOException insertError) {
                        // Only logged; unlike aq_2, no failure flag is raised and no owner
                        // callback follows.
                        com.google.android.libraries.navigation.internal.yk.h_2 entry = (com.google.android.libraries.navigation.internal.yk.h_2)com.google.android.libraries.navigation.internal.yk.j_2.b.F(1193);
                        entry.p("Failed to insert resource:");
                    }
                } catch (Throwable t) {
                    if (trace != null) {
                        try {
                            TraceSections.end();
                        } catch (Throwable inner) {
                            // Keeps the original exception primary when ending the trace also
                            // fails.
                            t.addSuppressed(inner);
                        }
                    }
                    throw t;
                }

                // Normal path: closes the trace section opened for the insert.
                if (trace != null) {
                    TraceSections.end();
                }
            }

        } catch (IOException ioException) {
            // An IOException that escapes the block above is logged here and ends the run.
            com.google.android.libraries.navigation.internal.b.b_2.f("Disk cache insertion for epoch resources failed.", (char)1109);
        }
    }
}
