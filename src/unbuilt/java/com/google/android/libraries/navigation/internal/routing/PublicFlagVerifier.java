/*
 * Accepts an int only when FlagKind.forNumber gives a nonzero result for it. It does this through
 * one public, stateless instance that code outside the package can reach.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class PublicFlagVerifier
        implements bq_2 {
    public static final bq_2 INSTANCE = new PublicFlagVerifier();

    private PublicFlagVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return FlagKind.forNumber(value) != 0;
    }
}
