/*
 * Int check that passes a value only when am_2.a maps it to nonzero; GuidanceConfig hands its one
 * shared INSTANCE to dm_2.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class GuidanceValueChecker implements bq_2 {
    static final bq_2 INSTANCE = new GuidanceValueChecker();

    private GuidanceValueChecker() {
    }

    @Override
    public final boolean a(int i) {
        return am_2.a(i) != 0;
    }
}
