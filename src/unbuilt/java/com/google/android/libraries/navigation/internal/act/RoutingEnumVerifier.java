/*
 * Accepts an int only when ClientConfig.forNumber returns nonzero for it; RouteStop places the
 * single shared instance in its field array.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class RoutingEnumVerifier implements bq_2 {
    static final bq_2 INSTANCE = new RoutingEnumVerifier();

    private RoutingEnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientConfig.forNumber(i) != 0;
    }
}
