/*
 * Accepts an int only when Level.forNumber maps it to a nonzero value; Settings2 passes the single
 * shared instance into its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class SettingsVerifier implements bq_2 {
    static final bq_2 instance = new SettingsVerifier();

    private SettingsVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Level.forNumber(i) != 0;
    }
}
