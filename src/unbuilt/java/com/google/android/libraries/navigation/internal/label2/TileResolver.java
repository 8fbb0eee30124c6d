/*
 * Decides whether an ed_2 status yields a FetchResult, using two fu_2 key sets. It first looks for
 * a key in secondaryKeys from the c status and, failing that, from the d status. It then asks
 * resultCache for a label. The order of outcomes is: a status that isListed reports as listed,
 * then a found key, then any am_2 entry of the bh_2.ac extension whose c is in primaryKeys;
 * otherwise it returns null. TileValidityFunction applies the same key sets to hc_2 journeys,
 * using routeValueCache.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.am_2;
import com.google.android.libraries.navigation.internal.messages5.bh_2;
import com.google.android.libraries.navigation.internal.messages5.dt_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.s_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yh.b_2;
import com.google.android.libraries.navigation.internal.yh.h_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

final class TileResolver {

    public final fu_2 primaryKeys;
    public final fu_2 secondaryKeys;
    /**
     * Used by resolve through b(status, callable) to obtain the label, keyed by the whole status.
     */
    private final b_2 resultCache;
    /**
     * Used by TileValidityFunction for route labels, keyed by the journey.
     */
    public final b_2 routeValueCache;

    public TileResolver(fu_2 formatterKey, fu_2 formatterKey2) {
        h_2 lookupBuilder = new h_2();
        lookupBuilder.f(5000L);
        lookupBuilder.b().c(new TileLookupFunction(this));
        h_2 validityBuilder = new h_2();
        validityBuilder.f(5000L);
        validityBuilder.b().c(new TileValidityFunction(this));
        // Both stored caches come from builders given 250 and then built through b().a().
        h_2 resultBuilder = new h_2();
        resultBuilder.f(250L);
        b_2 builtResultCache = resultBuilder.b().a();
        h_2 routeBuilder = new h_2();
        routeBuilder.f(250L);
        b_2 builtRouteCache = routeBuilder.b().a();
        this.primaryKeys = formatterKey;
        this.secondaryKeys = formatterKey2;
        this.resultCache = builtResultCache;
        this.routeValueCache = builtRouteCache;
    }

    public final FetchResult resolve(ed_2 serviceStatus) throws ExecutionException {
        dt_2 responseStatus = serviceStatus.c;
        // A missing c status is replaced by the dt_2.a default so findKey always receives a
        // non-null status.
        if (responseStatus == null) {
            responseStatus = dt_2.a;
        }
        ao_2 key = ResolverUtils.findKey(responseStatus.c, this.secondaryKeys);
        // The d status is tried only when the c status gave no key (g() false); otherwise c's key
        // stands. For example, if c finds no key and d does, lookup holds d's key.
        if (!key.g()) {
            dt_2 responseStatus2 = serviceStatus.d;
            if (responseStatus2 == null) {
                responseStatus2 = dt_2.a;
            }
            key = ResolverUtils.findKey(responseStatus2.c, this.secondaryKeys);
        }
        ao_2 lookup = key;
        Callable callable = new Callable() {

            final ed_2 capturedStatus;
            final ao_2 capturedKey;

            {
                this.capturedStatus = serviceStatus;
                this.capturedKey = lookup;
            }

            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                return ResolverUtils.computeLabel(this.capturedStatus, this.capturedKey);
            }
        };
        // The Callable captures this status and the chosen key, so computeLabel sees exactly the
        // key found above.
        String label = (String) this.resultCache.b(serviceStatus, callable);
        // This check wins over everything below: a listed status gets a result even when no key
        // was found.
        if (ResolverUtils.isListed(com.google.android.libraries.navigation.internal.qp.a_2.a(serviceStatus), this.secondaryKeys)) {
            return new FetchResult();
        }
        if (lookup.g()) {
            // The result is never null here, because fromLookup tests the same g() that was just
            // true.
            return FetchResult.fromLookup(lookup, label);
        }
        // When the bh_2.ac extension is unset, its default b is used. The first am_2 whose c is in
        // primaryKeys returns a result; an empty list, or no match, falls through to null.
        bj_2 extension = bk_2.s(bh_2.ac);
        serviceStatus.h(extension);
        Object value = serviceStatus.A.k(extension.d);
        s_2 tileList = (s_2) (value == null ? extension.b : extension.c(value));
        Iterator it = tileList.b.iterator();
        while (it.hasNext()) {
            if (this.primaryKeys.contains(((am_2) it.next()).c)) {
                return new FetchResult();
            }
        }
        return null;
    }
}
