/*
 * Decides whether a location matches a feature. It checks the feature's own n().q entries first,
 * then checks an entry list looked up in a v_2 store and merged with those entries. The store is
 * the feature's j(), or the one given to the constructor when j() is null and o().c is nonzero.
 * The lookup index for the most recent feature is kept in lastRoute and lastIndex under the
 * instance lock, so repeated calls with the same feature object skip the lookup.
 */
package com.google.android.libraries.navigation.internal.pb;

import java.util.ArrayList;
import java.util.List;

public final class cp_2 implements com.google.android.libraries.navigation.internal.pp.f_2 {
    private final com.google.android.libraries.navigation.internal.px.v_2 tileSet;
    /**
     * Last feature whose index was computed. It is compared by identity with ==, not with equals.
     */
    private com.google.android.libraries.navigation.internal.pk.em_2 lastRoute;
    /**
     * Index cached for lastRoute; -1 means no index was found, and it is also the value before the
     * first lookup.
     */
    private long lastIndex;

    public cp_2(com.google.android.libraries.navigation.internal.px.v_2 ds) {
        this.tileSet = ds;
        this.lastRoute = null;
        this.lastIndex = -1L;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.pk.em_2 feature, com.google.android.libraries.navigation.internal.ack.ae location) {
        // A direct match against the feature's own entries returns true without touching the store
        // or the cache.
        if (com.google.android.libraries.navigation.internal.px.f_2.a(feature.n().q, location)) {
            return true;
        }

        com.google.android.libraries.navigation.internal.px.v_2 ds = feature.j();

        // The constructor's store is a fallback only when the feature has none and o().c is
        // nonzero. With no j() store and o().c equal to zero, the method returns false.
        if (ds == null && feature.o().c != 0) {
            ds = tileSet;
        }

        boolean accepted = false;

        if (ds == null) {
            return false;
        }

        long index;

        // lastRoute and lastIndex are read and updated together under the lock, so the pair stays
        // consistent when several threads call a().
        synchronized (this) {
            if (feature == lastRoute) {
                index = lastIndex;
            } else {
                lastRoute = feature;
                com.google.android.libraries.navigation.internal.ack.ed_2 fk = feature.n();

                int styleIndex = feature.o().c;

                // The index comes from ds.c.b(styleIndex).b when o().c is nonzero. Otherwise, when
                // bit 0x4000 of fk.b is set, it comes from he.p over ds.d with fk.m and a
                // predicate from ek_2.a. In any other case it is -1.
                if (styleIndex != 0) {
                    index = ds.c.b(styleIndex).b;
                } else if ((fk.b & 0x4000) != 0) {
                    long targetId = fk.m;
                    com.google.android.libraries.navigation.internal.afk.ey_2 predicate = com.google.android.libraries.navigation.internal.pk.ek_2.a(fk);
                    index = he.p(targetId, new com.google.android.libraries.navigation.internal.afk.fb_2(predicate), ds.d);
                } else {
                    index = -1L;
                }

                lastIndex = index;
            }
        }

        if (index != -1L) {
            com.google.android.libraries.navigation.internal.px.bb_2 store = ds.d;
            List entries = feature.n().q;
            List list = (List) store.b.b.p((int) index);

            // With no stored list, the result is the check on the feature's own entries when they
            // are non-empty, and false when they are empty.
            if (list == null) {
                if (!entries.isEmpty()) {
                    return com.google.android.libraries.navigation.internal.px.f_2.a(entries, location);
                }
            } else {
                // An empty stored list leaves the feature's entries as they are for the final
                // check.
                if (!list.isEmpty()) {
                    if (entries.isEmpty()) {
                        entries = list;
                    } else {
                        // Both lists are assumed sorted by f_2.a. For example, stored [1,3] and
                        // feature [2,3] give [1,2,3], with the shared 3 taken once from the stored
                        // list.
                        int capacity = list.size() + entries.size();
                        List merged = new ArrayList<>(capacity);
                        com.google.android.libraries.navigation.internal.yi.gv_2 gv1 = com.google.android.libraries.navigation.internal.yi.gx_2.i(list.iterator());
                        com.google.android.libraries.navigation.internal.yi.gv_2 gv2 = com.google.android.libraries.navigation.internal.yi.gx_2.i(entries.iterator());

                        // Merge both sorted lists, keeping one copy of equal entries.
                        while (gv1.hasNext() && gv2.hasNext()) {
                            int order = com.google.android.libraries.navigation.internal.px.f_2.a.compare((com.google.android.libraries.navigation.internal.ack.u_2) gv1.a(),
                                    (com.google.android.libraries.navigation.internal.ack.u_2) gv2.a());

                            if (order < 0) {
                                merged.add((com.google.android.libraries.navigation.internal.ack.u_2) gv1.next());
                            } else if (order > 0) {
                                merged.add((com.google.android.libraries.navigation.internal.ack.u_2) gv2.next());
                            } else {
                                merged.add((com.google.android.libraries.navigation.internal.ack.u_2) gv1.next());
                                gv2.next();
                            }
                        }

                        // Whatever remains in either iterator once the other runs out is appended
                        // in its existing order.
                        com.google.android.libraries.navigation.internal.yi.gx_2.f(merged, gv1);
                        com.google.android.libraries.navigation.internal.yi.gx_2.f(merged, gv2);
                        entries = merged;
                    }
                }

                accepted = com.google.android.libraries.navigation.internal.px.f_2.a(entries, location);
            }
        }

        return accepted;
    }
}
