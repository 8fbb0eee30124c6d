/*
 * Accepts a number only when GuidanceType.forNumber gives a non-zero result; GuidanceState's dm_2
 * table holds its single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ValueChecker implements bq_2 {
    static final bq_2 INSTANCE = new ValueChecker();

    private ValueChecker() {
    }

    @Override
    public final boolean a(int i) {
        // 0 marks a number without a matching value
        return GuidanceType.forNumber(i) != 0;
    }
}
