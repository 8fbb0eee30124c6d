/*
 * Number check that accepts a value only when DropoffGuide.forNumber maps it to a nonzero result;
 * GuidanceStep's field table holds its single shared instance.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class GuidanceTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new GuidanceTypeVerifier();

    private GuidanceTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int number) {
        return DropoffGuide.forNumber(number) != 0;
    }
}
