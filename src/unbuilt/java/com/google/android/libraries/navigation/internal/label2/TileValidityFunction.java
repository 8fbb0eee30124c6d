/*
 * Applies TileResolver's key sets to an hc_2 journey for the j_2 function form. It finds a key for
 * the route params' b in secondaryKeys and requests a route label from routeValueCache. It
 * returns, wrapped with ao_2.h, an empty FetchResult when the journey's d.c is in primaryKeys or
 * its header's c is listed; otherwise it returns fromLookup's result, which is null when no key
 * was found.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.df_2;
import com.google.android.libraries.navigation.internal.messages5.dh_2;
import com.google.android.libraries.navigation.internal.messages5.hc_2;
import com.google.android.libraries.navigation.internal.messages5.hk_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yh.j_2;

import java.util.concurrent.Callable;

final class TileValidityFunction extends j_2 {

    final TileResolver resolver;

    public TileValidityFunction(TileResolver tileResolver) {
        this.resolver = tileResolver;
    }

    @Override // com.google.android.libraries.navigation.internal.yh.j_2
    public final Object a(Object obj) throws Exception {
        hc_2 journey = (hc_2) obj;
        df_2 ecParamsHelper = journey.d;
        // Missing nested messages are replaced by their a defaults, here and for routeParams and
        // header, so the field reads below cannot fail on null.
        if (ecParamsHelper == null) {
            ecParamsHelper = df_2.a;
        }
        dh_2 routeParams = ecParamsHelper.d;
        if (routeParams == null) {
            routeParams = dh_2.a;
        }
        TileResolver tileResolver = this.resolver;
        ao_2 key = ResolverUtils.findKey(routeParams.b, tileResolver.secondaryKeys);
        Callable callable = new Callable() {

            final hc_2 capturedJourney;
            final ao_2 capturedKey;

            {
                this.capturedJourney = journey;
                this.capturedKey = key;
            }

            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                return ResolverUtils.computeRouteLabel(this.capturedJourney, this.capturedKey);
            }
        };
        // The label is requested before the checks below, so the cache is consulted even when the
        // primaryKeys branch decides the result.
        String label = (String) tileResolver.routeValueCache.b(journey, callable);
        ecParamsHelper = journey.d;
        if (ecParamsHelper == null) {
            ecParamsHelper = df_2.a;
        }
        FetchResult result;
        // primaryKeys takes priority over the header's listing and over the key lookup.
        if (tileResolver.primaryKeys.contains(ecParamsHelper.c)) {
            result = new FetchResult();
        } else {
            hk_2 header = journey.c;
            if (header == null) {
                header = hk_2.a;
            }
            result = ResolverUtils.isListed(header.c, tileResolver.secondaryKeys) ? new FetchResult() : FetchResult.fromLookup(key, label);
        }
        return ao_2.h(result);
    }
}
