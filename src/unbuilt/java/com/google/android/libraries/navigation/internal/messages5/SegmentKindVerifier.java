/*
 * Accepts an int only when IntHashes.forNumber gives a nonzero result for it; ResponseStatus and
 * Traffic place the single VERIFIER in their dm_2 arrays.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class SegmentKindVerifier implements bq_2 {
    public static final bq_2 VERIFIER = new SegmentKindVerifier();
    private SegmentKindVerifier() {
    }
    @Override
    public final boolean a(int numeric) {
        return IntHashes.forNumber(numeric) != 0;
    }
}
